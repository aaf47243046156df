package com.solvotec.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import appserver.AppServer
import com.solvotec.palpal.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Signs a user in through the app's own pages against the stand-in server, as a user would:
 * splash -> terms -> phone -> code -> (register steps) -> home. Each returns the screen it lands on.
 */
object SignIn {

    /** A new number: registers with [nick] (basic info, region and languages, hobbies) and lands home. */
    fun newUser(server: AppServer, mobile: String, nick: String): Activity {
        var page = toCodePage(server, start(server), mobile)
        page = enterCode(server, page, mobile)
        page = basicInfo(page, nick)
        page = languages(page)
        return hobbies(page)
    }

    /** A number that already has a profile: phone and code from [loginPage] (by default a fresh start) go straight home. */
    fun login(server: AppServer, mobile: String, loginPage: Activity = start(server)): Activity =
        enterCode(server, toCodePage(server, loginPage, mobile), mobile)

    /** Starts the app from the launcher and accepts the terms if asked; returns the login page. */
    fun start(server: AppServer): Activity {
        System.setProperty("app.api.host", server.url)
        // Frames come with the clock: the Find tab's start-match button pulses for as long as the tab is in front.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val app = RuntimeEnvironment.getApplication()
        val splash = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)
        val login = next(launch(splash))
        idle(3_000) { ShadowDialog.getLatestDialog()?.isShowing == true || textView(login, "ui_login_type_phone") != null }
        // The terms, on a first start.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { tap(it.findViewById(id("me_v_item1_t_count"))) }
        idle { textView(login, "ui_login_type_phone") != null }
        return login
    }

    /** From the login page: phone login, the number typed, Next; returns the code page. */
    fun toCodePage(server: AppServer, login: Activity, mobile: String): Activity {
        tap(textView(login, "ui_login_type_phone"))
        val phone = next(login)
        val b = binding<app.ui.binding4.ProfileEditBinding>(phone)
        idle { b.tvAreaCode.text.isNotEmpty() }
        b.etPhoneNumber.setText(mobile)
        tap(b.tvNext)
        return next(phone)
    }

    /** Types the code the server sent to [mobile] into the code page. */
    fun enterCode(server: AppServer, page: Activity, mobile: String): Activity {
        idle { server.state.smsCodes[mobile] != null }
        page.findViewById<TextView>(id("pivCode"))!!.text = server.state.smsCodes[mobile]
        return next(page, 15_000)
    }

    /** Fills in the basic info page: an avatar picked from the gallery, the nickname, gender and birthday; then Next. */
    fun basicInfo(page: Activity, nick: String): Activity {
        pickAvatar(page)
        page.findViewById<TextView>(id("et_nickname"))!!.text = nick
        tap(page.findViewById<RadioButton>(id("radioButtonFemale")))
        tap(page.findViewById(id("tv_birthday")))
        tap(ShadowDialog.getLatestDialog().findViewById(id("tv_confirm")))
        tap(page.findViewById(id("tv_next")))
        return next(page, 15_000)
    }

    /**
     * Taps the avatar and picks a photo in the gallery: the device's part (a granted media
     * permission, a photo on disk, the gallery handing it back) is played here.
     */
    fun pickAvatar(page: Activity) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        val photo = java.io.File(app.cacheDir, "avatar.png").apply { writeBytes(PNG) }
        tap(page.findViewById(id("iv_avatar")))
        val config = { com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig?.onResultCallListener }
        idle { config() != null }
        shadowOf(app).nextStartedActivity // the gallery
        config()!!.onResult(arrayListOf(com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(app, photo.absolutePath)))
        val picked = page.javaClass.getDeclaredField("avatarInfo").apply { isAccessible = true }
        idle { picked.get(page) != null }
    }

    /** A 1x1 PNG. */
    val PNG: ByteArray = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")

    /** The language step: where the user is from, the native language and the one to learn, each picked from the server's lists; then submit. */
    fun languages(page: Activity, region: String = "China", native: String = "Chinese", learn: String = "English"): Activity {
        pick(page, page.findViewById(id("tvFrom"))!!, region)
        pick(page, page.findViewById(id("tvNativeLang"))!!, native)
        pick(page, page.findViewById(id("tvLearnLang"))!!, learn, "#tvIntermediate")
        tap(page.findViewById(id("tvSubmit")))
        return next(page, 15_000)
    }

    /**
     * Opens a picker from [field] and taps [choose] in it: an entry's text, or "#id" for a view;
     * where the tap opens a further page (e.g. a level), the next one is tapped there. Each page's
     * result goes back to the page that opened it.
     */
    fun pick(page: Activity, field: View, vararg choose: String) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        tap(field)
        idle { app.peekNextStartedActivity() != null }
        val request = app.nextStartedActivity
        val picker = launch(request)
        val key = choose.first()
        val find = { if (key.startsWith("#")) picker.findViewById<View>(id(key.drop(1))) else text(picker, key) }
        idle { find() != null }
        val entry = find() ?: error("${picker.javaClass.simpleName} shows no $key")
        if (choose.size > 1) {
            pick(picker, generateSequence(entry) { it.parent as? View }.first { it.hasOnClickListeners() }, *choose.drop(1).toTypedArray())
        } else {
            tap(generateSequence(entry) { it.parent as? View }.first { it.hasOnClickListeners() })
        }
        idle { picker.isFinishing }
        val sp = shadowOf(picker)
        shadowOf(page).receiveResult(request, sp.resultCode, sp.resultIntent)
        idle { page.isFinishing || field !is TextView || field.text.isNotEmpty() }
    }

    /** The first visible TextView showing [text]. */
    fun text(activity: Activity, text: String): TextView? {
        fun find(v: View): TextView? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }

    /** The hobbies step: taps [hobbies] among the server's list and confirms; lands home. */
    fun hobbies(page: Activity, vararg hobbies: String = arrayOf("Music", "Travel")): Activity {
        for (h in hobbies) {
            idle { text(page, h) != null }
            val entry = text(page, h) ?: error("no hobby $h shown")
            tap(generateSequence<View>(entry) { it.parent as? View }.first { it.hasOnClickListeners() })
            // The list is bound again after each tap.
            val list = generateSequence(entry.parent) { it.parent }.first { it is androidx.recyclerview.widget.RecyclerView } as androidx.recyclerview.widget.RecyclerView
            idle { !list.hasPendingAdapterUpdates() && !list.isLayoutRequested }
        }
        tap(page.findViewById(id("sl_confirm")))
        return next(page, 15_000)
    }

    // ---- helpers ----

    /**
     * Taps [view] as a finger would: only a view that is shown (it and every parent visible, in an
     * attached window) and enabled can be tapped; anything else fails the walk.
     */
    fun tap(view: View?) {
        val v = view ?: error("no view to tap")
        val name = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
        check(v.isShown) { "$name is not shown: a user can't tap it" }
        check(v.isEnabled) { "$name is disabled: a user can't tap it" }
        check(v !is androidx.constraintlayout.widget.ConstraintHelper) { "$name is a helper (a Group): it takes no touch" }
        finger(v)
    }

    /** What a tap does once the view is found tappable: its click; a walk by touch puts a touch at the view's middle in its place. */
    var finger: (View) -> Unit = { it.performClick() }

    /** The page's view binding (its lazy "binding" property). */
    @Suppress("UNCHECKED_CAST")
    fun <T> binding(activity: Activity): T =
        (activity.javaClass.getDeclaredField("binding\$delegate").apply { isAccessible = true }.get(activity) as Lazy<*>).value as T

    fun id(name: String): Int = RuntimeEnvironment.getApplication().resources.getIdentifier(name, "id", RuntimeEnvironment.getApplication().packageName)

    /** The visible TextView whose text is the string resource [res]. */
    fun textView(activity: Activity, res: String): TextView? {
        val app = RuntimeEnvironment.getApplication()
        val text = app.getString(app.resources.getIdentifier(res, "string", app.packageName))
        fun find(v: View): TextView? = when {
            v is TextView && v.text.toString() == text && v.visibility == View.VISIBLE -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }

    // The screens launched here, for [tearDown].
    val opened = mutableListOf<Activity>()

    /** Closes [pages] as the system does when the user leaves them (then lets what they post on closing run, unless not to [idle]). */
    fun close(pages: MutableList<Activity>, idle: Boolean = true) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().run {
            pages.reversed().forEach {
                runCatching { callActivityOnPause(it); callActivityOnStop(it); callActivityOnDestroy(it) }
                // The system takes a destroyed screen's window away: nothing in it lays out or loads again.
                it.window.peekDecorView()?.takeIf { d -> d.isAttachedToWindow }?.let { d -> runCatching { it.windowManager.removeViewImmediate(d) } }
            }
        }
        pages.clear()
        if (idle) shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * For a test's @After: closes the screens launched here and drops the app's per-process network
     * listener (the next test's app has not registered it), then clears the signed-in user.
     */
    fun tearDown() {
        close(opened, idle = false)
        endAppWork()
        @Suppress("UNCHECKED_CAST")
        (app.util2.NetworkHelper::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(app.util2.NetworkHelper)
            as MutableMap<String, com.blankj.utilcode.util.NetworkUtils.OnNetworkStatusChangedListener>)
            .apply { values.forEach { com.blankj.utilcode.util.NetworkUtils.unregisterNetworkStatusChangedListener(it) }; clear() }
        shadowOf(Looper.getMainLooper()).idle()
        com.solvotec.commonbase.utils.UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
    }

    /**
     * For a test's @After: ends what the app's process-wide scope still runs (the start ticker, the network listener's
     * delayed registration), letting what it posts run in this test's app, so nothing of it reaches the next test's start.
     */
    fun endAppWork() {
        val scope = app.helper.AppScopeHelper.appScope.coroutineContext[kotlinx.coroutines.Job]!!
        scope.children.forEach { it.cancel() }
        val end = System.nanoTime() + 60_000_000_000
        while (scope.children.any { !it.isCompleted } && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The network-change receiver is one per process: its listeners outlive a test's application, so the next one starts with none. */
    fun clearNetworkListeners() {
        val receiver = Class.forName("com.blankj.utilcode.util.NetworkUtils\$NetworkChangedReceiver")
        val instance = receiver.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        (receiver.getDeclaredField("mListeners").apply { isAccessible = true }.get(instance) as MutableSet<*>).clear()
    }

    /** After a test's walk: no request of it was answered "unknown interface" by [server]. */
    fun assertAllAnswered(server: AppServer) =
        org.junit.Assert.assertTrue("answered \"unknown interface\": ${server.unknown}", server.unknown.isEmpty())

    /** Launches an intent's activity and lets it run until it starts another one or finishes. */
    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        opened += activity
        idle(300) { false }
        return activity
    }

    /** Waits for [from] to start another activity and launches it. */
    fun next(from: Activity, ms: Long = 10_000): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idle(ms) { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity ?: error("${from.javaClass.simpleName} opened nothing")
        return launch(intent)
    }

    /** Runs the main looper (and lets background work go on) until [until] or [ms] pass. */
    fun idle(ms: Long = 10_000, until: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
