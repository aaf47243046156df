/*
 * Wraps the JSON "count" integer; Gson leaves it 0 when the key is missing.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GetFreeBarrageNumResult(
    @SerializedName("count")
    val count: Int
) {
    override fun toString(): String = "GetFreeBarrageNumResult(count=$count)"

}
