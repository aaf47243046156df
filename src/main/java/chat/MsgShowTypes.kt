/*
 * Returns a fixed list of four message show types: text, picture, video and sound.
 */
package chat

import com.solvotec.chat.MsgShowType

fun getShowTypes(): List<MsgShowType> {
    return listOf(
        MsgShowType.Text,  // 文本消息
        MsgShowType.Pic, // 图片消息
        MsgShowType.Video, // 视频消息
        MsgShowType.Sound // 语音消息
    )
}
