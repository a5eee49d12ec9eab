/*
 * Supplies title, subtitle and description strings, each looked up by an int.
 */
package ui.callbacks;

public interface LabelProvider {
    String getDescription(int i);

    String getSubtitle(int i);

    String getTitle(int i);
}
