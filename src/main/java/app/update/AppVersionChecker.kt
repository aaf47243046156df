/*
 * Parses version JSON and sends an update either to AppUpdateHelper for in-app updates or to a
 * store prompt. checkAppVersion is the entry point: input that is empty or fails to parse stops
 * there, and in-app updates go to delegateCheck, which needs a non-empty url. Other updates reach
 * showUpdateDialog, which shows ignorable prompts at most once a day, using the last-shown time
 * kept in SpHelper. It also needs a ready top activity while the app is in the foreground.
 * openAppStore picks a store package, checks that it is installed, and falls back to a browser on
 * non-Google builds.
 */
package app.update

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import app.base.BaseApplication
import app.dialog.PopupDialog
import app.ext.isActivityReady
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.ui.binding.UpdateAppDialogBinding
import app.util2.ActivityUtils
import app.util2.RomInfoProvider
import com.solvotec.commonbase.constant.appPackageName
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.net.response.AppVersionInfo
import com.solvotec.mainland.AppUpdateHelper

/**
 * Keeps no state of its own; the only value it keeps between calls is the last-shown time, stored
 * through SpHelper.
 */
class AppVersionChecker : app.version.callback.AppVersionChecker {
    companion object {
        /**
         * Store package names; openAppStore checks that one is installed before passing it to
         * Intent.setPackage.
         */
        const val HUAWEI_MARKET_PKG = "com.huawei.appmarket" //华为
        const val XIAOMI_MARKET_PKG = "com.xiaomi.market" //小米
        const val BBK_APPSTORE_PKG = "com.bbk.appstore" //vivo
        const val GOOGLE_PLAY_PKG = "com.android.vending" //google play
        const val OPPO_MARKET_PKG = "com.oppo.market" //OPPO
        const val HEYTAP_MARKET_PKG = "com.heytap.market" //oppo、一加
        const val HONOR_MARKET_PKG = "com.hihonor.appmarket" //荣耀
        const val SAMSUNG_APPS_PKG = "com.sec.android.app.samsungapps" //三星

    }

    /**
     * Passes apkPath straight to AppUpdateHelper.installApp.
     */
    override fun downloadApk(apkPath: String) {
        AppUpdateHelper.installApp(apkPath)
    }

    /**
     * 检查 app 版本
     * @param versionData 版本数据
     * @param checkBySelf 是否自检
     */
    override fun checkAppVersion(versionData: String, checkBySelf: Boolean) {
        LogHelper.logInfo("AppVersionCheckProviderImpl","checkAppVersion：$versionData")
        // Empty input returns before parsing, and a null from JsonHelper.fromJson also returns, so
        // JSON that cannot be parsed shows nothing.
        if(versionData.isEmpty()){
            return
        }
        val appVersionInfo = JsonHelper.fromJson(versionData,AppVersionInfo::class.java)?:return
        // In-app updates go to delegateCheck; every other version info reaches the dialog.
        if(appVersionInfo.isInAppUpdate()){
            delegateCheck(appVersionInfo, checkBySelf)
            return
        }
        //弹出商店升级提示
        showUpdateDialog(appVersionInfo,checkBySelf)
    }

    /**
     * app 版本升级，交给 AppUpdateHelper 或跳转到应用市场
     * @param appVersion 版本数据
     */
    override fun showVersionInfo(appVersion: AppVersionInfo, enableInstall: Boolean) {
        // Unlike checkAppVersion, this skips the dialog: non-in-app updates go to the store at
        // once, and delegateCheck always gets checkBySelf false. enableInstall is not read.
        if(appVersion.isInAppUpdate()){
            delegateCheck(appVersion, false)
            return;
        }
        openAppStore(appVersion);
    }


    /**
     * 升级弹框
     * @param appVersionInfo 版本数据
     * @param checkBySelf 是否自检
     */
    fun showUpdateDialog(appVersionInfo: AppVersionInfo, checkBySelf: Boolean) {
        val spHelper = SpHelper
        val lastShowAppVersionTime = spHelper.getLastShowAppVersionTime()
        //是否是今天
        val isToday = TimeFormatHelper.isToday(lastShowAppVersionTime)
        //非自检时，可忽略的更新当天已弹过则不再弹
        if (!checkBySelf && appVersionInfo.canIgnore() && isToday) {
            return
        }

        // The dialog inflates from the top activity and attaches to it, so a missing or unready
        // activity ends the flow before the time is marked.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity == null || !topActivity.isActivityReady()) {
            LogHelper.logWarn( "AppVersionCheckProviderImpl","handleBySelfAction: top activity is null or is not alive")
            return
        }
        val isAppForeground  = ActivityUtils.isAppForeground(topActivity)
        // A background app also aborts before marking, so a later check can still show the prompt
        // today.
        if(!isAppForeground){
            LogHelper.logWarn( "handleBySelfAction","checkAppVersion: topActivity is not alive")
            return
        }
        // Marking before inflation means a failure below still counts as shown for today; the time
        // is marked again just before show().
        spHelper.markLastShowAppVersionTime()

