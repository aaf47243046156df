/*
 * Loads a server-supplied list of operation popup configs once and caches it. It keeps each
 * config's last-shown server time as JSON in shared preferences, and shows at most one image popup
 * per check for the requested scene. getOperateDialog fetches the list in the app coroutine scope
 * if nothing is cached, reconciles the stored times with the fetched ids, then runs
 * checkShowOperateDialog on the main thread. Showing a popup records its time so that later checks
 * respect each config's interval, and tapping the image may redirect.
 */
package app.manager

import android.app.Activity
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import app.common.flow.StringUtils
import app.dialog.PopupDialog
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.helper.withMainContext
import app.image.loadImageSafe
import app.log.JsonHelper
import app.log.LogHelper
import app.model.OperateDialogConfigInfo
import app.model3.OperateDialogShowTime
import app.ui.binding.PicDialogBinding
import app.util2.ActivityUtils
import com.google.gson.reflect.TypeToken
import com.solvotec.commonbase.R
import com.solvotec.commonbase.base.activity.BaseKtActivity
import com.solvotec.commonbase.type.CoroutineRunTime
import netdata.NetData

object OperateDialogManager {

    private const val TAG = "OperateDialogManager"

    /**
     * Stays null until a fetch succeeds with a non-null list, so every getOperateDialog call
     * retries the fetch until then.
     */
    private var mOperateDialogConfigList: List<OperateDialogConfigInfo>? = null


    /**
     * A null scene only fills the cache and the stored times without showing anything, and the
     * check runs after the fetch block in the same coroutine.
     */
    fun getOperateDialog(scene:Int?){
        AppScopeHelper.launch {
            if (mOperateDialogConfigList == null){
                NetData.Config2.getSplashList().onSuccess {
                    val list = it?.getSplashList()
                    mOperateDialogConfigList = list
                    // Stored times are reconciled only on a fresh fetch, and never when the cached
                    // list is reused.
                    saveOperateShowTimes(list)
                }
            }
            if (scene != null){
                withMainContext { checkShowOperateDialog(scene) }
            }
        }
    }

    /**
     * Returns silently when the list is not loaded, and walks configs in list order, so earlier
     * matching configs win.
     */
    fun checkShowOperateDialog(type: Int) {
        LogHelper.logInfo(TAG, "mOperateDialogConfigList is null : ${mOperateDialogConfigList == null}")
        val config = mOperateDialogConfigList ?: return
        config.forEach { item ->
            val intervalTime = item.getIntervalSeconds()
            // With an interval, a config shows only if the last time plus the interval is before
            // the server time; for example, last shown 1000 with interval 3600 shows only once the
            // server time passes 4600.
            if (item.getShowPageList().contains(type)){
                // 有间隔时间则需要判断当前时间是否在上次显示时间之后intervalTime之后
                if (intervalTime == null || getLastShowTime(item.getId()) + intervalTime < TimeFormatHelper.getServerTimeSeconds()){
                    // A missing or backgrounded top activity skips only this item, and the loop
                    // goes on to later matching configs.
                    val topActivity = ActivityUtils.getTopActivity()
                    if (topActivity == null) {
                        LogHelper.logWarn(TAG, "checkShowOperateDialog: top activity is null")
                    } else {
                        // 看后台切换也判断
                        val appForeground = ActivityUtils.isAppForeground(topActivity)
                        if (appForeground){
                            // Only a BaseKtActivity with retainState waits until it is Resumed;
                            // any other activity gets an immediate attempt.
                            val baseHostAc = if (topActivity is BaseKtActivity && topActivity.acConfig?.retainState == true) topActivity else null
                            if (baseHostAc != null){
                                baseHostAc.runOnCoroutine(CoroutineRunTime.Resumed){
                                    showOperateDialog( item, type)
                                }
                            } else {
                                showOperateDialog( item, type)
                            }
                            // The loop stops here even if showOperateDialog later declines to
                            // show, so no other config is tried in this check.
                            return // 只要有一个弹出了，其他不再弹
                        }
                    }
                }
            }



        }
    }

    /**
     * Re-reads and re-parses the preference on every access and returns a new mutable list, empty
     * when the string is empty or parsing throws.
     */
    private val spOperateDialogShowTimeList: ArrayList<OperateDialogShowTime>
        get() {
            val operateShowString = SpHelper.getOperateDialogShowTime()
            val list = arrayListOf<OperateDialogShowTime>()
            LogHelper.logInfo(TAG, "operateShowString is empty: ${operateShowString.isEmpty()}")
            if (StringUtils.isNotEmpty(operateShowString)) {
                try {
                    val parseList = JsonHelper.fromJsonType(operateShowString, object : TypeToken<ArrayList<OperateDialogShowTime>>() {}.type) as ArrayList<OperateDialogShowTime>?
                    parseList?.let { list.addAll(it) }
                } catch (e: Exception) {
                    LogHelper.logError(TAG, "getSpOperateDialogShowTimeList error:" + e.message)
                    e.printStackTrace()
                }
            }
            return list
        }

