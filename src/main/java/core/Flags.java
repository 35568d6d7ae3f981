package core;

/**
 * The keys of the flags held in FlagRegistry.
 */
public final class Flags {

    public static final String PRIMARY_MODE_ENABLED = "primary_mode_enabled";

    public static final String SECONDARY_MODE_ENABLED = "secondary_mode_enabled";

    private Flags() {
    }
}
