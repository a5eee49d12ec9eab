/*
 * Declares an empty final class with no fields or methods.
 */
package app.webview.compat;

public final class PlaceholderThree {
}
