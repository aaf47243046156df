/*
 * Room table row of chat language settings for one identity: a chosen translation language and an
 * optional target language.
 */
package app.chat.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "ChatConfigInfo"
)
data class ChatConfigInfo(
    @PrimaryKey
    val identity: String,
    var selectedLangId: Int?,  // 用户选择的翻译
    var setLangId: Int? = null,  // 设置的聊天目标语言
    var setLangShortName: String? = null, // 设置的聊天目标语言
)
