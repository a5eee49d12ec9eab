/*
 * Deprecated single-method contract; dispatch takes no arguments and returns nothing.
 */
package core.base;

@Deprecated public interface Handler { void dispatch(); }
