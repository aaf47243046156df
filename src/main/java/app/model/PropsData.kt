/*
 * Gson-mapped wrapper for a props list; props stays null when the key is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.PropsInfo

data class PropsData(
    @SerializedName("props") val props: List<PropsInfo>? = null
) {
    override fun toString(): String {
        return "PropsData(props=$props)"
    }
}
