/*
 * Declares an empty final class with no fields or methods.
 */
package text.extra;

public final class Placeholder {}
