/*
 * Bundles the text, colours and optional tag and icon for a property entrance.
 */
package app.room.property

data class PropertyEntranceState(
    val title: String,
    val titleColor: Int,

    val desc: String,
    val descColor: Int,
    val descBg: Int,
    val bg: Int,

    val tag: String? = null,

    val descIcon: Int? = null,
)
