package strings;

/** Joins two strings in the builder given (its capacity sized by the caller). */
public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
