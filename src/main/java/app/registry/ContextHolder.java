/*
 * Bundles a context with a provider of ServiceConnector and a HashMap of entries, which starts
 * empty for each instance.
 */
package app.registry;

import android.content.Context;

import java.util.HashMap;

import app.connector.ServiceConnector;
import inject.Provider;

public final class ContextHolder {
    public final Context context;

    public final Provider<ServiceConnector> provider;

    public final HashMap entries;

    public ContextHolder(Context context, Provider<ServiceConnector> provider) {
        this.entries = new HashMap<>();
        this.context = context;
        this.provider = provider;
    }

}
