package app.internal;

/**
 * A unique marker object, told apart by identity; its symbol names it in toString.
 */
public final class SymbolToken {

    public final String symbol;

    public final int flags;

    public SymbolToken(String symbol, int flags) {
        this.symbol = symbol;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
