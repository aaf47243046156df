package app.model2

import com.google.gson.annotations.SerializedName

/**
 * @param identity：标识
 * @param listTitle：列表标题
 * @param listSubTitle：列表副标题
 * @param detailTitle：详细标题
 * @param buttonText：按钮文案
 * @param userSourceData：用户来源数据
 */
data class CommonTipMsgInfo(
    @SerializedName("identity")
    val identity: String = "",
    @SerializedName("list_title")
    val listTitle: MultiLangStrInfo,
    @SerializedName("list_sub_title")
    val listSubTitle: MultiLangStrInfo,
    @SerializedName("detail_title")
    val detailTitle: MultiLangStrInfo?,
    @SerializedName("button_text")
    val buttonText: MultiLangStrInfo?,
    @SerializedName("user_source_data")
    val userSourceData: String?
)
