package app.functions;

public interface Supplier<R> extends lambda.BaseFunction<R> {

    R get();
}
