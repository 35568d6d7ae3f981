package text;

/** Joins four strings in the builder given (its capacity sized by the caller). */
public final class TextFormat {
    private TextFormat() {
    }

    public static String concat(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }
}
