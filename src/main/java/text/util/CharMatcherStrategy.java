package text.util;

/**
 * The separator strategy that text.util's splitter copy reads (the role of Guava's Splitter.on(CharMatcher)
 * strategy; that library build is not served). separator is the separator matcher.
 */
public final class CharMatcherStrategy {
    public final Object separator;

    public CharMatcherStrategy(Object separator) {
        this.separator = separator;
    }
}
