/*
 * Gson-mapped page of moments with its last-page flag, where three accessors expose the same list.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.MomentInfo

data class HomepageMomentListData(
    @SerializedName("is_last") val last: Int,
    @SerializedName("moment_list") val list: List<MomentInfo>? = emptyList()
) {
    /**
     * Renamed on the JVM so this property getter does not clash with getMomentList below.
     */
    @get:JvmName("momentListValue")
    val momentList: List<MomentInfo>? get() = list
    fun getMomentList(): List<MomentInfo>? = list
    fun getIsLastPage(): Boolean = isLastPage()
    /**
     * Only exactly 1 counts as the last page, and 0 or any other value does not.
     */
    fun isLastPage(): Boolean {
        return last == 1
    }

    override fun toString(): String {
        return "HomepageMomentListData(last=$last, list=$list)"
    }
}
