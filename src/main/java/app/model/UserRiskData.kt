/*
 * Gson-mapped user risk level, defaulting to 0.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UserRiskData(@SerializedName("level") private val riskLevel: Int = 0) {

    /**
     * Only a positive level counts as risky, so 0 does not.
     */
    fun isRisky(): Boolean = riskLevel > 0

    fun getLevel() = riskLevel
}
