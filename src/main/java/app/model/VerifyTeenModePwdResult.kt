package app.model

import com.google.gson.annotations.SerializedName

/**
 * Status 0, 1 and 2 mean none, passed and invited; other values match none of them.
 */
data class VerifyTeenModePwdResult(
        @SerializedName("status") val status: Int
){
    fun isStatusInvited(): Boolean{
        return status == 2
    }

    fun isStatusPassed(): Boolean{
        return status == 1
    }

    fun isStatusNone(): Boolean{
        return status == 0
    }
}
