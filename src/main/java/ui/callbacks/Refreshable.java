/*
 * Declares one no-argument refresh operation that returns nothing.
 */
package ui.callbacks;

public interface Refreshable {
    void refresh();
}
