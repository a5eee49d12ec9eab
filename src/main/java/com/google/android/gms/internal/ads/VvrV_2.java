package com.google.android.gms.internal.ads;

/**
 * The separator strategy that text.util's splitter copy reads (Guava's Splitter.on(CharMatcher) strategy, under
 * the obfuscated name the copy uses; that library build is not served). vvVr is the separator matcher.
 */
public final class VvrV_2 {
    public final Object vvVr;

    public VvrV_2(Object separator) {
        this.vvVr = separator;
    }
}
