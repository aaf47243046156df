/*
 * Admin notice mapped by Gson, with each JSON key taken from its SerializedName annotation and
 * every field nullable with a null default.
 */
package app.room

import com.google.gson.annotations.SerializedName

/**
 * Only translatedContent is var, so it can be filled in after parsing while the other fields stay
 * fixed.
 */
data class RoomAdminNotice(@SerializedName("content")val content:String?=null
                           ,@SerializedName("tag_type")
                           val tagType:Int?=null
                           ,@SerializedName("receiver")
                           val receiverIds:List<String>?=null
                           ,@SerializedName("translated_content")
                           var translatedContent:String?=null)
