package core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The current value of each flag; every flag in Flags starts switched off.
 */
public final class FlagRegistry {

    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final Map<String, Boolean> values = new ConcurrentHashMap<>();

    private FlagRegistry() {
        values.put(Flags.PRIMARY_MODE_ENABLED, false);
        values.put(Flags.SECONDARY_MODE_ENABLED, false);
    }
}
