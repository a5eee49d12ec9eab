package app.future;

/**
 * A named marker object for SuspendStates (the role of kotlinx.coroutines' internal Symbol):
 * each instance is distinct and is compared by identity.
 */
public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
