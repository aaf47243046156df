package app.model3

import com.google.gson.annotations.SerializedName

/**
 * 网络诊断响应信息
 */
data class NetDiagnosisMsgInfo(

    @SerializedName("urls")
    val urls: List<String>?
)
