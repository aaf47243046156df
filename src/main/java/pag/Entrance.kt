/*
 * Sealed root for entrance animation settings; PagEntrance holds the size, inner images and texts,
 * and a local file path.
 */
package pag

sealed class Entrance {

    data class PagEntrance(
        val animHeight: Int,
        val animBottomMargin: Int = 270,
        val animInnerImages: List<String?>?,
        val animInnerTexts: List<String?>?,
        val localPath: String,
    ) : Entrance()
}
