/*
 * Builds one row of the settings menu. The constructor inflates the bound row layout into this
 * ConstraintLayout. Then init sets fixed padding and a minimum height, and copies the XML
 * attributes into the child views. It does this through the same public setters that callers use,
 * so each value set from XML can be replaced at runtime in any order. Each setter touches exactly
 * one child view.
 */
package com.solvotec.user.setting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding4.ProfileHeaderBinding4
import com.solvotec.palpal.R

/**
 *
 * des:更多页面的菜单栏Layout,可在xml中直接使用,支持自定义属性
 * des:The menu bar layout on the more Settings page can be used directly in XML, Support custom attributes
 *
 */
class AppSettingOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The row is inflated with this view as its parent, so its children attach directly to this
     * layout. Kotlin runs property initializers and init blocks in declaration order, so the
     * binding exists before init uses it.
     */
    val mBinding: ProfileHeaderBinding4 =
        ProfileHeaderBinding4.inflate(LayoutInflater.from(context), this)

    init {
        //padding
        val density = resources.displayMetrics.density
        // Converts 15dp to pixels, for example 30px at density 2.0; toInt drops any fraction.
        // Relative padding lets start and end follow the layout direction.
        val padding = (density * 15).toInt()
        setPaddingRelative(padding, 0, padding, 0)

        // Converts 70dp to pixels for the minimum height, for example 210px at density 3.0.
        val minimumHeight = (density * 70).toInt()
        setMinHeight(minimumHeight)
        // With attrs null, which happens when the view is built in code, every lookup below
        // returns its default. The icon is then skipped, the text is null and both flags are
        // false.
        val array = context.obtainStyledAttributes(attrs, R.styleable.AppSettingOptionView)
        try {
            // 属性下标: 0 文字, 1 VIP标签, 2 图标, 3 分割线
            array.getResourceId(2, 0).takeIf { it != 0 }?.let { setStartIcon(it) }
            setContent(array.getText(0))
            setShowVipTag(array.getBoolean(1, false))
            setShowDivider(array.getBoolean(3, false))
        } finally {
            // Recycling in finally returns the TypedArray even if one of the setters throws.
            array.recycle()
        }
    }

    /**
     * 显示提示标记
     *
     * @param show 是否显示
     */
    fun setNoticeVisible(show: Boolean) {
        mBinding.civOptionNotice.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 设置文字内容
     *
     */
    fun setContent(text: CharSequence?) {
        mBinding.levelText.text = text
    }

    /**
     * 设置文字内容
     *
     */
    fun setEndText(text: CharSequence?) {
        mBinding.nameText.text = text
        // Null or empty text sets the end label to GONE rather than INVISIBLE, so it takes no
        // space in the row.
        mBinding.nameText.visibility =
            if (text.isNullOrEmpty()) View.GONE else VISIBLE
    }

    fun setShowDivider(show: Boolean) {
        mBinding.divider1.visibility = if (show) VISIBLE else GONE
    }

    fun setShowVipTag(show: Boolean) {
        mBinding.iconThree.visibility = if (show) VISIBLE else GONE
    }

    fun setStartIcon(resId: Int) {
        mBinding.iconTwo.setImageResource(resId)
    }

}
