/*
 * Text-only loading item with a dark or light layout and no animation. applyStyle optionally
 * replaces the holder background and the message text colour from the constructor values.
 */
package app.ui.overlay

import loading.BaseLoadingItem
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.log.getColor

class ThemedTextBackgroundView(
    val darkModel: Boolean = false,
    val bgColor:Int? = null,
    val msgColor:Int? = null,
    val bgRes: Int? = null
): BaseLoadingItem() {

    override fun getLayoutId(): Int {
        // darkModel only chooses the layout, and both layouts are expected to share the ids used
        // in applyStyle.
        return if(darkModel) {
            R.layout.profile_notice_full_screen_loading_text_background_dark
        }else {
            R.layout.profile_notice_full_screen_loading_text_background
        }
    }

    override fun applyStyle(
        context: Context?,
        contentView: View?
    ) {
        super.applyStyle(context, contentView)
        // The resource background is set first, so a non-null bgColor applied next replaces it.
        bgRes?.let {
            contentView?.findViewById<ConstraintLayout>(R.id.profile_notice_full_screen_loading_text_holder)?.setBackgroundResource(bgRes)
        }
        bgColor?.let {
            contentView?.findViewById<ConstraintLayout>(R.id.profile_notice_full_screen_loading_text_holder)?.setBackgroundColor(getColor(context, it))
        }
        // With msgColor null, the text keeps the colour from the layout.
        msgColor?.let {
            contentView?.findViewById<TextView>(R.id.profile_notice_full_screen_loading_text_msg)?.setTextColor(getColor(context, it))
        }
    }
}
