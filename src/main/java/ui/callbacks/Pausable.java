/*
 * Declares one no-argument pause operation that returns nothing.
 */
package ui.callbacks;

public interface Pausable {
    void pause();
}
