package app.functions;

public interface BiFunction<P1, P2, R> extends kotlin.Function<R> {

    R combine(P1 first, P2 second);
}
