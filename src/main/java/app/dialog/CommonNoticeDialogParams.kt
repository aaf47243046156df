/*
 * Holds the settings for a notice dialog: texts, button visibility, dismiss-on-click flags, click
 * and dismiss callbacks, dark-mode flags and style overrides, each with a default so callers pass
 * only what they change. equals, hashCode and toString are written out by hand over the full set
 * of constructor properties, so they take the place of the versions a data class would generate,
 * while copy and componentN are still generated. Instances act as value objects, but the callbacks
 * and the mutable spannable limit when two of them count as equal.
 */
package app.dialog

import android.text.SpannableStringBuilder
import android.view.Gravity
import androidx.annotation.ColorRes

/**
 * copy() is shallow: a copy that keeps the default for contentSpannable points at the same
 * SpannableStringBuilder, so appending to one changes the other's content and hash. Only
 * contentSpannable is a var and can be reassigned after construction.
 */
data class CommonNoticeDialogParams(
    val title: String? = null,
    val content: String? = null,
    var contentSpannable: SpannableStringBuilder? = null,
    val showClose: Boolean = false,
    val cancelAble: Boolean = true,
    val positiveText: String? = null,
    val negativeText: String? = null,
    val showNegativeBtn: Boolean = true,
    val dismissOnPositiveClick: Boolean = true,
    val dismissOnNegativeClick: Boolean = true,
    val onPositiveClick: (() -> Unit)? = null,
    val onNegativeClick: (() -> Unit)? = null,
    val supportDarkModel: Boolean = false,
    val forceDarkModel: Boolean = false,
    val centerHotAreaContent: String? = null,
    val centerHotAreaClick: (() -> Unit)? = null,
    val dismissOnCenterHotAreaClick: Boolean = true,
    val dismissCallback: (() -> Unit)? = null,
    val specificPositiveBg: Int? = null,
    val specificPositiveTextColor: Int? = null,
    val contentGravity: Int = Gravity.CENTER,
    @ColorRes val contentColor: Int? = null,
) {
    /**
     * Compares every constructor property, the same list that hashCode folds. Callbacks compare
     * through their function objects' own equals, so params built with different lambda instances
     * are normally unequal even when the lambdas do the same thing.
     */
    override fun equals(other: Any?): Boolean {
        // The same instance skips all field checks.
        if (this === other) return true
        // A data class is final, so this accepts only CommonNoticeDialogParams itself and, through
        // the smart cast, gives typed access to the other object's fields.
        if (other !is CommonNoticeDialogParams) return false
        // Kotlin == is null-safe: two null titles count as equal, while null against any text does
        // not.
        if (title != other.title) return false
        if (content != other.content) return false
        // contentSpannable is a var holding a mutable builder. Changing it alters equals and hashCode, so
        // leave it unchanged while the instance is a key in a hash set or map.
        if (contentSpannable != other.contentSpannable) return false
        if (showClose != other.showClose) return false
        if (cancelAble != other.cancelAble) return false
        if (positiveText != other.positiveText) return false
        if (negativeText != other.negativeText) return false
        if (showNegativeBtn != other.showNegativeBtn) return false
        if (dismissOnPositiveClick != other.dismissOnPositiveClick) return false
        if (dismissOnNegativeClick != other.dismissOnNegativeClick) return false
        if (onPositiveClick != other.onPositiveClick) return false
        if (onNegativeClick != other.onNegativeClick) return false
        if (supportDarkModel != other.supportDarkModel) return false
        if (forceDarkModel != other.forceDarkModel) return false
        if (centerHotAreaContent != other.centerHotAreaContent) return false
        if (centerHotAreaClick != other.centerHotAreaClick) return false
        if (dismissOnCenterHotAreaClick != other.dismissOnCenterHotAreaClick) return false
        if (dismissCallback != other.dismissCallback) return false
        if (specificPositiveBg != other.specificPositiveBg) return false
        if (specificPositiveTextColor != other.specificPositiveTextColor) return false
        if (contentGravity != other.contentGravity) return false
        if (contentColor != other.contentColor) return false
        return true
    }

    /**
     * Each field folded here must also be compared in equals, or equal objects could hash
     * differently. Nulls add 0, and Int overflow wraps. Example: title "a" hashes to 97; null
     * content gives 31*97+0 = 3007; null contentSpannable then gives 93217.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (contentSpannable?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a flag always changes the
        // hash; for example, showClose=false adds 1237 to the running total after it is multiplied
        // by 31.
        result = 31 * result + showClose.hashCode()
        result = 31 * result + cancelAble.hashCode()
        result = 31 * result + (positiveText?.hashCode() ?: 0)
        result = 31 * result + (negativeText?.hashCode() ?: 0)
        result = 31 * result + showNegativeBtn.hashCode()
        result = 31 * result + dismissOnPositiveClick.hashCode()
        result = 31 * result + dismissOnNegativeClick.hashCode()
        result = 31 * result + (onPositiveClick?.hashCode() ?: 0)
        result = 31 * result + (onNegativeClick?.hashCode() ?: 0)
        result = 31 * result + supportDarkModel.hashCode()
        result = 31 * result + forceDarkModel.hashCode()
        result = 31 * result + (centerHotAreaContent?.hashCode() ?: 0)
        result = 31 * result + (centerHotAreaClick?.hashCode() ?: 0)
        result = 31 * result + dismissOnCenterHotAreaClick.hashCode()
        result = 31 * result + (dismissCallback?.hashCode() ?: 0)
        result = 31 * result + (specificPositiveBg?.hashCode() ?: 0)
        result = 31 * result + (specificPositiveTextColor?.hashCode() ?: 0)
        // contentGravity is a plain Int whose hash is its own value, so the default Gravity.CENTER
        // adds that constant.
        result = 31 * result + contentGravity.hashCode()
        result = 31 * result + (contentColor?.hashCode() ?: 0)
        return result
    }

    /**
     * contentSpannable prints only its plain text, so spans are not shown. Callbacks print as their
     * function objects' default strings.
     */
    override fun toString(): String {
        return "CommonNoticeV2DialogParams(title=$title, content=$content, contentSpannable=$contentSpannable, showClose=$showClose, cancelAble=$cancelAble, positiveText=$positiveText, negativeText=$negativeText, showNegativeBtn=$showNegativeBtn, dismissOnPositiveClick=$dismissOnPositiveClick, dismissOnNegativeClick=$dismissOnNegativeClick, onPositiveClick=$onPositiveClick, onNegativeClick=$onNegativeClick, supportDarkModel=$supportDarkModel, forceDarkModel=$forceDarkModel, centerHotAreaContent=$centerHotAreaContent, centerHotAreaClick=$centerHotAreaClick, dismissOnCenterHotAreaClick=$dismissOnCenterHotAreaClick, dismissCallback=$dismissCallback, specificPositiveBg=$specificPositiveBg, specificPositiveTextColor=$specificPositiveTextColor, contentGravity=$contentGravity, contentColor=$contentColor)"
    }
}
