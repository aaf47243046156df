/*
 * Gson-mapped system message with a single text field read from the "text" key.
 */
package app.room

import com.google.gson.annotations.SerializedName

data class RoomSystemMsg(@SerializedName("text")val text:String)
