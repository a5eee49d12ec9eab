/*
 * Declares one no-argument dismiss operation that returns nothing.
 */
package ui.callbacks;

public interface Dismissable {
    void dismiss();
}
