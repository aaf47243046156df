/*
 * Gson-mapped list of red packet rains; getRainIds collects each rain's packetName in list order.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RedPacketRainList(
    @SerializedName("rains")
    val rainList: List<RedPacketRainSimple>
) {
    fun getRainIds(): List<String> {
        val ids = mutableListOf<String>()
        rainList.forEach { rain ->
            ids.add(rain.packetName)
        }
        return ids
    }
}
