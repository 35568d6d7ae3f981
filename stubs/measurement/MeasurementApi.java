// Stand-in for the analytics service's measurement interface, which cannot be had here (see README).
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** The calls app.analytics.ServiceBridge hands on to the measurement client. */
public interface MeasurementApi {

    void submitName(String name);

    void sendBundle(String origin, String name, Bundle bundle);

    List listEntries(String origin, String conditionalUserProperty);

    Map mapEntries(String origin, String name, boolean includeInternal);

    void storeBundle(String origin, String name, Bundle bundle);

    int getCount(String name);

    long nextId();

    String queryWithShortTimeout();

    String queryStoredValue();

    String queryCurrentValue();

    String queryConfiguredValue();

    void putBundle(Bundle conditionalUserProperty);

    void submitOrigin(String origin);
}
