/*
 * Gson-mapped detail of one noble privilege, holding its display text, picture, nobleRanking and
 * an optional list of gift packages.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.NoblePrivilegeGiftPackage

data class NoblePrivilegeDetailInfo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("pic")
    val pic: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("nobleRanking")
    val nobleRanking: Int,
    @SerializedName("products")
    val productList: List<NoblePrivilegeGiftPackage>?
)
