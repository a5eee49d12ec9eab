package core.base;

/**
 * Single-method contract, joined with Handler2 by BaseListener and CombinedHandler.
 */
@Deprecated public interface Listener { void onEvent(); }
