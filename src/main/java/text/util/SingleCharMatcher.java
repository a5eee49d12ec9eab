/*
 * Matches exactly one character and prints itself as CharMatcher.is with that character's
 * four-digit hex escape.
 */
package text.util;

public final class SingleCharMatcher extends AbstractCharMatcher {
    public final char character;

    public SingleCharMatcher(char c) {
        this.character = c;
    }

    @Override
    public final boolean zza(char c) {
        return c == this.character;
    }

    @Override
    public final String toString() {
        char[] cArr = {'\\', 'u', 0, 0, 0, 0};
        int value = this.character;
        int i = 0;
        while (i < 4) {
            cArr[5 - i] = "0123456789ABCDEF".charAt(value & 15);
            i++;
            value >>= 4;
        }
        return "CharMatcher.is('" + String.copyValueOf(cArr) + "')";
    }
}
