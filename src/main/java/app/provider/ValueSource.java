/*
 * Wraps one object fixed at construction; ValueSources.DEFAULT wraps null.
 */
package app.provider;

/**
 * Holds one value.
 */
public final class ValueSource {

    private final Object value;

    public ValueSource(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
