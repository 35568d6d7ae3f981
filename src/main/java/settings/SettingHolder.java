package settings;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One setting's value. SUPPLIER holds the setting in force; a caller may swap it.
 */
public final class SettingHolder {

    public static final AtomicReference<SettingHolder> SUPPLIER =
            new AtomicReference<>(new SettingHolder(null));

    private final Object value;

    public SettingHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
