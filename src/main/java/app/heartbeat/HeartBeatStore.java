package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Keeps, in preferences of its own per package name, the last day a heartbeat was recorded
 * ("last-used-date") and the days recorded since the last flush.
 */
public final class HeartBeatStore {
    public final SharedPreferences preferences;

    public HeartBeatStore(Context context, String pkgName) {
        this.preferences = context.getSharedPreferences("heartbeat-store." + pkgName, Context.MODE_PRIVATE);
    }

    /** True when no heartbeat was recorded yet on the UTC day of millis. */
    public synchronized boolean shouldRecord(long millis) {
        return !formatDate(millis).equals(preferences.getString("last-used-date", null));
    }

    /** The UTC day of millis, as yyyy-MM-dd. */
    public synchronized String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** Adds date to the days kept for the next flush. */
    public synchronized void recordDate(String date) {
        Set<String> dates = new HashSet<>(preferences.getStringSet("used-dates", Collections.emptySet()));
        dates.add(date);
        preferences.edit().putStringSet("used-dates", dates).commit();
    }

    /** The days kept, oldest first; the store keeps none after this. */
    public synchronized List<String> takeDates() {
        List<String> dates = new ArrayList<>(preferences.getStringSet("used-dates", Collections.emptySet()));
        Collections.sort(dates);
        preferences.edit().remove("used-dates").commit();
        return dates;
    }
}
