package core.base;

/**
 * Single-method contract, joined with Handler by BaseListener and CombinedHandler.
 */
@Deprecated public interface Listener { void onEvent(); }
