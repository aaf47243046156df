/*
 * Gson fills avatarList from head_url_list. Two getters expose it: one returns the list as it is,
 * and one flattens it to alias strings.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.HistoryUrlVo

data class HistoryAvatarResult(
    @SerializedName(value ="head_url_list")
    val avatarList: List<HistoryUrlVo>?,
)
{
    val avatars: List<HistoryUrlVo>? get() = avatarList

    /**
     * Builds a fresh list on each call, so a null avatarList gives an empty list rather than null.
     */
    val avatarUrlStrings: List<String>
        get() {
            val imgList: MutableList<String> = ArrayList<String>()
            avatarList?.forEach {
                imgList.add(it.headUrlAlias)
            }
            return imgList
        }
}
