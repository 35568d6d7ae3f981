package app.startup;

import android.content.Context;

import java.util.List;

/**
 * Builds one component. ComponentInitializer creates the factory through its no-argument
 * constructor and builds every factory class listed in dependencies first.
 */
public interface ComponentFactory<T> {

    T create(Context context);

    List<Class<? extends ComponentFactory<?>>> dependencies();
}
