package com.solvotec.palpal

import android.content.Intent
import com.solvotec.login.login.LoginActivity
import com.solvotec.palpal.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start: the manifest's Application is App, and on a first start the launcher screen leads to login. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstStartLeadsFromTheLauncherToLogin() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val splash = AppStart.launch(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)
        )
        assertTrue(splash.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
