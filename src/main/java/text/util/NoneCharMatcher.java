/*
 * Provides one shared matcher whose zza returns false for every character, so it matches nothing.
 */
package text.util;

public final class NoneCharMatcher extends NamedCharMatcher {
    public static final NoneCharMatcher INSTANCE = new NoneCharMatcher();

    public NoneCharMatcher() {
        super();
    }

    @Override
    public final boolean zza(char c) {
        return false;
    }
}
