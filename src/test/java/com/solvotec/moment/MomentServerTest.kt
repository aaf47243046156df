package com.solvotec.moment

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.common.flow.ApiResult
import app.helper.AppInitHelper
import app.helper.RouterHelper
import app.model2.InteractItem
import app.binding4.ToolbarRefreshBinding
import app.ui.binding.CommunityDialogBinding
import app.ui.binding6.ActivityMomentBinding
import appserver.AppServer
import com.solvotec.commonbase.entity.CommentInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.login.SignIn
import com.solvotec.moment.list.CommonMixMomentAdapter
import com.solvotec.moment.list.operate.MixMomentOperateDialog
import com.solvotec.moment.moment.MomentActivity
import com.solvotec.moment.publish.PublishMomentActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import ui.binding.PublishMomentBinding
import ui.binding.QuadTextLinearBinding
import ui.binding.RefreshListBinding
import ui.binding.SixTextFrameBinding
import java.io.File
import java.net.URL
import java.time.Duration

/** Moments, walked through the app's own screens by two users against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MomentServerTest {

    private val server = AppServer().start()
    private val app get() = RuntimeEnvironment.getApplication()
    private val mia = "300001"
    private val leo = "300002"

    @Before
    fun setUp() {
        System.setProperty("app.api.host", server.url)
        // The network-change receiver's listeners outlive a test's application; a new one starts with none.
        SignIn.clearNetworkListeners()
        user(mia, "13900000001", "Mia")
        user(leo, "13900000002", "Leo")
    }

    @After
    fun tearDown() {
        close()
        SignIn.tearDown()
        server.stop()
        SignIn.assertAllAnswered(server)
    }

    /**
     * Publish, from the launcher: on her moment tab Mia publishes a text moment and a picture moment (uploaded and served
     * back), and both show in its list; a video goes with the statement picked for it.
     */
    @Test
    fun publishPicturesAndAVideoWithItsStatement() {
        val home = SignIn.login(server, "13900000001")
        SignIn.tap(SignIn.binding<app.binding2.MomentDetailBinding>(home).spaceLeft)
        val tab = waitFor { (home as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is com.solvotec.moment.home.MomentHomeFragment && it.isResumed } }
        fun publishFromTab(text: String, photo: File? = null) {
            // The button takes no second tap within 500 ms (on the device's clock).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            SignIn.tap(tab.lazyField<RefreshListBinding>("binding").ivReleaseMoment)
            val page = publishText(text, launched(PublishMomentActivity::class.java, home), photo)
            shadowOf(home).receiveResult(page.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        }
        publishFromTab("Hello from Mia")
        val photo = File(app.cacheDir, "sea.png").apply { writeBytes(SignIn.PNG) }
        publishFromTab("Sea view", photo)
        val pics = server.moments.moments.values.single { it.text == "Sea view" }
        assertEquals(listOf(mia, 2), listOf(pics.owner, pics.type))
        val url = (pics.medias as List<*>).map { (it as Map<*, *>)["url"] as String }.single()
        assertArrayEquals(SignIn.PNG, URL(url).readBytes())
        assertTrue(tab.row("Hello from Mia").isShown)
        assertTrue(tab.row("Sea view").findViewById<View>(R.id.iv_media_1)!!.isShown)

        // A video: the device reads its size, length and first frame; the statement is one of the app config's.
        val video = File(app.cacheDir, "walk.mp4").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640")
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360")
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000")
        ShadowMediaMetadataRetriever.addFrame(video.path, 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        val page = publishPage()
        val b = page.lazyField<PublishMomentBinding>("binding")
        pick(b.publishVideoBtn, video)
        waitFor { b.bottomEmpty.isShown.takeIf { it } }
        SignIn.pick(page, b.bottomEmpty, "Filmed by me")
        SignIn.tap(b.toolbar.getConfirmView())
        waitFor { page.isFinishing.takeIf { it } }
        val clip = server.moments.moments.values.maxBy { it.id }
        assertEquals(listOf(3, "Filmed by me"), listOf(clip.type, clip.tagName))
        val clipUrl = (clip.medias as List<*>).map { (it as Map<*, *>)["url"] as String }.single()
        assertArrayEquals(video.readBytes(), URL(clipUrl).readBytes())
    }

    /**
     * The moment home: another user likes a moment and comments on its page, then deletes his comment;
     * the owner sees both in her notices and deletes the moment from its more-operations.
     */
    @Test
    fun likeCommentNoticesAndDelete() {
        signIn("13900000001")
        publishText("Hello from Mia")
        val moment = server.moments.moments.values.single()

        signIn("13900000002")
        var home = momentHome()
        SignIn.tap(home.row("Hello from Mia").findViewById<View>(R.id.lavProviderMomentCommentPraise)!!)
        waitFor { (leo in moment.likes).takeIf { it } }
        SignIn.tap(home.row("Hello from Mia"))
        val detail = launched(MomentActivity::class.java)
        val b = detail.lazyField<ActivityMomentBinding>("mainBinding")
        b.etComment.setText("Nice view")
        SignIn.tap(b.ivSendComment)
        // A first comment asks to agree to the community rules.
        SignIn.tap(dialogBinding(CommunityDialogBinding::bind).confirm)
        val comment = waitFor { server.moments.comments.values.firstOrNull { it.text == "Nice view" } }
        assertEquals(leo, comment.owner)
        // His own comment's menu (a long tap) deletes it: it leaves the page and the server.
        val comments = detail.lazyField<moment.comment.MomentCommentAdapter>("commentAdapter")
        val list = b.rvComment
        val at = waitFor { comments.data.indexOfFirst { (it as CommentInfo).text == "Nice view" }.takeIf { it >= 0 } }
        list.scrollToPosition(at + comments.headerLayoutCount)
        waitFor { list.findViewHolderForAdapterPosition(at + comments.headerLayoutCount) }.itemView.performLongClick()
        SignIn.tap(dialogBinding(QuadTextLinearBinding::bind).tvDeleteComment)
        waitFor { server.moments.comments.isEmpty().takeIf { it && comments.data.none { c -> (c as CommentInfo).text == "Nice view" } } }

        // Mia: the like and the comment are in her notices.
        signIn("13900000001")
        home = momentHome()
        SignIn.tap(home.lazyField<RefreshListBinding>("binding").ivNotice)
        val notices = launched(com.solvotec.moment.notice.MomentNoticeActivity::class.java)
        val rows = notices.field<com.chad.library.adapter.base.BaseQuickAdapter<InteractItem, *>>("adapter")
        waitFor { rows.data.filter { it.localTag == null }.takeIf { it.size == 2 } }
        assertEquals(listOf(1 to "Nice view", 2 to ""), rows.data.filter { it.localTag == null }.map { it.type to it.content })
        assertTrue(rows.data.all { it.localTag != null || it.relatedUsers.single().identity == leo })
        // Her moment's more-operations delete it.
        SignIn.tap(home.row("Hello from Mia").findViewById<View>(R.id.tvProviderMomentCommentMore)!!)
        SignIn.tap(operateDialog(home).textItem3)
        waitFor { server.moments.moments.isEmpty().takeIf { it } }
        waitFor { home.adapter().data.none { it.moment?.text == "Hello from Mia" }.takeIf { it } }
    }

    /** The moment blacklist keeps a user's moments out of the flow until taken off it; blocking the user from a moment's more-operations removes them again. */
    @Test
    fun momentBlacklistAndBlock() {
        signIn("13900000001")
        publishText("Hello from Mia")
        // Leo keeps Mia's moments out of his flow (the server's list; the app only takes users off it).
        server.moments.blacklist[leo] = java.util.concurrent.ConcurrentHashMap.newKeySet<String>().apply { add(mia) }

        signIn("13900000002")
        var home = momentHome()
        // The flow's answer has come back and been applied (the home's presenter has nothing left running).
        waitFor { ("v2.momentService.MomentFlow" in server.asked && settled(home)).takeIf { it } }
        assertTrue(home.adapter().data.isEmpty())
        val h = host()
        RouterHelper.openMomentBlacklist(h)
        val page = launched(com.solvotec.user.moment_blacklist.MomentBlackListActivity::class.java, h)
        waitFor { text(page, "Mia") }
        val list = page.lazyField<ToolbarRefreshBinding>("binding").recyclerView
        SignIn.tap(waitFor { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(ui.R.id.tv_status)!!)
        waitFor { server.moments.blacklist[leo]!!.isEmpty().takeIf { it } }

        home = momentHome()
        SignIn.tap(home.row("Hello from Mia").findViewById<View>(R.id.tvProviderMomentCommentMore)!!)
        SignIn.tap(operateDialog(home).textItem1)
        waitFor { (mia in server.state.blackLists[leo].orEmpty()).takeIf { it } }
        waitFor { home.adapter().data.isEmpty().takeIf { it } }
        assertTrue(runBlocking { (netdata.NetData.Moment.getMomentFlow(1) as ApiResult.Success).data.moments.isEmpty() })
    }

    /** An admin's more-operations on a moment: the server names the user admin, the app shows the tools, the moment is deleted. */
    @Test
    fun adminDeletesAMoment() {
        signIn("13900000001")
        publishText("Hello from Mia")
        // The server names Leo admin (permission 1): his account shows the admin tools, and the server takes his delete.
        server.state.users[leo]!!["permission"] = 1
        signIn("13900000002")
        val home = momentHome()
        SignIn.tap(home.row("Hello from Mia").findViewById<View>(R.id.tvProviderMomentCommentMore)!!)
        val tools = waitFor { home.childFragmentManager.fragments.filterIsInstance<com.solvotec.moment.admin.AdminMomentManageDialog>().firstOrNull() }
        SignIn.tap(tools.lazyField<ui.binding.TripleTextBinding>("binding").item1)
        val reason = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { text(it.window!!.decorView, "Spam") } }
        SignIn.tap(generateSequence<View>(reason) { it.parent as? View }.first { it.hasOnClickListeners() })
        waitFor { server.moments.moments.isEmpty().takeIf { it } }
        assertEquals(listOf(listOf("AdminDeleteMoment", 1, true, "Spam")), server.moments.adminActions.toList())
    }

    /** A chat shows the other user's latest moment above its history. */
    @Test
    fun chatShowsTheOthersLatestMoment() {
        signIn("13900000001")
        publishText("Hello from Mia")
        signIn("13900000002")
        runBlocking { com.solvotec.im.manager.ImManager.sLogin() }
        val h = host()
        RouterHelper.openC2CChatWithUser(h, UserInfo().apply { identity = mia; nickName = "Mia" }, "test")
        val chat = launched(com.solvotec.chat.chat.ChatActivity::class.java, h)
        val panel = waitFor { chat.supportFragmentManager.fragments.filterIsInstance<com.solvotec.chat.chat.container.ChatContainerFragment>().firstOrNull() }
        val msgs = panel.lazyField<com.solvotec.chat.chat.ChatMsgAdapter>("adapter")
        val card = waitFor { msgs.data.firstOrNull { it.showType == com.solvotec.chat.MsgShowType.LatestMoment } }
        assertEquals("Hello from Mia", (card.custom as com.solvotec.commonbase.entity.MomentInfo).text)
    }

    // ---- helpers ----

    /** A registered user with a complete profile, as the register pages leave one. */
    private fun user(identity: String, mobile: String, name: String) {
        server.state.users[identity] = mutableMapOf(
            "identity" to identity, "mobile" to mobile, "nick_name" to name, "gender" to 1, "head_url" to server.fileUrl("$identity.png"),
            "nationality" to 86, "country" to listOf(mapOf("id" to 86, "name" to "China", "code" to "CN")),
            "learn_language" to listOf(mapOf("id" to 2, "main_name" to "English")), "skilled_language" to listOf(mapOf("id" to 1, "main_name" to "Chinese")),
        )
    }

    /** Signs in through the code page's own calls (code sent, login, token and user kept, IM sig), then the start's app config. */
    private fun signIn(mobile: String) = runBlocking {
        // Signing out leaves no screen asking: one asking without a session is answered "login expired", and the app's
        // expiry handler would clear the next user's session.
        close()
        UserInfoManager.clearUserInfo()
        net.NetData.Sms.sendCode(mobile, "86", 1)
        val login = netdata.NetData.login(hashMapOf("area_code" to "86", "login_type" to 1, "mobile" to mobile, "verification_code" to server.state.smsCodes[mobile]!!))
        val token = (login as ApiResult.Success).data
        UserInfoManager.putAccessToken(token.data)
        UserInfoManager.putUserInfo(token.user)
        UserInfoManager.putImId((net.NetData.Chat.getUserSig() as ApiResult.Success).data.sig)
        AppInitHelper.callInitAppConfig()
    }

    private fun host() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also { opened += it }

    // The screens built here, for [close].
    private val opened = mutableListOf<Activity>()

    /** Closes the screens built so far (the user leaves them), and lets what they post on closing run. */
    private fun close() = SignIn.close(opened)

    /** Whether [page]'s presenter has no work running (its loads have come back and been applied). */
    private fun settled(page: Fragment): Boolean {
        val presenter: Any = (page as com.solvotec.commonbase.base.fragment.BaseFragment<*>).mPresenter
        val scope = generateSequence<Class<*>>(presenter.javaClass) { it.superclass }.first { it.simpleName == "BasicPresenter" }
            .getDeclaredField("presenterScope\$delegate").apply { isAccessible = true }.get(presenter) as Lazy<*>
        return (scope.value as kotlinx.coroutines.CoroutineScope).coroutineContext[kotlinx.coroutines.Job]!!.children.none()
    }

    /** The publish page, as the moment home's publish button opens it. */
    private fun publishPage(): PublishMomentActivity {
        val h = host()
        RouterHelper.openPublishMoment(h, "1")
        return launched(PublishMomentActivity::class.java, h)
    }

    /** Types [text] (and picks [photo]) on the publish [page] and taps its publish button; returns the page, finished. */
    private fun publishText(text: String, page: PublishMomentActivity = publishPage(), photo: File? = null): PublishMomentActivity {
        val b = page.lazyField<PublishMomentBinding>("binding")
        b.editText.setText(text)
        photo?.let { pick(b.publishImageBtn, it); waitFor { b.topImageRecycler.isShown.takeIf { shown -> shown } } }
        SignIn.tap(b.toolbar.getConfirmView())
        waitFor { page.isFinishing.takeIf { it } }
        return page
    }

    /** The moment home tab, as the home screen builds it from the router. */
    private fun momentHome(): Fragment {
        val home = RouterHelper.getFragment("/moment/home")!!
        host().supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return home
    }

    private fun Fragment.adapter() = lazyField<CommonMixMomentAdapter>("momentAdapter")

    /** The moment home's row of the moment with [text], laid out. */
    private fun Fragment.row(text: String): View {
        val adapter = adapter()
        val at = waitFor { adapter.data.indexOfFirst { it.moment?.text == text }.takeIf { it >= 0 } }
        val list = lazyField<RefreshListBinding>("binding").recyclerView
        list.scrollToPosition(at + adapter.headerLayoutCount)
        return waitFor { list.findViewHolderForAdapterPosition(at + adapter.headerLayoutCount) }.itemView
    }

    private fun operateDialog(home: Fragment) =
        waitFor { home.childFragmentManager.fragments.filterIsInstance<MixMomentOperateDialog>().firstOrNull() }.lazyField<SixTextFrameBinding>("binding")

    /** Taps the picker button and picks [file] in the gallery: the device's part (granted media permissions, the gallery handing it back) is played here. */
    private fun pick(button: View, file: File) {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        val config = { com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig?.onResultCallListener }
        val before = config()
        // The gallery takes no second tap within 600 ms (on the device's clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        SignIn.tap(button)
        val listener = waitFor { config()?.takeIf { it !== before } }
        shadowOf(app).nextStartedActivity // the gallery
        listener.onResult(arrayListOf(com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(app, file.absolutePath)))
    }

    /** Builds the screen of class [cls] once [from] (or the app) has started it, skipping any other start. */
    private fun <A : Activity> launched(cls: Class<A>, from: Activity? = null): A {
        val started = { from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(app).nextStartedActivity }
        val intent = waitFor { generateSequence { started() }.firstOrNull { it.component?.className == cls.name } }
        return Robolectric.buildActivity(cls, intent).setup().get().also { opened += it }
    }

    /** The latest shown dialog's view, bound by [bind]. */
    private fun <T> dialogBinding(bind: (View) -> T): T = waitFor {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { views(it) }?.firstNotNullOfOrNull { runCatching { bind(it) }.getOrNull() }
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun text(page: Activity, text: String) = text(page.window.decorView, text)

    private fun text(root: View, text: String): TextView? = views(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == text } as TextView?

    private inline fun <reified T> Any.lazyField(name: String): T =
        (javaClass.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(this) as Lazy<*>).value as T

    private inline fun <reified T> Any.field(name: String): T = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    private fun <T> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out; asked: ${server.asked}")
    }
}
