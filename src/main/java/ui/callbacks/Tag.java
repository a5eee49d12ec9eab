/*
 * Empty interface with no methods; implementing it only adds the type.
 */
package ui.callbacks;

public interface Tag {
}
