/*
 * Holds one integer type; as a plain class it compares by identity, not value.
 */
package app.event

class TypeEvent(
    val type: Int
) {
}
