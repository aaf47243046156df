/*
 * Gson-mapped result of handling a PK, carrying only its pk_id.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomPKHandleResult(@SerializedName("pk_id") var pkId: String)
