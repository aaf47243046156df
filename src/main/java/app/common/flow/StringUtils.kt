package app.common.flow

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * The text checks and resource lookups the views share. A check that returns true for "has text"
 * also tells the compiler the value is not null.
 */
@OptIn(ExperimentalContracts::class)
object StringUtils {

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean {
        contract { returns(true) implies (text != null) }
        return !text.isNullOrEmpty()
    }

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean {
        contract { returns(false) implies (text != null) }
        return text.isNullOrEmpty()
    }

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean {
        contract { returns(false) implies (text != null) }
        return text.isNullOrEmpty()
    }

    @JvmStatic
    fun isNotNullOrEmpty(text: CharSequence?): Boolean {
        contract { returns(true) implies (text != null) }
        return !text.isNullOrEmpty()
    }

    /** Text with at least one non-blank character. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean {
        contract { returns(true) implies (text != null) }
        return !text.isNullOrBlank()
    }

    @JvmStatic
    fun isNotBlank(text: CharSequence?): Boolean {
        contract { returns(true) implies (text != null) }
        return !text.isNullOrBlank()
    }

    @JvmStatic
    fun isValid(text: CharSequence?): Boolean {
        contract { returns(true) implies (text != null) }
        return !text.isNullOrBlank()
    }

    @JvmStatic
    fun getString(@StringRes id: Int): String = app.log.getString(id)

    @JvmStatic
    fun getColor(context: Context?, @ColorRes id: Int): Int = app.log.getColor(context, id)

    /** The colour a "#RRGGBB" text names, or the default colour resource when it names none. */
    @JvmStatic
    fun parseColor(context: Context?, color: String?, @ColorRes defaultColor: Int): Int {
        if (!color.isNullOrBlank()) {
            try {
                return Color.parseColor(color.trim())
            } catch (_: IllegalArgumentException) {
            }
        }
        return getColor(context, defaultColor)
    }
}

/** The same checks under the other names some callers import. */
typealias StringCheckUtils = StringUtils

@OptIn(ExperimentalContracts::class)
fun isNotEmpty(text: CharSequence?): Boolean {
    contract { returns(true) implies (text != null) }
    return !text.isNullOrEmpty()
}

@OptIn(ExperimentalContracts::class)
@JvmName("isNotEmptyText")
fun CharSequence?.isNotEmpty(): Boolean {
    contract { returns(true) implies (this@isNotEmpty != null) }
    return !this.isNullOrEmpty()
}
