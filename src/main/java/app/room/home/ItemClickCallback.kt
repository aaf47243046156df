/*
 * Single-method callback for a clicked row's position; fun interface accepts lambdas.
 */
package app.room.home

fun interface ItemClickCallback {
    fun onItemClick(position: Int)
}