    private fun getLastShowTime(id: Int):Long{
        // An id with no stored entry reads as 0, so its interval counts from zero and is normally
        // already elapsed.
        val showTime = spOperateDialogShowTimeList.find { it.operateId == id }?.lastShowTime ?: 0L
        return showTime
    }

    private fun isActivityAvailable(activity: Activity?): Boolean {
        // True for any activity that is not a BaseKtActivity, and for a BaseKtActivity only when
        // retainState is true.
        return !((activity is BaseKtActivity && activity.acConfig?.retainState != true))
    }

    /**
     * Writes one entry per fetched config, keeps the old time for ids already stored, leaves new
     * ids at the model default, and drops stored ids missing from the list; a null list stores an
     * empty list.
     */
    private fun saveOperateShowTimes(operateDialogConfigList: List<OperateDialogConfigInfo>?) {
        val newOperateShowTimeList = ArrayList<OperateDialogShowTime>()
        // 现有本地存储列表
        val spOperateShowTimes = spOperateDialogShowTimeList
        val spIds = spOperateShowTimes.map { it.operateId }

        if (operateDialogConfigList != null) {
            for (operateItem in operateDialogConfigList) {
                val operateShowTime = OperateDialogShowTime()
                operateShowTime.operateId = operateItem.getId()
                if (spIds.contains(operateItem.getId())){
                    val lastShowTime = spOperateShowTimes.find { it.operateId == operateItem.getId() }?.lastShowTime ?: 0L
                    operateShowTime.lastShowTime = lastShowTime
                }
                newOperateShowTimeList.add(operateShowTime)
            }
        }
        SpHelper.setOperateDialogShowTime(JsonHelper.toJson(newOperateShowTimeList))
    }

    /**
     * Only updates entries already in storage, so an id never written by saveOperateShowTimes gets
     * no recorded time.
     */
    private fun recordShowTime(id: Int) {
        val newOperateShowTimeList = ArrayList<OperateDialogShowTime>()
        spOperateDialogShowTimeList.forEach { timeItem ->
            if (id == timeItem.operateId) {
                timeItem.lastShowTime = TimeFormatHelper.getServerTimeSeconds()
            }
            newOperateShowTimeList.add(timeItem)
        }
        SpHelper.setOperateDialogShowTime(JsonHelper.toJson(newOperateShowTimeList))
    }

    // region 弹窗
    private fun showOperateDialog(item: OperateDialogConfigInfo, scene: Int) {
        // The top activity, foreground state and availability are checked again because a deferred
        // call may run later against a different activity.
        LogHelper.logInfo(TAG, "showDialog id: ${item.getId()}")
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity == null) {
            LogHelper.logWarn(TAG, "showDialog: top activity is null")
            return
        }
        if (!ActivityUtils.isAppForeground(topActivity)) return
        if (!isActivityAvailable(topActivity)) return

        val viewBinding = PicDialogBinding.inflate(topActivity.layoutInflater)
        viewBinding.ivPic.adjustViewBounds = true
        viewBinding.ivPic.loadImageSafe(
            item.getImageUrl(),
            placeHolder = R.drawable.ic_default_banner,
            errorHolder = R.drawable.ic_default_banner
        )

        // Back press and outside touches close the dialog without going through
        // onDialogCloseClick.
        val builder = PopupDialog.Builder(topActivity, viewBinding.root)
            .setGravity(Gravity.CENTER)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setFullScreen(true)
            .setDimAmount(0.5f)

        val popupDialog = builder.create()

            viewBinding.ivPic.setOnClickListener {
                onDialogConfirmClick(popupDialog, item, topActivity, it)
            }

            viewBinding.close.setOnClickListener {
                onDialogCloseClick(popupDialog, it)
            }



        // The show event is reported with the scene that triggered the check.
        popupDialog.setOnShowListener {
            onDialogShowListener(item, scene, it)

        }

        popupDialog.show()
        // The time is recorded right after show() is called, not when the show listener fires.
        recordShowTime(item.getId())
    }

    private fun onDialogShowListener(item: OperateDialogConfigInfo, scene: Int, dialog: DialogInterface?) {
        EventReporter.reportOperationDialogShow(item.getId(), scene)
    }

    private fun onDialogCloseClick(popupDialog: PopupDialog, view: View?) {
        popupDialog.dismiss()
    }


    /**
     * The dialog is dismissed before any redirect, and an empty URL or a redirect type that is
     * neither one nor zero leads to no navigation.
     */
    private fun onDialogConfirmClick(popupDialog: PopupDialog, item: OperateDialogConfigInfo, topActivity: Activity, view: View?) {
        popupDialog.dismiss()
        if (item.getRedirectUrl().isEmpty()) {
            return
        }
        if (item.isRedirectTypeOne()) {
            RouterHelper.handleRedirect(topActivity, item.getRedirectUrl())
        } else if (item.isRedirectTypeZero()) {
            RouterHelper.openSplashTransit(topActivity, item.getRedirectUrl())
        }
    }


// endregion
}
