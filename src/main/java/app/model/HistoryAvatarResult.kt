package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.HistoryUrlVo

data class HistoryAvatarResult(
    @SerializedName(value ="head_url_list")
    val avatarList: List<HistoryUrlVo>?,
)
{
    /**
     * Returns an empty list when avatarList is null, keeping avatarList's order.
     */
    fun getAvatarUrlStrings(): List<String>
    {
        val imgList: MutableList<String> = ArrayList<String>()
        avatarList?.forEach {
            imgList.add(it.getHeadUrlAlias())
        }
        return imgList
    }
}
