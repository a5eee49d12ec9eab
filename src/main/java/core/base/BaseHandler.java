/*
 * Abstract root that adds no state and leaves Handler's dispatch to subclasses.
 */
package core.base;

public abstract class BaseHandler implements Handler {}
