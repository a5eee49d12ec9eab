/*
 * Abstract base whose subclasses must supply both dispatch and onEvent.
 */
package core.base;

public abstract class BaseListener extends BaseHandler implements Listener {}
