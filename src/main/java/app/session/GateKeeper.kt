/*
 * Immutable pairing of a name with a boolean value, compared by value.
 */
package app.session

data class GateKeeper(val name: String, val value: Boolean)
