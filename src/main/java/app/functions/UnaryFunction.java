/*
 * A Kotlin function type whose one method, apply, maps a P1 input to R.
 */
package app.functions;

public interface UnaryFunction<P1, R> extends kotlin.Function<R> {

    R apply(P1 input);
}
