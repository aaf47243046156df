package app.model

import app.chat.entity.ConvGroupInfo
import com.google.gson.annotations.SerializedName

/**
 * 批量获取会话群资料
 */
data class BatchGroupInfo(
    @SerializedName("group_info_list")
    val groupList: List<ConvGroupInfo>?
)
