package values;

import settings.SettingHolder;

/**
 * PROVIDER answers the value of the setting in force.
 */
public final class ValueRegistry {

    public static final ValueProvider PROVIDER = () -> SettingHolder.SUPPLIER.get().getValue();

    private ValueRegistry() {
    }
}
