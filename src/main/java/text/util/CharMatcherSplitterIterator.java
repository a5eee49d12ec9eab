/*
 * Adds the splitting strategy to SplitterIterator; the base class's hasNext casts itself to this
 * type and reads matcher.separator to find separators.
 */
package text.util;

public final class CharMatcherSplitterIterator extends SplitterIterator {
    public final CharMatcherStrategy matcher;

    public CharMatcherSplitterIterator(CharMatcherStrategy matcher, SplitterSettings splitter, CharSequence sequence) {
        super(splitter, sequence);
        this.matcher = matcher;
    }
}
