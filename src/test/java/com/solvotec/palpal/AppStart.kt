package com.solvotec.palpal

import android.app.Activity
import android.content.Intent
import android.os.Environment
import java.io.File
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvotec.palpal.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import java.util.concurrent.TimeUnit

/**
 * The host's part of a start, as a device would do it: the manifest's Application is created,
 * the launcher activity is launched, and what its screen shows and where it leads are printed.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // With no server set, the stand-in server (stubs/appserver) is started on this machine.
        if (System.getProperty("app.api.host") == null && System.getenv("APP_API_HOST") == null) {
            System.setProperty("app.api.host", appserver.AppServer().start().url)
        }
        println("server: " + app.api.AppConfig.getApiHostUrl())
        println("application: " + RuntimeEnvironment.getApplication().javaClass.name)
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        var hops = 0
        while (intent != null && hops++ < 3) {
            val next = show(launch(intent))
            intent = next
        }
    }

    companion object {
        /**
         * Launches the activity an intent names and lets its work run, on the main thread and on
         * the app's background threads, until it starts another screen or finishes (at most 10 s).
         */
        fun launch(intent: Intent): Activity {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            for (step in 0 until 100) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                if (activity.isFinishing || app.peekNextStartedActivity() != null) break
                Thread.sleep(100)
            }
            return activity
        }

        /** The host's part for storage: the device's data partition is this machine's disk. */
        fun hostStorage() {
            val disk = File(System.getProperty("java.io.tmpdir"))
            val block = ShadowStatFs.BLOCK_SIZE
            ShadowStatFs.registerStats(
                Environment.getDataDirectory(), (disk.totalSpace / block).toInt(),
                (disk.freeSpace / block).toInt(), (disk.usableSpace / block).toInt()
            )
        }

        /** Prints the activity's visible views and texts; returns the intent it started next. */
        fun show(activity: Activity): Intent? {
            println("screen: " + activity.javaClass.name + (if (activity.isFinishing) " (finishing)" else ""))
            printTree(activity.window.decorView, "  ")
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            println("leads to: " + (next?.component?.className ?: "nothing yet"))
            return next
        }

        fun printTree(view: View, indent: String) {
            if (view.visibility != View.VISIBLE) return
            val id = if (view.id ushr 24 == 0x7f) try {
                " #" + view.resources.getResourceEntryName(view.id)
            } catch (e: Exception) { "" } else ""
            val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
            println(indent + view.javaClass.simpleName + id + text)
            if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
        }
    }
}
