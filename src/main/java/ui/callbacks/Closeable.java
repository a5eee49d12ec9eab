/*
 * Declares one no-argument close operation that returns nothing.
 */
package ui.callbacks;

public interface Closeable {
    void close();
}
