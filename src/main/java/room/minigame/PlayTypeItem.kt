/*
 * Describes one play type entry: its numeric type, display name and open flag, plus a flat debug
 * string.
 */
package room.minigame

data class PlayTypeItem(
    var playType : Int = -1,
    val playName: String,
    val opening: Boolean = false
) {
    override fun toString(): String {
        var string = ""
        // Parts are appended with no separator, giving, for example,
        // playType:1playName:xopening:false.
        string += "playType:${playType}"
        string += "playName:${playName}"
        string += "opening:${opening}"
        return string
    }
}