        // When canIgnore is false, the ignore button is hidden and neither back nor an outside tap
        // dismisses the dialog, so the store button is the only action.
        val canIgnore = appVersionInfo.canIgnore()
        run {
            val viewBinding: UpdateAppDialogBinding =
                UpdateAppDialogBinding.inflate(topActivity.layoutInflater)
            viewBinding.tvVersionName.text = "v"+appVersionInfo.versionName
            viewBinding.tvUpdateIntroduce.movementMethod = ScrollingMovementMethod()
            viewBinding.tvUpdateIntroduce.text = appVersionInfo.updateContent
            viewBinding.tvIgnoreUpdate.visibility = if (!canIgnore) View.GONE else View.VISIBLE

            val createDialog = PopupDialog.Builder(topActivity, viewBinding.root)
                .setGravity(Gravity.CENTER) //设置gravity
                .setCancelable(canIgnore)
                .setCanceledOnTouchOutside(canIgnore)
                .create()

            viewBinding.tvIgnoreUpdate.setOnClickListener {
                createDialog.dismiss()
            }

            // The store button does not dismiss the dialog, so it stays open behind the store.
            viewBinding.tvToAppstore.setOnClickListener {
                openAppStore(appVersionInfo)
            }
            spHelper.markLastShowAppVersionTime()
            createDialog.show()

        }
    }

    /**
     * A null or empty url stops here, so AppUpdateHelper only receives version info that has a
     * download address; checkBySelf is passed through and the third argument is always false.
     */
    fun delegateCheck(appVersionInfo:AppVersionInfo,checkBySelf: Boolean) {
        val downloadUrl = appVersionInfo.url
        if (downloadUrl==null) {
            return
        }
        if (downloadUrl!!.isEmpty()) {
            return
        }
        AppUpdateHelper.checkAppVersion(appVersionInfo, checkBySelf, false)
    }

    /**
     * Returns true when PackageManager finds the package. NameNotFoundException is logged and
     * gives false; any other exception reaches the caller, where openAppStore's try block catches
     * it.
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun isPackageInstalled(packageName: String): Boolean {
        try {
            val packageManager: PackageManager = BaseApplication.getInstance().packageManager
            packageManager.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            LogHelper.logWarn( "AppVersionCheckProviderImpl","isAvailable: $packageName not found")
        }
        return false
    }

    fun openAppStore(appVersionInfo: AppVersionInfo) {
        // Empty means no store has been chosen; a ROM that matches none of the checks leaves it
        // empty, and the install check is then skipped.
        var appStorePackageName = ""
        // Google builds always start with Google Play; other builds take the first ROM check that
        // matches, in the order B, A, N, X.
        if (isGoogle()) {
            //google play
            appStorePackageName = GOOGLE_PLAY_PKG
        } else {
            //国内应用市场
            val romInfoProvider = RomInfoProvider
            if (romInfoProvider.isRomFeatureB()) {
                //小米
                appStorePackageName = XIAOMI_MARKET_PKG
            } else if (romInfoProvider.isRomFeatureA()) {
                //vivo
                appStorePackageName = BBK_APPSTORE_PKG
            } else if (romInfoProvider.isRomFeatureN()) {
                //华为
                appStorePackageName = HUAWEI_MARKET_PKG
            } else if (romInfoProvider.isRomFeatureX()) {
                //三星
                appStorePackageName = SAMSUNG_APPS_PKG
            }
        }
        // A missing or unready activity returns before any store lookup, because every launch
        // below starts from it.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity==null||!topActivity.isActivityReady()) {
            LogHelper.logWarn( "AppVersionCheckProviderImpl","toAppStore: top activity is null or is not alive")
            return
        }
        // Any exception below, including one from startActivity, goes to the catch, which retries
        // the browser route.
        try {
            //检查下 appStorePackageName 是否存在
            var mIsPkgAvailable = false
            if (appStorePackageName.isNotEmpty()) {
               mIsPkgAvailable = isPackageInstalled(appStorePackageName)
            }
            // Fallback when the first choice is missing or none was chosen: Honor market first,
            // then the OPPO and then the HeyTap market, tried only on ROMs matching V or U.
            if (!mIsPkgAvailable) {
                //荣耀
                if (isPackageInstalled(HONOR_MARKET_PKG)) {
                    appStorePackageName = HONOR_MARKET_PKG
                    mIsPkgAvailable = true
                }else{
                    // Reset so that the package launched later can only come from this fallback.
                    appStorePackageName = ""
                    //oppo
                    val romInfoProvider = RomInfoProvider
                    if (romInfoProvider.isRomFeatureV() || romInfoProvider.isRomFeatureU()) {
                        if (isPackageInstalled(OPPO_MARKET_PKG)) {
                            appStorePackageName = OPPO_MARKET_PKG
                            mIsPkgAvailable = true
                        } else if (isPackageInstalled(HEYTAP_MARKET_PKG)) {
                            appStorePackageName = HEYTAP_MARKET_PKG
                            mIsPkgAvailable = true
                        }
                    }
                }
            }
            // Opens the market details page for this app's own package, pinned to the chosen
            // store; FLAG_ACTIVITY_NEW_TASK is set on the intent.
            if (mIsPkgAvailable) {
                val uri = Uri.parse(
                    "market://details?id=" + appPackageName
                )
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage(appStorePackageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                topActivity.startActivity(intent)
                return
            }
            // Example: a non-Google build whose ROM matches no check, with no Honor market and no
            // V or U match, ends here and opens appVersionInfo.url. Google builds with no store
            // installed do nothing more.
            if (!isGoogle()) {
                val uri = Uri.parse(appVersionInfo.url)
                val browserIntent = Intent(Intent.ACTION_VIEW, uri)
                topActivity.startActivity(browserIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.logError( "AppVersionCheckProviderImpl","toAppStore failure " + e.message)
            //再尝试跳浏览器更新
            if (!isGoogle()) {
                try {
                    val uri = Uri.parse(appVersionInfo.url)
                    val browserIntent = Intent(Intent.ACTION_VIEW, uri)
                    topActivity.startActivity(browserIntent)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    LogHelper.logError( "AppVersionCheckProviderImpl","toAppStore failure second " + e2.message)
                }
            }
        }
    }
}
