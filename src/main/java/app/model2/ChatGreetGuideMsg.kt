/*
 * Holds a greeting-guide chat message read by Gson, mapping JSON keys text and hello_msg to two
 * nullable strings.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * 首聊打招呼引导消息
 * */
data class ChatGreetGuideMsg(
    @SerializedName("text")
    val content: String?,
    @SerializedName("hello_msg")
    val greetContent: String?
) {

    override fun toString(): String {
        return "NewChatGreetGuideMsg(" +
                "content=$content" +
                ", greetContent=$greetContent" +
                ")"
    }
}
