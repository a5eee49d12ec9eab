/*
 * Declares one setMargins operation that takes five int arguments.
 */
package ui.callbacks;

public interface Layoutable {
    void setMargins(int i, int i2, int i3, int i4, int i5);
}
