package core;

/**
 * The theme modes ImageHelper.getThemeMode picks from.
 */
public final class Modes {

    public static final Mode DEFAULT = new Mode("default");

    public static final Mode PRIMARY = new Mode("primary");

    public static final Mode SECONDARY = new Mode("secondary");

    private Modes() {
    }
}
