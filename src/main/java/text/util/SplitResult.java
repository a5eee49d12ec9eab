/*
 * Holds a splitter configuration and an input sequence, and yields the split parts lazily. Each
 * call to iterator starts a fresh CharMatcherSplitterIterator over the whole input, so the result
 * can be iterated more than once. toString runs one such pass and joins the parts as "[a, b, c]";
 * an input that yields no parts prints "[]".
 */
package text.util;


import java.io.IOException;
import java.util.Iterator;

public final class SplitResult implements Iterable {
    public final SplitterSettings config;
    public final CharSequence input;

    public SplitResult(SplitterSettings config, CharSequence input) {
        this.config = config;
        this.input = input;
    }

    @Override
    public final String toString() {
        Iterator it = iterator();
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        try {
            if (it.hasNext()) {
                Object next = it.next();
                // getClass rejects a null part with NullPointerException before it is appended.
                next.getClass();
                ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append((CharSequence) ", ");
                    Object next2 = it.next();
                    next2.getClass();
                    ((Appendable) sb).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
            sb.append(']');
            return sb.toString();
        } catch (IOException e) {
            // StringBuilder's append does not throw IOException, so this catch exists only to
            // satisfy the Appendable signature.
            throw new AssertionError(e);
        }
    }

    @Override
    public final Iterator iterator() {
        // The strategy comes from the same settings object that supplies trimming, the limit and
        // empty-part handling.
        return new CharMatcherSplitterIterator(this.config.strategy, this.config, this.input);
    }
}
