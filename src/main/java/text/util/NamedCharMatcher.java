/*
 * Stores the text "CharMatcher.none()" in every instance and returns it from toString, which
 * NoneCharMatcher inherits.
 */
package text.util;

public abstract class NamedCharMatcher extends AbstractCharMatcher {
    public final String description;

    public NamedCharMatcher() {
        this.description = "CharMatcher.none()";
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
