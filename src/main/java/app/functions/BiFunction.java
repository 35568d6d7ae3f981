/*
 * Lets a lambda written for combine also serve as Kotlin's Function2, because invoke forwards both
 * arguments to combine.
 */
package app.functions;

public interface BiFunction<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {

    R combine(P1 first, P2 second);

    @Override
    default R invoke(P1 first, P2 second) {
        return combine(first, second);
    }
}
