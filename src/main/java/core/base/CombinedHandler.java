/*
 * Deprecated interface whose implementers must supply both dispatch and onEvent, with no methods
 * of its own.
 */
package core.base;

@Deprecated public interface CombinedHandler extends Handler, Listener {}
