/*
 * Holds the "prop_rate" tip text from JSON, and propRateTipText returns it unchanged.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class YeeBeanRateTip(@SerializedName("prop_rate") val propRateTip: String) {
    val propRateTipText: String get() = propRateTip

    override fun toString(): String {
        return "YeeBeanRateTip(propRateTip=$propRateTip)"
    }
}
