/*
 * Checked exception for messenger failures. A second constructor builds an audio timestamp
 * discontinuity message from an expected and an actual value.
 */
package messenger;

public final class MessengerException extends Exception {
    public MessengerException(String str, Throwable th) {
        super(str, th);
    }

    public MessengerException(long actual, long expected) {
        // The message prints expected first and then actual, the reverse of the parameter order.
        super(new StringBuilder(103).append("Unexpected audio track timestamp discontinuity: expected ").append(expected).append(", got ").append(actual).toString());
    }
}
