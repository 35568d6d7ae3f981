package app.functions;

public interface UnaryFunction<P1, R> extends lambda.BaseFunction<R> {

    R apply(P1 input);
}
