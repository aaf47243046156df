/*
 * Gson model of one VIP product offer, where most display texts come in a plain form and a
 * discount form, each read from its own key. Every parameter has a default, so Kotlin also emits a
 * no-argument constructor. googleProductId, type, selected and discountPropInfo are var, so
 * callers can change them after parsing. isSelected reads and writes the same selected flag.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class VipProductInfo(
        @SerializedName("id")
        val productId: Int? = null,
        @SerializedName("google_product_id")
        var googleProductId: String? = null,
        @SerializedName("rmb")
        val price: Int? = null,
        @SerializedName("button_desc")
        val bottomDesc: String? = null,
        @SerializedName("button_desc_discount")
        val discountBottomDesc: String? = null,
        @SerializedName("promote")
        val promote: String? = null,
        @SerializedName("promote_discount")
        val discountPromote: String? = null,
        @SerializedName("tag")
        val tag: String? = null,
        @SerializedName("tag_discount")
        val discountTag: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("title_discount")
        val discountTitle: String? = null,
        @SerializedName("local_product_type")
        var type: Int? = null,
        @SerializedName("is_selected")
        var selected: Boolean = false,
        @SerializedName("discount_prop")
        var discountPropInfo: VipProductDiscountPropInfo? = null,
        @SerializedName("required_condition")
        val requiredCondition: YeeBeanVipChargeConditionInfo? = null,
        @SerializedName("tag_icon")
        val tagIcon: String? = null
) {
    // The list's own pick mark, under the name the pay screens use.
    var isSelected: Boolean
        get() = selected
        /**
         * For a property named isSelected, Kotlin would name this setter setSelected, which
         * clashes on the JVM with the setter of selected; JvmName gives it a distinct name.
         */
        @JvmName("setIsSelectedValue") set(value) { selected = value }
}
