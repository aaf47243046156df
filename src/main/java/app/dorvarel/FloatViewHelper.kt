/*
 * Adds a floating view to an activity's content FrameLayout and removes it again, recognizing the
 * float among that layout's direct children by its DorvaRelView type. attachFloatView adds the
 * view only when the app is in the foreground and no DorvaRelView is already there.
 * detachFloatView removes the view from its own parent or, lacking one, falls back to
 * detachActivityFloat on the top activity. show leaves attaching to DorvaRelHelper.attachTo. The
 * attach and detach methods catch and log exceptions instead of passing them on.
 */
package app.dorvarel

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import app.ext.ActivityExt
import app.log.LogHelper
import app.util2.ActivityUtils
import com.solvotec.room.weight.DorvaRelView

/**
 * 视频窗助手类
 * 负责视频窗口的添加和移除操作
 */
object FloatViewHelper {
    const val TAG = "FloatViewHelper"
    
    /**
     * 将视频窗添加到Activity
     * @param activity 目标Activity
     * @param view 要添加的视图
     */
    fun attachFloatView(activity: Activity, view: ViewGroup?) {
        LogHelper.instance.logInfo(TAG, "attach ${activity.localClassName} (view == null): ${view == null}")
        // A null view is logged above and then ignored.
        view ?: return
        try {
            // 检查activity是否在前台运行
            if (!ActivityUtils.isAppForeground(activity)) {
                LogHelper.instance.logInfo(TAG, "attach float view in activity but activity not alive")
                return
            }

            // Only direct children of the content FrameLayout are checked, so a DorvaRelView
            // nested deeper is not found.
            val contentView = activity.window?.decorView?.findViewById<FrameLayout>(android.R.id.content)
            val floatView: View? = contentView?.let {
                contentView.children.firstOrNull {
                    it is DorvaRelView
                }
            }
            // 已存在视频窗时不再重复添加
            if (floatView != null) {
                return
            }

            (view.parent as? ViewGroup)?.removeView(view)
            // The view is taken off any earlier parent first because addView throws for a view
            // that already has one; if contentView is null the view ends up attached nowhere.
            contentView?.addView(view)
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.instance.logError(TAG, "attach float view in activity error = ${e.message}")
        }
    }
    /** Shows the floating room view, if a room is floating, on [activity]. */
    fun show(activity: Activity) {
        DorvaRelHelper.attachTo(activity)
    }

    /**
     * 将视频窗从指定Activity中移除
     * @param activity 指定的Activity
     */
    fun detachActivityFloat(activity: Activity) {
        LogHelper.instance.logInfo(TAG, "detach ${activity.localClassName}")
        try {
            // 尝试从当前Activity中移除已添加的视频窗
            val contentView = activity.window?.decorView?.findViewById<FrameLayout>(android.R.id.content)
            // Only the first DorvaRelView among the content children is removed; any further ones
            // stay attached.
            val floatView = contentView?.let {
                contentView.children.firstOrNull {
                    it is DorvaRelView
                }
            }
            // When no DorvaRelView is found, nothing is removed and nothing is logged.
            if (floatView != null) {
                LogHelper.instance.logInfo(TAG, "detach activity floatView success")
                contentView?.removeView(floatView)
            }
        } catch (e: Exception) {
            LogHelper.instance.logError("CatchUtils", "detach float view in activity failure error = ${e.message}")
        }
    }

    /**
     * 将视频窗从其父视图中移除
     * @param floatView 视频窗视图
     */
    fun detachFloatView(floatView: ViewGroup) {
        LogHelper.instance.logInfo(TAG, "detach floatView")
        try {
            // 若topActivity为null或activity未准备好
            val topActivity = ActivityUtils.getTopActivity()
            // Without a ready top activity nothing is detached, even when floatView has a parent
            // of its own.
            if (topActivity == null || !ActivityExt.isActivityReady(topActivity)) {
                LogHelper.instance.logWarn(TAG, "detach: topActivity is null or is not alive")
                return
            }

            // Direct removal works in whichever activity holds the view; the fallback removes the
            // top activity's first DorvaRelView, which need not be floatView.
            if (floatView.parent is ViewGroup) {
                (floatView.parent as ViewGroup).removeView(floatView)
            } else {
                // 尝试从当前Activity中移除已添加的视频窗
                detachActivityFloat(topActivity)
                LogHelper.instance.logInfo(TAG, "detach floatView failure parent is not ViewGroup")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.instance.logError(TAG, "detach float view error = ${e.message}")
        }
    }
}
