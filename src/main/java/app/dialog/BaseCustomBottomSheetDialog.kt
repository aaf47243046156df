/*
 * A bottom-sheet dialog whose options (content view, cancel rules, dim, bar icon colors,
 * edge-to-edge) are collected by a Builder into one DialogParams object. onCreate applies the
 * cancel flags and content view, then makes room for the navigation bar if edge-to-edge is on.
 * onAttachedToWindow makes the sheet containers transparent with no padding, stops insets from
 * reaching them, and sets full-screen layout flags and bar icons. onStart then stretches the
 * window to full screen and sets its dim.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.R
import app.log.LogHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import edge.insets.EdgeToEdgeHelper
import edge.insets.NavigationBarHelper

/**
 * The context is wrapped in the BaseBottomSheetDialog theme, so that style applies whatever theme
 * the caller's context has.
 */
class BaseCustomBottomSheetDialog(
    context: Context, protected val params: DialogParams
) : BottomSheetDialog(ContextThemeWrapper(context, R.style.BaseBottomSheetDialog)) {


    data class DialogParams(
        var contentView: View,
        var cancelAble: Boolean = true,
        var dimAble: Boolean = true,
        var dimAmount: Float = -1f,
        var outSideCancel: Boolean = true,
        var lightStatusBarIcon: Boolean = true,
        var lightNavigationBarIcon: Boolean = false,
        var enableEdgeToEdge: Boolean = true,
    )


    // 构造器模式

    class Builder(private val mContext: Context, contentView: View) {
        /**
         * A Builder holds a single params object, and every build call passes that same instance.
         * Dialogs built from one Builder share it, and later setter calls change all of them.
         */
        private val params = DialogParams(contentView)

        fun setCancelable(cancelAble: Boolean): Builder {
            params.cancelAble = cancelAble
            return this
        }

        fun setDimAble(dimAble: Boolean): Builder {
            params.dimAble = dimAble
            return this
        }

        fun setDimAmount(dimAmount: Float): Builder {
            params.dimAmount = dimAmount
            return this
        }

        fun setOutSideCancel(outSideCancel: Boolean): Builder {
            params.outSideCancel = outSideCancel
            return this
        }


        fun setLightStatusBarIcon(lightStatusBarIcon: Boolean): Builder {
            params.lightStatusBarIcon = lightStatusBarIcon
            return this
        }

        fun setLightNavigationBarIcon(lightNavigationBarIcon: Boolean): Builder {
            params.lightNavigationBarIcon = lightNavigationBarIcon
            return this
        }

        fun setEnableEdgeToEdge(enableEdgeToEdge: Boolean): Builder {
            params.enableEdgeToEdge = enableEdgeToEdge
            return this
        }

        fun build(): BaseCustomBottomSheetDialog {
            return BaseCustomBottomSheetDialog(mContext, params)
        }


    }


    /**
     * Always returns CONSUMED whatever it is given, so children of the listening view see no
     * system window insets.
     */
    private fun consumeInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 消耗掉系统窗口insets，防止子view重复应用
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * If dimAble is false, the result is 0. Otherwise a non-negative dimAmount is used as is (0.3
     * gives 0.3). The default of -1 gives 0.5.
     */
    private fun getDimAmount(): Float {
        if (!params.dimAble) {
            return 0.toFloat()
        }
        if (params.dimAmount >= 0) {
            return params.dimAmount
        }
        return 0.5f
    }

    /**
     * 为 BottomSheet 底部弹出的 dialog 设置沉浸式状态栏
     */
    private fun setupBottomSheet() {
        // listOfNotNull skips whichever of the two containers is missing from the layout.
        listOfNotNull<View>(
            findViewById(R.id.container),
            findViewById(R.id.content)
        ).forEach { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                // 消耗掉系统窗口insets，防止子view重复应用
                this.consumeInsets(v, insets)
            }
            view.setBackgroundColor(Color.TRANSPARENT)
            // Clears the padding the sheet layout may carry, so content can reach the screen
            // edges.
            view.setPadding(0, 0, 0, 0)
        }
        val bottomSheet = findViewById<View?>(R.id.design_bottom_sheet)

        // BottomSheetBehavior.from throws if the view has no BottomSheetBehavior in its layout
        // params. The error is only logged, and the sheet background is then left unchanged.
        try {
            bottomSheet?.let {
                BottomSheetBehavior.from(bottomSheet).apply {
                    // Stops the behavior from adding the bottom gesture inset to the sheet, since
                    // the content handles the navigation area itself.
                    isGestureInsetBottomIgnored = true
                }
                bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            }
        } catch (e: Exception) {
            LogHelper.e("CatchUtils", "error failure error = " + e.message)
        }
    }

    override fun onAttachedToWindow() {
        // With no window, none of the setup runs.
        window?.let { window ->
            this.setupBottomSheet()
            // 沉浸式体验
            window.decorView.apply {
                // ORs the flags into the existing ones, so the layout extends behind the status
                // and navigation bars.
                systemUiVisibility = systemUiVisibility or (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or  // 保持稳定的布局
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        )
            }
            EdgeToEdgeHelper.setupSystemBars(
                window,
                params.lightStatusBarIcon,
                params.lightNavigationBarIcon
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(params.cancelAble)
        setCanceledOnTouchOutside(params.outSideCancel)
        setContentView(params.contentView)

        // Only the navigation bar room is skipped here. The layout flags in onAttachedToWindow are
        // applied either way.
        if (!params.enableEdgeToEdge) {
            return
        }
        // 完整的edgetoedge
        adjustNavigationBarPadding()
    }

    override fun onStart() {
        super.onStart()
        window?.let { window ->
            window.attributes = window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT // 屏幕宽度
                height = ViewGroup.LayoutParams.MATCH_PARENT  // 屏幕高度
                dimAmount = getDimAmount()
            }
        }
    }

    /**
     * If the navigation bar height is 0, nothing changes. A bdl_navigation_bar view takes the
     * height as its own. Otherwise the height is added to the bdl_root bottom padding: a 48 px bar
     * with 16 px padding gives 64.
     */
    private fun adjustNavigationBarPadding() {
        val container = findViewById<View?>(R.id.bdl_root)
        val navigationBar = findViewById<View?>(R.id.bdl_navigation_bar)
        context?.let {
            val navigationBarHeight = NavigationBarHelper.getNavigationBarHeight(it)
            // 仅在有导航栏的情况下调整
            if (navigationBarHeight > 0) {
                if (navigationBar != null) {
                    // 精确控制：为专用导航栏容器设置高度。
                    val params = navigationBar.layoutParams
                    params.height = navigationBarHeight
                    navigationBar.layoutParams = params
                    return
                }

                // Fallback: 对于使用根视图padding的简单情况
                container?.let {
                    it.setPadding(
                        it.paddingLeft,
                        it.paddingTop,
                        it.paddingRight,
                        it.paddingBottom + navigationBarHeight
                    )
                }

            }
        }


    }
}
