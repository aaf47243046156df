package com.solvotec.user

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import app.helper.RouterHelper
import app.helper.SpHelper
import app.log.AppLangHelper
import appserver.AppServer
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.login.SignIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The settings against the stand-in server: teen mode, hidden online, notices, anti-harassment, translate and app language, float window, dark mode, version check, log submit, changing the phone, real name, deleting the account. */
@RunWith(RobolectricTestRunner::class)
class SettingsServerTest {

    private lateinit var server: AppServer
    private val opened = mutableListOf<Activity>()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = AppServer().start()
        System.setProperty("app.api.host", server.url)
    }

    @After
    fun tearDown() {
        // A screen the app recreated (a night mode change) is already gone.
        InstrumentationRegistry.getInstrumentation().run { opened.filterNot { it.isDestroyed }.forEach { callActivityOnPause(it); callActivityOnStop(it); callActivityOnDestroy(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        SignIn.endAppWork()
        // The network receiver is one per process, registered with this test's app: the next app starts without its listeners.
        SignIn.clearNetworkListeners()
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.stop()
        SignIn.assertAllAnswered(server)
        println("asked: " + server.asked.distinct())
    }

    /** Signs a number in as a user does: the phone page sends the code, the code page takes it; answers the identity. */
    private fun signIn(mobile: String): String {
        RouterHelper.openInputPhone(app)
        val phone = open(com.solvotec.login.login.phone.InputPhoneActivity::class.java)
        val phoneViews = binding<app.ui.binding4.ProfileEditBinding>(phone)
        // Next sends the code only with a dial code, which the page's region load sets.
        idle { phoneViews.tvAreaCode.text.isNotEmpty() }
        phoneViews.etPhoneNumber.setText(mobile)
        SignIn.tap(phoneViews.tvNext)
        idle { server.state.smsCodes[mobile] != null && shadowOf(app).peekNextStartedActivity() != null }
        val page = open(com.solvotec.login.login.code.InputCodeActivity::class.java)
        binding<app.ui.binding4.PasswordLoginBinding>(page).pivCode.setText(server.state.smsCodes[mobile])
        // Signed in, the code page goes on (to the profile steps or home); those screens are not this walk's.
        idle { UserInfoManager.getAccessToken().isNotEmpty() && shadowOf(app).peekNextStartedActivity() != null }
        landed.clear()
        while (shadowOf(app).nextStartedActivity?.also { landed += it.component?.className.orEmpty() } != null) Unit
        return server.state.tokens[UserInfoManager.getAccessToken()]!!
    }

    // The screens the code page went on to at the last sign-in.
    private val landed = mutableListOf<String>()

    /** The intent that started [cls], waiting for it past screens started before (home, late). */
    private fun started(cls: Class<*>): Intent? {
        var intent: Intent? = null
        idle {
            intent = shadowOf(app).nextStartedActivity
            while (intent != null && intent!!.component?.className != cls.name) intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        return intent
    }

    /** Opens the screen the app started last as [cls], waiting for it past screens started before (home, late). */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls, started(cls)).setup().get().also { opened += it }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text of the last toast (the app draws its toasts as a text view). */
    private fun toast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /** A screen's view binding (its lazy `binding` property). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(owner: Any): T = (owner.javaClass.getDeclaredField("binding\$delegate").apply { isAccessible = true }.get(owner) as Lazy<*>).value as T

    /** A screen's private field [name] (e.g. what its first load stored). */
    private fun field(owner: Any, name: String): Any? = generateSequence<Class<*>>(owner.javaClass) { it.superclass }
        .first { c -> c.declaredFields.any { it.name == name } }.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /** Lets the app's half-second tap debounce pass, as between a user's taps. */
    private fun settle() {
        val from = System.currentTimeMillis()
        idle { System.currentTimeMillis() - from > 600 }
        // The debounce reads the device's clock, which moves only as the looper is idled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /**
     * Waits for what a night mode change does to the open screens: each one that doesn't take [change] (an
     * ActivityInfo.CONFIG_ bit) itself, by its manifest entry, is recreated, and the app posts each recreate.
     */
    private fun recreated(change: Int) = idle {
        opened.all { it.isDestroyed || app.packageManager.getActivityInfo(it.componentName, 0).configChanges and change != 0 }
    }

    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            } catch (e: IllegalArgumentException) {
                // The network receiver is a process-wide singleton registered by an earlier test's app.
                if (e.message?.startsWith("Receiver not registered") != true) throw e
            }
            Thread.sleep(20)
        }
    }

    @Test
    fun teenModePasswordSetThenClose() {
        val me = signIn("13900000001")
        RouterHelper.openTeenMode(app)
        val teen = open(com.solvotec.user.teen_mode.TeenModeActivity::class.java)
        // No password yet: the switch leads to setting one, typed twice (once the page has the server's answer).
        idle { server.asked.contains("Adolescent.HasPwd") && field(teen, "pwdSet") == false }
        SignIn.tap(binding<app.binding4.ToolbarTextsBinding>(teen).tvTeenModeSwitch)
        idle { shadowOf(app).peekNextStartedActivity() != null }
        val set = open(com.solvotec.user.teen_mode.pwd.SetTeenModePwdActivity::class.java)
        binding<app.binding4.PasswordInputBinding>(set).passwordInput.setText("1234")
        binding<app.binding4.PasswordInputBinding>(set).confirmInput.setText("1234")
        idle { SpHelper.isTeenMode() }
        assertEquals("1234", server.settings.teenPasswords[me])
        assertTrue(SpHelper.isTeenMode())

        // Teen mode on, the app went home; that screen is not this walk's.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // The teen mode page now offers the forgotten-password page.
        RouterHelper.openTeenMode(app)
        val forget = binding<app.binding4.ToolbarTextsBinding>(open(com.solvotec.user.teen_mode.TeenModeActivity::class.java)).tvForgetPwd
        assertEquals(View.VISIBLE, forget.visibility)
        SignIn.tap(forget)
        open(com.solvotec.user.teen_mode.ForgetTeenModePwdActivity::class.java)
        // Changing it: the current password first, then the new one twice.
        RouterHelper.openModifyTeenModePwd(app)
        val verify = open(com.solvotec.user.teen_mode.pwd.ModifyTeenModePwdActivity::class.java)
        binding<app.binding4.PasswordInputBinding4>(verify).pivPwd.setText("1234")
        idle { shadowOf(app).peekNextStartedActivity() != null }
        val change = open(com.solvotec.user.teen_mode.pwd.SetTeenModePwdActivity::class.java)
        binding<app.binding4.PasswordInputBinding>(change).passwordInput.setText("5678")
        binding<app.binding4.PasswordInputBinding>(change).confirmInput.setText("5678")
        idle { server.settings.teenPasswords[me] == "5678" }
        assertEquals("5678", server.settings.teenPasswords[me])

        // Closing: a wrong password is refused, the right one turns teen mode off.
        RouterHelper.openCloseTeenMode(app)
        val close = open(com.solvotec.user.teen_mode.CloseTeenModeActivity::class.java)
        val input = binding<app.binding4.PasswordInputBinding3>(close).passwordInput
        input.setText("9999")
        idle { toast() == "wrong password" }
        assertEquals("wrong password", toast())
        assertTrue(SpHelper.isTeenMode())
        input.setText("5678")
        idle { !SpHelper.isTeenMode() }
        assertTrue(!SpHelper.isTeenMode())
    }

    @Test
    fun hiddenOnlineIsForVip() {
        signIn("13900000002")
        RouterHelper.openHideOnlineSetting(app)
        val page = open(com.solvotec.user.setting.online.HiddenOnlineSettingActivity::class.java)
        // The tap asks for the opposite of the switch the page's load sets: it waits for that load.
        idle { server.asked.contains("v4.User.GetInfo") && field(page.mPresenter, "loadSuccess") == true }
        SignIn.tap(page.findViewById<View>(R.id.clickView))
        // Not a VIP: refused with 16000, and the VIP page opens.
        idle { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("hidden online is for VIP members", toast())
        assertEquals(com.solvotec.user.vip.BuyVipActivity::class.java.name, shadowOf(app).peekNextStartedActivity()?.component?.className)
        assertTrue(!binding<app.binding4.SettingsSwitchBinding2>(page).switchButton.isChecked)
    }

    /** The settings screen, opened as the "mine" page opens it. */
    private fun openSettings(): Pair<com.solvotec.user.setting.SettingActivity, app.binding4.AppSettingsBinding> {
        RouterHelper.openSetting(app)
        val page = open(com.solvotec.user.setting.SettingActivity::class.java)
        return page to binding(page)
    }

    @Test
    fun noticesAndAntiHarassKept() {
        val me = signIn("13900000005")
        val (_, rows) = openSettings()
        // Notices: switching off new followers and likes from no one are saved, and shown on the next visit.
        SignIn.tap(rows.itvMessageNotification)
        val notices = open(com.solvotec.user.notification.PushNotificationActivity::class.java)
        val views = binding<app.binding4.CommonToolbarBinding>(notices)
        // The switches answer the user only after the page's first load has set them.
        idle { "User.GetNoticeConfig" in server.asked && field(notices, "mFirstLoad") == false && views.thirdSwitch.isChecked }
        // Notifications off: the page hides the rows and switches shown while they are on; on again, it shows them.
        views.fourthSwitch.isChecked = false
        idle { server.settings.notices[me]?.first == 0 && !views.itvGetMomentsLikes.isShown }
        assertTrue(views.fourthSwitch.isShown && !views.itvGetMomentsLikes.isShown && !views.thirdSwitch.isShown && !views.tvChatNotificationsSubtitle.isShown)
        views.fourthSwitch.isChecked = true
        idle { server.settings.notices[me]?.first == 1 && views.thirdSwitch.isShown }
        views.thirdSwitch.isChecked = false
        idle { server.settings.notices[me]?.second?.get("followed")?.asInt == 0 }
        SignIn.tap(views.itvGetMomentsLikes)
        // The choices' dialog: its fourth text is "no one".
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        SignIn.tap(ShadowDialog.getLatestDialog().findViewById<View>(2131299282))
        idle { server.settings.notices[me]?.second?.get("moment_like")?.asInt == 0 && server.settings.notices[me]?.second?.get("followed")?.asInt == 0 }
        assertEquals(0, server.settings.notices[me]!!.second.get("moment_like").asInt)
        settle()
        SignIn.tap(rows.itvMessageNotification)
        val again = binding<app.binding4.CommonToolbarBinding>(open(com.solvotec.user.notification.PushNotificationActivity::class.java))
        val nobody = notices.getString(com.solvotec.user.R.string.noble_privilege_name_0)
        idle { again.tvGetMomentsLikes.text.toString() == nobody }
        assertTrue(again.fourthSwitch.isChecked && !again.thirdSwitch.isChecked && again.firstSwitch.isChecked)
        assertEquals(nobody, again.tvGetMomentsLikes.text.toString())

        // Anti-harassment: off at first; on, it lasts the server's 7 days.
        SignIn.tap(rows.itvAntiHarassSetting)
        val harassPage = open(com.solvotec.user.anti_harass.AntiHarassActivity::class.java)
        val harass = binding<app.binding4.ToolbarSettingsBinding>(harassPage)
        val days = app.getString(com.solvotec.user.R.string.settings_anti_harass_null_data_des).substringBefore("%")
        // The switch saves only after the page's first load has set it.
        idle { harass.tvAntiHarassTime.text.startsWith(days) && field(harassPage, "firstLoad") == false }
        assertTrue(!harass.switchButton.isChecked)
        // Off, its direct-message and moment rows are hidden; on, they show.
        val harassRows = listOf(harass.itvDirectMessage, harass.tvDirectMessageTip, harass.itvMoment, harass.tvMomentTip)
        idle { harassRows.none { it.isShown } }
        assertTrue(harassRows.none { it.isShown })
        // Off, the tip tells the days turning it on gives.
        assertTrue(harass.text3.text.toString(), harass.text3.text.endsWith(" 7"))
        harass.switchButton.isChecked = true
        idle { server.settings.harass[me]?.get("open") == 1 && harass.tvAntiHarassTime.text.endsWith(" 7") }
        assertTrue(harass.tvAntiHarassTime.text.toString(), harass.tvAntiHarassTime.text.endsWith(" 7"))
        idle { harassRows.all { it.isShown } }
        assertTrue(harassRows.all { it.isShown })
    }

    @Test
    fun translateLanguageAndVersionCheckFromSettings() {
        val me = signIn("13900000006")
        val (_, rows) = openSettings()
        // None chosen yet: the list opens with nothing picked; English is picked and confirmed.
        SignIn.tap(rows.itvTranslateSetting)
        val langs = open(com.solvotec.user.translate.SetTranslateLangActivity::class.java)
        val list = binding<app.binding4.ListPageBinding>(langs)
        idle { list.recyclerView.childCount == 3 }
        val english = (list.recyclerView.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            .indexOfFirst { (it as com.solvotec.commonbase.entity.LanguageInfo).id == 2 }
        SignIn.tap(list.recyclerView.getChildAt(english))
        // The toolbar's confirm text.
        SignIn.tap(langs.findViewById<View>(2131299549))
        idle { server.settings.translateLangs[me] != null && langs.isFinishing }
        assertEquals(2, server.settings.translateLangs[me])
        // The next visit opens the list with it picked (a tap past the app's half-second debounce, as a user's comes).
        settle()
        SignIn.tap(rows.itvTranslateSetting)
        assertEquals(2, started(com.solvotec.user.translate.SetTranslateLangActivity::class.java)?.getIntExtra("checked_native_lang", 0))

        // About: checking for a new version; this server knows none newer.
        settle()
        SignIn.tap(rows.itvAboutApp)
        @Suppress("UNCHECKED_CAST")
        val aboutPage = open(Class.forName("com.solvotec.user.about.AboutAppActivity") as Class<Activity>)
        val about = binding<app.binding4.AvatarToolbarBinding>(aboutPage)
        SignIn.tap(about.tvCheckUpdate)
        idle { toast() == "already the latest version" }
        assertEquals("already the latest version", toast())
    }

    @Test
    fun changePhoneWithCodeToOwnNumber() {
        val me = signIn("13900000007")
        val (_, rows) = openSettings()
        SignIn.tap(rows.itvAccountManage)
        val account = open(com.solvotec.user.account.AccountActivity::class.java)
        // The page takes taps only once its account load has come back.
        idle { "v1.UserService.GetUserAccount" in server.asked && field(account, "accountInfo") != null }
        SignIn.tap(account.binding.itvPhoneNumber)
        fun button(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it), text) } }
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        SignIn.tap(button(ShadowDialog.getLatestDialog().window!!.decorView, account.getString(com.solvotec.user.R.string.vue293)))
        // The code goes to the number bound now; a wrong one is refused.
        val verify = open(com.solvotec.user.account.bind.VerifyPhoneActivity::class.java)
        val code = binding<app.ui.binding6.PasswordSetupBinding>(verify)
        SignIn.tap(code.fourthText)
        idle { server.state.smsCodes["13900000007"] != null }
        code.passwordInput.setText("0000")
        idle { toast() == "wrong verification code" }
        assertEquals("wrong verification code", toast())
        code.passwordInput.setText(server.state.smsCodes["13900000007"])
        // Verified, the new number gets its own code, and is bound.
        val bind = open(com.solvotec.user.account.bind.BindPhoneActivity::class.java)
        val phone = binding<app.binding4.ToolbarSearchBinding>(bind)
        phone.etPhone.setText("13900000017")
        SignIn.tap(phone.tvNext)
        val page = open(com.solvotec.user.account.bind.VerifyBindPhoneCodeActivity::class.java)
        idle { server.state.smsCodes["13900000017"] != null }
        binding<app.ui.binding6.PasswordInputBinding2>(page).pivCode.setText(server.state.smsCodes["13900000017"])
        idle { UserInfoManager.getPhoneNumber() == "13900000017" }
        assertEquals("13900000017", server.state.users[me]!!["mobile"])
        assertEquals("13900000017", UserInfoManager.getPhoneNumber())
    }

    @Test
    fun realNameAuthentication() {
        val me = signIn("13900000004")
        RouterHelper.openAuthenticateName(app, false)
        val page = open(com.solvotec.user.account.authentication.AuthenticationActivity::class.java)
        val form = binding<app.binding4.EditProfileBinding>(page)
        // An id number whose check character is wrong is refused, with the server's reason.
        form.input2.setText("张三")
        form.input1.setText("110105194912310021")
        SignIn.tap(form.tvSubmitButton)
        val tapped = System.currentTimeMillis()
        idle { form.tvErrorMessage.text.toString() == "name and id number do not match" }
        assertEquals("name and id number do not match", form.tvErrorMessage.text.toString())
        assertTrue(server.settings.realNames[me] == null)
        // A well-formed one passes and is kept.
        form.input1.setText("11010519491231002X")
        // The button takes one tap per half second (the app's debounce), as a user's second tap would come.
        idle { System.currentTimeMillis() - tapped > 600 }
        SignIn.tap(form.tvSubmitButton)
        idle { form.firstGroup.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, form.firstGroup.visibility)
        assertEquals("张三" to "11010519491231002X", server.settings.realNames[me])
    }

    @Test
    fun deleteAccountWithReason() {
        // A user whose register steps are done.
        server.state.users["100911"] = mutableMapOf("identity" to "100911", "mobile" to "13900000003", "nick_name" to "Ada", "gender" to 2,
            "head_url" to server.fileUrl("Ada.png"), "nationality" to 86, "skilled_language" to listOf(mapOf("id" to 1, "main_name" to "Chinese")),
            "learn_language" to listOf(mapOf("id" to 2, "main_name" to "English")))
        val me = signIn("13900000003")
        assertTrue(landed.toString(), com.solvotec.login.register.SubmitBasicInfoActivity::class.java.name !in landed)
        // From the account page: a tap ticks the notice's box and another unticks it; Delete goes on only while it is ticked.
        SignIn.tap(openSettings().second.itvAccountManage)
        val account = open(com.solvotec.user.account.AccountActivity::class.java)
        idle { "v1.UserService.GetUserAccount" in server.asked && field(account, "accountInfo") != null }
        SignIn.tap(account.binding.itvDeleteAccount)
        val notice = binding<app.binding4.ProfileSettingsBinding>(open(com.solvotec.user.account.delete.DeleteAccountActivity::class.java))
        SignIn.tap(notice.cbNotice)
        assertTrue(notice.cbNotice.isChecked)
        settle()
        SignIn.tap(notice.cbNotice)
        assertTrue(!notice.cbNotice.isChecked)
        SignIn.tap(notice.tvDeleteAccount)
        val agree = app.getString(com.solvotec.user.R.string.please_read_and_agree_the_agreement)
        idle { toast() == agree }
        assertEquals(agree, toast())
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        settle()
        SignIn.tap(notice.cbNotice)
        SignIn.tap(notice.tvDeleteAccount)
        val page = open(com.solvotec.user.account.delete.DeleteAccountReasonActivity::class.java)
        val views = page.javaClass.getDeclaredField("contentBinding\$delegate").apply { isAccessible = true }.get(page) as Lazy<*>
        val list = (views.value as app.binding4.ToolbarListBinding4).recyclerView
        idle { texts(list).contains("I do not use the app any more") }
        assertTrue(texts(list).toString(), texts(list).contains("I do not use the app any more"))
        // A reason is picked and confirmed: the account goes, with its session, and the login page opens.
        SignIn.tap(list.getChildAt(1))
        SignIn.tap((views.value as app.binding4.ToolbarListBinding4).toolbar.getConfirmView())
        idle { server.settings.deletions[me] != null && UserInfoManager.getAccessToken().isEmpty() }
        assertEquals("I do not use the app any more", server.settings.deletions[me])
        assertTrue(server.state.tokens.values.none { it == me })
        assertEquals("", UserInfoManager.getAccessToken())
        // The account is gone: its number signs in afterwards (from the login page that opened) as a new user, who registers, with a new identity.
        assertTrue(started(com.solvotec.login.login.LoginActivity::class.java) != null)
        val again = signIn("13900000003")
        assertTrue(landed.toString(), com.solvotec.login.register.SubmitBasicInfoActivity::class.java.name in landed)
        assertTrue(again != me)
    }

    @Test
    fun floatWindowSwitchFollowsThePermission() {
        signIn("13900000008")
        val (_, rows) = openSettings()
        SignIn.tap(rows.itvFloatWindow)
        val page = open(com.solvotec.user.float_window.FloatWindowSettingActivity::class.java)
        // Not granted: the switch is off, and a tap leads to the system's settings for this app.
        assertTrue(!page.binding.switchBt.isChecked)
        SignIn.tap(page.binding.lineBottom)
        idle { shadowOf(app).peekNextStartedActivity() != null }
        val system = shadowOf(app).nextStartedActivity
        assertTrue(system.action, system.action!!.startsWith("android.settings."))
        assertEquals("package:" + app.packageName, system.dataString)
        // Granted there, the page shows it on return.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(android.Manifest.permission.SYSTEM_ALERT_WINDOW)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(page); callActivityOnResume(page) }
        assertTrue(page.binding.switchBt.isChecked)
    }

    @Test
    fun darkModeChosenIsKeptAndSent() {
        val me = signIn("13900000009")
        val (_, rows) = openSettings()
        SignIn.tap(rows.itvDarkModel)
        val page = open(com.solvotec.user.setting.dark.DarkModelSettingActivity::class.java)
        val views = binding<app.binding4.SettingsSwitchBinding>(page)
        // Light at first; dark is picked and confirmed.
        assertTrue(!views.toolbar.getConfirmView().isEnabled)
        SignIn.tap(views.textView1)
        assertTrue(views.toolbar.getConfirmView().isEnabled)
        SignIn.tap(views.toolbar.getConfirmView())
        recreated(ActivityInfo.CONFIG_UI_MODE)
        idle { server.settings.dark[me] != null }
        assertTrue(SpHelper.isDarkModel())
        assertEquals("true", server.settings.dark[me])
    }

    @Test
    fun appLanguageSwitchedFromSettings() {
        // A user whose register steps are done (the app opens its own links for such a user only).
        server.state.users["100910"] = mutableMapOf("identity" to "100910", "mobile" to "13900000010", "nick_name" to "Lin", "gender" to 2,
            "birthday" to "2000-05-06", "head_url" to server.fileUrl("Lin.png"), "nationality" to 86,
            "skilled_language" to listOf(mapOf("id" to 1, "main_name" to "Chinese", "short_name" to "zh")),
            "learn_language" to listOf(mapOf("id" to 2, "main_name" to "English", "short_name" to "en", "practised" to 2)))
        signIn("13900000010")
        val (_, rows) = openSettings()
        SignIn.tap(rows.itvLang)
        val page = open(com.solvotec.user.lang.AppLangActivity::class.java)
        val views = binding<app.binding4.ScrollableToolbarBinding>(page)
        try {
            // The language in use is checked; Japanese is picked and confirmed.
            assertEquals(View.VISIBLE, views.imageView3.visibility)
            SignIn.tap(views.divider5)
            SignIn.tap(views.toolbar.getConfirmView())
            // Applied, the app reopens at its "mine" tab, with the relation names fetched again.
            open(com.solvotec.home.HomeActivity::class.java)
            assertEquals("ja", AppLangHelper.getCurrentLang())
            assertTrue("Relationship" in server.asked)
            // Home opens the page's link to the settings, by the app's transit page, in Japanese.
            open(com.solvotec.palpal.transit.TransitActivity::class.java)
            val settings = open(com.solvotec.user.setting.SettingActivity::class.java)
            assertEquals("ja", settings.resources.configuration.locales[0].language)
            assertEquals(View.VISIBLE, binding<app.binding4.AppSettingsBinding>(settings).itvLang.visibility)
        } finally {
            AppLangHelper.applyLocalLang("en")
        }
    }

    @Test
    fun logSubmittedFromAbout() {
        signIn("13900000011")
        val (_, rows) = openSettings()
        SignIn.tap(rows.itvAboutApp)
        @Suppress("UNCHECKED_CAST")
        val about = binding<app.binding4.AvatarToolbarBinding>(open(Class.forName("com.solvotec.user.about.AboutAppActivity") as Class<Activity>))
        SignIn.tap(about.itvUploadLog)
        val page = open(com.solvotec.user.log.SubmitLogActivity::class.java)
        SignIn.tap(page.binding.tvUploadLog)
        val loading = page.getString(com.solvotec.user.R.string.log_already_loading)
        idle { toast() == loading }
        assertEquals(loading, toast())
        // The app's log is zipped and uploaded to the server, which keeps it and serves it back.
        idle { server.uploaded.values.any { it.contains("zip") } }
        val zip = java.net.URL(server.uploaded.values.first { it.contains("zip") }).readBytes()
        assertEquals("PK", String(zip, 0, 2, Charsets.ISO_8859_1))
    }
}
