/*
 * Adapts MeasurementApi calls onto a MeasurementClient. Write-style calls wrap their arguments and
 * the client in a task object, hand it to execute and return at once. Counts, ids and entry
 * lookups call the client directly. The four string queries enqueue a task that carries a fresh
 * ResultWaiter, then block on that waiter until the task fills it or the limit passes.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import measurement.MeasurementApi;

import measurementcore.ConfiguredValueQuery;
import measurementcore.CurrentValueQuery;
import measurementcore.MeasurementClient;
import measurementcore.NameTask;
import measurementcore.OriginTask;
import measurementcore.PutBundleTask;
import measurementcore.ResultWaiter;
import measurementcore.SendBundleTask;
import measurementcore.ShortTimeoutQuery;
import measurementcore.StoreBundleTask;
import measurementcore.StoredValueQuery;

public final class ServiceBridge implements MeasurementApi {

    /**
     * Every task is built with this same client and run through its execute method, so the bridge
     * keeps no state of its own.
     */
    public final MeasurementClient service;

    public ServiceBridge(MeasurementClient service) {
        this.service = service;
    }

    @Override
    public final void submitName(String name) {
        // The task gets no way to report back, so the caller learns nothing of its outcome.
        service.execute(new NameTask(service, name));
    }

    @Override
    public final void sendBundle(String origin, String name, Bundle bundle) {
        service.execute(new SendBundleTask(service, origin, name, bundle));
    }

    @Override
    public final List listEntries(String origin, String conditionalUserProperty) {
        return service.listEntries(origin, conditionalUserProperty);
    }

    @Override
    public final Map mapEntries(String origin, String name, boolean includeInternal) {
        return service.mapEntries(origin, name, includeInternal);
    }

    @Override
    public final void storeBundle(String origin, String name, Bundle bundle) {
        service.execute(new StoreBundleTask(service, origin, name, bundle));
    }

    @Override
    public final int getCount(String name) {
        return service.getCount(name);
    }

    @Override
    public final long nextId() {
        return service.nextId();
    }

    @Override
    public final String queryWithShortTimeout() {
        // A new waiter per call keeps concurrent queries from reading each other's results.
        ResultWaiter result = new ResultWaiter();
        service.execute(new ShortTimeoutQuery(service, result));
        // This query passes a limit of 50 to awaitString, a tenth of the 500 the other three
        // queries use, so it gives up far sooner.
        return result.awaitString(50L);
    }

    @Override
    public final String queryStoredValue() {
        ResultWaiter result = new ResultWaiter();
        service.execute(new StoredValueQuery(service, result));
        return result.awaitString(500L);
    }

    @Override
    public final String queryCurrentValue() {
        ResultWaiter result = new ResultWaiter();
        service.execute(new CurrentValueQuery(service, result));
        return result.awaitString(500L);
    }

    @Override
    public final String queryConfiguredValue() {
        ResultWaiter result = new ResultWaiter();
        service.execute(new ConfiguredValueQuery(service, result));
        return result.awaitString(500L);
    }

    @Override
    public final void putBundle(Bundle conditionalUserProperty) {
        service.execute(new PutBundleTask(service, conditionalUserProperty));
    }

    @Override
    public final void submitOrigin(String origin) {
        service.execute(new OriginTask(service, origin));
    }
}
