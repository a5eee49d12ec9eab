/*
 * Declares one no-argument reset operation that returns nothing.
 */
package ui.callbacks;

public interface Resettable {
    void reset();
}
