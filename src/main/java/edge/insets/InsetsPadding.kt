/*
 * Immutable set of four integer amounts, one per side of a view.
 */
package edge.insets

data class InsetsPadding(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
