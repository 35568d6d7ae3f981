/*
 * A Kotlin function type whose one method, get(), takes no arguments and returns R.
 */
package app.functions;

public interface Supplier<R> extends kotlin.Function<R> {

    R get();
}
