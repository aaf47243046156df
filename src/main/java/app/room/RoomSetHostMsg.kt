/*
 * Gson-mapped message that pairs an identity string with an optional RoomMember read from the
 * "host" key.
 */
package app.room

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RoomMember

data class RoomSetHostMsg(@SerializedName("identity")val identity:String
,@SerializedName("host")val hostSetInfo:RoomMember?)
