/*
 * A toolbar widget that reads its XML attributes into fields, then inflates a binding holding a
 * toolbar, a status-bar inset view, a title, a confirm text, a more icon and a divider, and pushes
 * the stored values into those views. After construction, the public setters write straight to the
 * bound views, and applyConfig recolours the toolbar, title, icon and inset from a
 * DarkModeThemeState. The inset view is exposed through StatusBarInsetProvider.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.util2.ClickHelper
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView
import com.solvotec.palpal.R
import app.ui.binding.ToolbarWithInsetBinding
import app.ui.text.StatusBarInsetProvider
import res.getColor
import res.getDrawable
import app.model2.DarkModeThemeState

class CommonToolbarViewV2 : FrameLayout, StatusBarInsetProvider {
    private lateinit var mBinding: ToolbarWithInsetBinding
    /**
     * initView assigns this property from the attributes before the binding is inflated, so the
     * setter only touches the view once mBinding exists; the value set earlier is copied to the
     * view after inflation.
     */
    var title: String? = null
        set(value) {
            field = value
            if (::mBinding.isInitialized) mBinding.titleText.text = value
        }
    private var confirmText: String? = null
    private var navigationIconRes = 0
    private var confirmEnabled = false
    private var confirmVisible = false
    private var dividerVisible = false
    private var moreIconRes = 0

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        initView(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(
        context: Context,
        attributeSet: AttributeSet?
    ) {
        // In the layout editor the selector is not looked up, so the confirm text keeps the colour
        // set in the layout.
        var confirmColor: ColorStateList? = if (isInEditMode) {
            null
        } else {
            ContextCompat.getColorStateList(
                context,
                R.color.selector_toolbar_confirm_color
            )
        }
        // background color used when no attributes are given
        var bgColor = ContextCompat.getColor(context, 2131101104)
        // With no attributes, the fields keep their declared defaults and the colour and selector
        // set above are used.
        if (attributeSet != null) {
            val a = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.CommonToolbarView, 0, 0
            )
            // If the attribute is absent, the ic_left drawable is used as the navigation icon.
            navigationIconRes =
                a.getResourceId(R.styleable.CommonToolbarView_toolbarNavigationIcon, R.drawable.ic_left)
            title = a.getString(R.styleable.CommonToolbarView_toolbarTitle)
            confirmVisible = a.getBoolean(R.styleable.CommonToolbarView_toolbarConfirmVisible, false)
            confirmText = a.getString(R.styleable.CommonToolbarView_toolbarConfirmText)
            confirmEnabled = a.getBoolean(R.styleable.CommonToolbarView_toolbarConfirmEnabled, false)
            // -1 marks that no more icon was given; the checks below use it to skip the image and
            // hide the view.
            moreIconRes = a.getResourceId(R.styleable.CommonToolbarView_toolbarMoreIcon, -1)
            dividerVisible = a.getBoolean(R.styleable.CommonToolbarView_toolbarDividerVisible, true)
            // When attributes exist but give no background colour, white is used instead of the
            // default resolved above.
            bgColor = a.getColor(
                R.styleable.CommonToolbarView_toolbarBgColor,
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            if (!isInEditMode) {
                // This returns null when the attribute is unset, which replaces the selector; the
                // null check below then leaves the text colour alone.
                confirmColor = a.getColorStateList(R.styleable.CommonToolbarView_toolbarConfirmColor)
            }
            // The TypedArray is released before inflation and must not be read after this line.
            a.recycle()
        }

        mBinding = ToolbarWithInsetBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // The inset view gets the same colour as the toolbar, so the status-bar area matches the
        // toolbar.
        mBinding.toolbar.setBackgroundColor(bgColor)
        mBinding.statusBarInset.setBackgroundColor(bgColor)
        if (navigationIconRes != 0) {
            mBinding.toolbar.setNavigationIcon(navigationIconRes)
        }
        if (!isInEditMode && confirmColor != null) {
            mBinding.confirmText.setTextColor(confirmColor)
        }
        mBinding.titleText.text = title
        mBinding.confirmText.visibility = if (confirmVisible) View.VISIBLE else View.GONE
        // An empty or missing attribute keeps whatever text the inflated layout has.
        if (!confirmText.isNullOrEmpty()) {
            mBinding.confirmText.text = confirmText
        }
        mBinding.confirmText.isEnabled = confirmEnabled
        if (moreIconRes != -1) {
            mBinding.moreIcon.setImageResource(moreIconRes)
        }
        if (dividerVisible) {
            mBinding.divider.visibility = View.VISIBLE
        } else {
            mBinding.divider.visibility = View.GONE
        }
        mBinding.moreIcon.visibility = if (moreIconRes != -1) View.VISIBLE else View.GONE
    }

    /**
     * The config holds resource ids, which are resolved here; this replaces the background colour
     * and navigation icon set in initView.
     */
    fun applyConfig(config: DarkModeThemeState) {
        mBinding.toolbar.navigationIcon = getDrawable(config.toolBarIcon)
        mBinding.titleText.setTextColor(getColor(config.toolBarTitleTextColor))
        mBinding.toolbar.setBackgroundColor(getColor(config.toolBarBgColor))
        mBinding.statusBarInset.setBackgroundColor(getColor(config.toolBarBgColor))
    }

    /** The light (true) or dark (false) palette of [DarkModeThemeState]. */
    fun setLightMode(light: Boolean) = applyConfig(if (light) DarkModeThemeState.lightTheme else DarkModeThemeState.darkTheme)

    fun setConfirmDesc(desc: CharSequence?) {
        mBinding.confirmText.text = desc
    }


    fun setConfirmDesc(@StringRes desc: Int) {
        mBinding.confirmText.setText(desc)
    }

    fun setTitle(title: CharSequence?) {
        mBinding.titleText.text = title
    }

    fun setTitle(@StringRes title: Int) {
        mBinding.titleText.setText(title)
    }

    /**
     * Clicks go through ClickHelper.applySingleDebouncing with a 500 ms interval; passing null is
     * forwarded as is.
     */
    fun setConfirmClickListener(listener: View.OnClickListener?) {
        ClickHelper.applySingleDebouncing(mBinding.confirmText, 500L, listener)
    }

    /**
     * Instead of the selector used in initView, this sets a fixed colour: accent when enabled,
     * gray9 when disabled. It replaces any ColorStateList set earlier.
     */
    fun setConfirmEnabled(enable: Boolean) {
        mBinding.confirmText.isEnabled = enable
        if (enable) {
            mBinding.confirmText.setTextColor(getColor(context, R.color.colorAccent))
        } else {
            mBinding.confirmText.setTextColor(getColor(context, R.color.color_gray9))
        }
    }


    fun setConfirmVisible(show: Boolean) {
        mBinding.confirmText.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun enableConfirm() {
        mBinding.confirmText.isEnabled = true
        mBinding.confirmText.setTextColor(getColor(context, R.color.colorAccent))
    }

    fun setMoreIcClickListener(listener: View.OnClickListener?) {
        mBinding.moreIcon.setOnClickListener(listener)
    }

    fun setDividerVisible(show: Boolean) {
        mBinding.divider.visibility = if ((show))
            View.VISIBLE else
            View.GONE
    }

    /**
     * Hands out the status-bar placeholder from the binding so callers can size it to the system
     * inset.
     */
    override val windowInsetStatusBar: WindowInsetPlaceView
        get() = mBinding.statusBarInset

    fun getConfirmView(): TextView {
        return mBinding.confirmText
    }

    /**
     * Reads the view's state, so it reflects both the XML attribute and any later setter call.
     */
    val isConfirmEnabled: Boolean
        get() = mBinding.confirmText.isEnabled
}
