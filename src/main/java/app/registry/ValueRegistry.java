package app.registry;

import app.provider.ValueSource;
import app.provider.ValueSources;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the current value source; it starts as ValueSources.DEFAULT and a caller may swap it.
 */
public final class ValueRegistry {

    public static final ValueRegistry INSTANCE = new ValueRegistry();

    public final AtomicReference<ValueSource> source = new AtomicReference<>(ValueSources.DEFAULT);

    public ValueSource current() {
        return source.get();
    }
}
