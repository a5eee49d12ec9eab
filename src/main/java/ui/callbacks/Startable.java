/*
 * Declares one no-argument start operation that returns nothing.
 */
package ui.callbacks;

public interface Startable {
    void start();
}
