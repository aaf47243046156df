/*
 * Gson-mapped "requiredNoble" condition that defaults to 0 when the key is absent, while an
 * explicit null stays null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class YeeBeanVipChargeConditionInfo(@SerializedName("requiredNoble") val requiredNoble: Int? = 0) {
    override fun toString(): String {
        return "YeeBeanVipChargeConditionInfo(requiredNoble=$requiredNoble)"
    }
}
