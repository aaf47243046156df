/*
 * Represents one comment on a moment. Gson maps it from JSON, it is passed between components as a
 * Parcelable, and it serves as a DiffItem whose item type is its display type. writeToParcel
 * writes fourteen values and createFromParcel reads them back by position in the same sequence.
 * Adding, removing or reordering a field on one side only makes every later value read into the
 * wrong slot.
 */
package com.solvotec.commonbase.entity

import android.os.Parcel
import android.os.Parcelable

import app.config.DiffItem


import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class CommentInfo(
    // 发表的时间
    @SerializedName("create_time")
    val createTime: Int = 0,

    // 评论ID
    @SerializedName("id")
    var id: Int = 0,

    // 关联动态ID
    @SerializedName("moment_id")
    var momentId: Int = 0,

    // 父评论ID
    @SerializedName("reply_comment_id")
    var replyCommentId: Int = 0,

    // 根评论ID
    @SerializedName("root_comment_id")
    var rootCommentId: Int = 0,

    // 评论状态
    @SerializedName("status")
    val status: Int = 0,

    // 评论类型
    @SerializedName("type")
    var type: Int = 4,

    // 回复的内容
    @SerializedName("text")
    var text: String? = null,

    // 全部回复数量
    @SerializedName("total_reply")
    var totalReply: Int = 0,

    @SerializedName("reply_to_user")
    var replyTarget: UserInfo? = null,// 回复的用户

    // 用户信息
    @SerializedName("user")
    val commentSender: UserInfo? = null,

    // 评论内容翻译结果
    @SerializedName("local_translated_comment")
    var translatedComment: String? = null,

    // 翻译结果状态
    @SerializedName("local_show_translate")
    var showTranslate: Boolean = false,

    // 显示类型
    @SerializedName("comment_show_type")
    var showType: Int = -1
) : Parcelable, DiffItem {

    // 显示类型为 -1 或 2 时返回 null，否则返回评论 id
    fun getDisplayId(): Int? {
        // Display type -1, which is the default, or 2 gives null. For example, showType 1 with id
        // 57 returns 57.
        if (showType == -1 || showType == 2) {
            return null
        }
        return id
    }

    /**
     * Because the item type is the display type, a comment with the default showType of -1 reports
     * item type -1.
     */
    override val itemType: Int get() = showType

    // The fields under the names the moment screens read.
    val user: UserInfo? get() = commentSender
    /**
     * The JvmName annotations give these functions JVM names apart from the getters Kotlin
     * generates for the user, showType, id and rootCommentId properties, which would otherwise
     * clash in signature.
     */
    @JvmName("userFun")
    fun getUser(): UserInfo? = commentSender
    fun getContent(): String? = text
    @JvmName("showTypeFun")
    fun getShowType(): Int = showType
    @JvmName("idFun")
    fun getId(): Int = id
    @JvmName("rootCommentIdFun")
    fun getRootCommentId(): Int = rootCommentId

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(createTime)
        parcel.writeInt(id)
        parcel.writeInt(momentId)
        parcel.writeInt(replyCommentId)
        parcel.writeInt(rootCommentId)
        parcel.writeInt(status)
        parcel.writeInt(type)
        parcel.writeString(text)
        parcel.writeInt(totalReply)
        // writeParcelable records the object's class with its data so readParcelable can rebuild
        // it, and a null user is read back as null.
        parcel.writeParcelable(replyTarget, flags)
        parcel.writeParcelable(commentSender, flags)
        parcel.writeString(translatedComment)
        // The Boolean is stored as an int and restored by testing for a value other than 0.
        parcel.writeInt(if (showTranslate) 1 else 0)
        parcel.writeInt(showType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentInfo> {
        override fun createFromParcel(parcel: Parcel): CommentInfo {
            // Constructor parameters are positional, so each read must match the type and position
            // of the matching write; there are eleven ints or strings and two parcelables, and the
            // last two values are the flag and showType.
            return CommentInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readParcelable(CommentInfo::class.java.classLoader),
                parcel.readParcelable(CommentInfo::class.java.classLoader),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        /**
         * The Parcelable framework fills the null slots of this array.
         */
        override fun newArray(size: Int): Array<CommentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
