/*
 * Holds one shared integer constant, which the compiler inlines wherever it is used.
 */
package app.constants

object Constants {
    const val ZERO = 0
}
