/*
 * Application class that binds the app context, registers startup modules and, in onAppCreated,
 * initializes routed services and applies the night-mode setting. The context is bound in
 * attachBaseContext and bound again in onCreate after the base setup, before the bootstrap runs.
 * registerModules checks storage first and then adds the modules in a fixed order.
 * setStrictModePolicy turns on every StrictMode thread and VM check, with logging as the only
 * penalty, so violations are recorded rather than crashing the app.
 */
package com.solvotec.palpal

import android.content.Context
import android.os.StrictMode
import androidx.appcompat.app.AppCompatDelegate
import app.adservice.TranslateAdServiceProvider
import app.base.BaseApplication
import app.base.SdkApplication
import app.boot.BootOption
import app.boot.Bootstrap
import app.boot.ContextBinder
import app.conv.ConvDataSource
import app.helper.GlobalServiceHelper
import app.helper.RouterHelper
import app.helper.SpHelper
import app.log.LogHelper
import app.startup.Initializable
import app.storage.RoomDbHelper
import app.version.callback.Initializable2
import app.version.callback.LoadingCallback
import app.web.HtmlViewBridge
import chat.ImInitTask
import ad.OuterAdApplication
import media.save.PicLangInitializer
import room.RoomStartupStep
import com.solvotec.palpal.splash.SplashActivity
import com.solvotec.palpal.transit.TransitActivity

class App : BaseApplication(){

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so binding here gives code that runs earlier
        // access to the context.
        ContextBinder.attach(this)
    }

    override fun registerModules() {
        RoomDbHelper.checkStorage()

        addModule(SdkApplication::class.java)
        addModule(RoomStartupStep::class.java)
        addModule(ImInitTask::class.java)
        addModule(OuterAdApplication::class.java)
    }

    fun setStrictModePolicy() {
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build()
        )
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build()
        )
    }

    override fun onCreate() {
        super.onCreate()

        ContextBinder.attach(this)

        Bootstrap.run()
        BootOption.update("")
    }

    override fun onTerminate() {
        super.onTerminate()
        LogHelper.logWarn("App", "onTerminate")
    }

    override fun onAppCreated() {
        // Every service lookup is null-safe, so a service the router cannot find simply skips its
        // init.
        RouterHelper.getService(HtmlViewBridge::class.java)?.init()
        RouterHelper.getService(Initializable::class.java)?.init()
        RouterHelper.getService(Initializable2::class.java)?.init()

        RouterHelper.getService(LoadingCallback::class.java)?.init()
        // This Initializable is a different type from the imported one, which is why the fully
        // qualified name is used.
        RouterHelper.getService(app.version.callback.Initializable::class.java)?.init()
        PicLangInitializer.init()
        GlobalServiceHelper.start()
        ConvDataSource.init()
        // Splash ads are not shown over the transit and splash screens
        RouterHelper.getService(TranslateAdServiceProvider::class.java)
            ?.getSplashAdManager()?.setActivityFilter { it is TransitActivity || it is SplashActivity }

        // Following the system setting overrides any stored choice; otherwise the saved preference
        // forces night mode on or off.
        if (SpHelper.isUseSystemDarkModelSetting()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        } else {
            AppCompatDelegate.setDefaultNightMode(if (SpHelper.isDarkModel()) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
