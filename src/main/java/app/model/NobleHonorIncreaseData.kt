/*
 * Carries an increase multiplier from the "mulriple" key, its expiry, use limit, picture and name.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NobleHonorIncreaseData(
    @SerializedName("mulriple")
    val increaseCount: Double,
    @SerializedName("expire_time")
    val expireDate: Int,
    @SerializedName("use_limit")
    val useLimit: Int,
    @SerializedName("head_pic")
    val propsPic: String,
    @SerializedName("name")
    val name: String
)
