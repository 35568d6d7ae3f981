package hashing;

/**
 * One step of a field-by-field hash: adds the value's hash to the running result, then multiplies.
 */
public final class Hashes {
    private Hashes() {
    }

    public static int mix(String value, int result, int multiplier) {
        return (result + value.hashCode()) * multiplier;
    }
}
