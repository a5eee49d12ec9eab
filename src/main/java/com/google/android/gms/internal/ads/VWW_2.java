package com.google.android.gms.internal.ads;

/**
 * A named marker object, as app/future's SuspendStates names it (the role of kotlinx.coroutines' internal Symbol):
 * each instance is distinct and is compared by identity.
 */
public final class VWW_2 {
    public final String symbol;

    public VWW_2(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
