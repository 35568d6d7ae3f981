/*
 * A Kotlin function type whose one method, provide(), takes no arguments and returns an Object.
 */
package app.functions;

public interface Provider<P1, P2, P3, R> extends kotlin.Function<R> {

    Object provide();
}
