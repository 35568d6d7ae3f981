package app.provider;

/**
 * The value source a registry starts with: it holds no value.
 */
public final class ValueSources {

    public static final ValueSource DEFAULT = new ValueSource(null);

    private ValueSources() {
    }
}
