package com.solvotec.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvotec.login.SignIn
import com.solvotec.user.edit.EditNicknameActivity
import com.solvotec.user.homepage.OtherHomepageActivityV2
import com.solvotec.user.visitor.UserVisitorsActivity
import app.api.AppConfig
import app.helper.RouterHelper
import app.relation.RelationCache
import app.helper.NobleTitleHelper
import appserver.AppServer
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.login.login.code.InputCodeActivity
import kotlinx.coroutines.runBlocking
import netdata.NetData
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
import appserver.ProfileApi
import com.solvotec.relation.detail.RelationDetailActivity
import com.solvotec.user.alias.EditUserAliasActivity
import com.solvotec.user.celebrity_identity_card.CelebrityIdentityCardActivity
import com.solvotec.user.edit.EditProfileActivity
import com.solvotec.user.edit.hobbies.UpdateHobbiesActivity
import com.solvotec.user.edit.lang.UpdateUserLangActivity
import com.solvotec.user.tourist.UpdateTouristPlaceActivity
import razerdp.basepopup.QuickPopup
import androidx.recyclerview.widget.RecyclerView
import com.solvotec.user.edit.avatar.HistoryAvatarPreviewActivity
import com.solvotec.user.edit.avatar.UpdateAvatarActivity

/** Homepages, profiles, moments and relations, walked through the app's screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileServerTest {

    private val server = AppServer().start()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("app.api.host", server.url)
        // The network-change receiver's listeners outlive a test's application; a new one starts with none.
        SignIn.clearNetworkListeners()
        // So does the gallery library's double-tap guard (the last tap's clock time; each test's clock starts again).
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -600_000L)
    }

    @After
    fun tearDown() {
        close()
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.stop()
        SignIn.assertAllAnswered(server)
    }

    /** Edit profile: the nickname page saves a nickname, and the own homepage shows it back. */
    @Test
    fun nicknameShowsOnOwnHomepage() {
        val me = signIn("7700900001")
        setNickname("Mia")
        assertEquals("Mia", server.state.users[me]!!["nick_name"])
        val page = open { RouterHelper.openSelfHomepage(app) }
        idle { shown(page, "Mia") }
        assertTrue(shown(page, "Mia"))
    }

    /** Another's homepage: it shows the user and her family, follows them, and records the visit they then see. */
    @Test
    fun otherHomepageFollowAndVisit() {
        val mia = signIn("7700900001")
        setNickname("Mia")
        // With no family, her profile tab shows no family card.
        val bare = open { RouterHelper.openSelfHomepage(app, initTab = 4) } as androidx.fragment.app.FragmentActivity
        fun card() = fragments(bare).filterIsInstance<com.solvotec.user.mine.profile.HomepageProfileFragment>().singleOrNull()?.binding
        idle { card()?.rvHobbies?.isShown == true }
        assertTrue(card()!!.rvHobbies.isShown && !card()!!.ivFamilyInfo.isShown && !card()!!.titleText.isShown)
        // She joins a family as its web page's apply button does: her profile tab shows it, and its icon opens the family chat.
        runBlocking { NetData.joinGroup("900001", null) }
        val own = open { RouterHelper.openSelfHomepage(app, initTab = 4) } as androidx.fragment.app.FragmentActivity
        idle { shown(own, "Polyglot Family") && shown(own, "1/500") }
        assertTrue(server.asked.toString(), shown(own, "Polyglot Family") && shown(own, "1/500"))
        val chat = open { SignIn.tap(fragments(own).filterIsInstance<com.solvotec.user.mine.profile.HomepageProfileFragment>().single().binding.ivFamilyInfo) }
        assertEquals("900001", (chat as com.solvotec.chat.family.FamilyChatActivity).intent.getParcelableExtra<com.solvotec.commonbase.entity.OpenConvInfo>("open_conv_info")?.convId)
        val leo = signIn("7700900002")
        setNickname("Leo")
        val page = open { RouterHelper.openOtherHomepage(app, mia, initTab = 4) } as OtherHomepageActivityV2
        idle { page.binding.tvShowName.text.toString() == "Mia" && shown(page, "Polyglot Family") }
        assertEquals("Mia", page.binding.tvShowName.text.toString())
        assertTrue(shown(page, "Polyglot Family") && shown(page, "1/500"))
        // Its refresh layout holds its content: no "content view is empty" notice.
        assertTrue(!shown(page, app.getString(app.resources.getIdentifier("srl_content_empty", "string", app.packageName))))
        SignIn.tap(page.binding.llFollow)
        idle { mia in server.state.followsOf(leo) && page.binding.llFollow.visibility == View.GONE }
        assertTrue(mia in server.state.followsOf(leo))
        // Her fans list, from her homepage, now has him.
        val fans = open { SignIn.tap(page.binding.tvFansNum) }
        idle { shown(fans, "Leo") }
        assertTrue(server.asked.toString(), shown(fans, "Leo"))
        // The visit is reported a few seconds after the page loads.
        idle { server.profiles.visits[mia]?.get(leo) != null }
        assertTrue(server.profiles.visits[mia]?.get(leo) != null)

        // The visit came two hours ago; her visitors page says so.
        server.profiles.visits[mia]!![leo]!![1] -= 2 * 3600_000L + 300_000L
        signIn("7700900001")
        val visitors = open { RouterHelper.openVisitorList(app) } as UserVisitorsActivity
        fun rows() = visitors.visitorAdapter.data.map { it.toString() }
        idle { rows().any { "identity=$leo" in it } }
        assertTrue(rows().toString(), rows().any { "identity=$leo" in it && "nickname=Leo" in it })
        val ago = String.format(app.getString(com.solvotec.user.R.string.visit_last), app.getString(com.solvotec.user.R.string.time_hours, 2L), 1)
        idle { shown(visitors, ago) }
        assertTrue(ago, shown(visitors, ago))
        // His profile tab, with no family, shows no family card.
        val his = open { RouterHelper.openOtherHomepage(app, leo, initTab = 4) } as OtherHomepageActivityV2
        fun other() = fragments(his).filterIsInstance<com.solvotec.user.homepage.profile.OtherHomepageProfileFragment>().singleOrNull()?.binding
        idle { other()?.tvIpAttribution?.isShown == true }
        assertTrue(other()!!.tvIpAttribution.isShown && !other()!!.ivFamilyInfo.isShown && !other()!!.firstText.isShown)
    }

    /** The nickname change limit: one change a period after the first name; then the page refuses. */
    @Test
    fun nicknameChangeIsLimited() {
        val me = signIn("7700900001")
        setNickname("Mia")
        setNickname("Zoe")
        val page = open { RouterHelper.openEditNickname(app, "Zoe") } as EditNicknameActivity
        idle { page.binding.tvTip.text.isNotEmpty() }
        assertTrue(page.binding.tvTip.isShown)
        assertTrue(!confirm(page).isEnabled)
        assertEquals("Zoe", server.state.users[me]!!["nick_name"])
    }

    /** Moments: one publishes a text moment on the publish page; another sees it on the homepage's moments tab. */
    @Test
    fun publishedMomentShowsOnHomepage() {
        val mia = signIn("7700900001")
        setNickname("Mia")
        val publish = open { RouterHelper.openPublishMoment(Robolectric.buildActivity(Activity::class.java).setup().get(), "test") }
        val b = binding<ui.binding.PublishMomentBinding>(publish)
        b.editText.setText("Hello from Mia")
        SignIn.tap(toolbarConfirm(b.toolbar))
        idle { publish.isFinishing }
        val moment = server.moments.moments.values.single()
        assertEquals(mia, moment.owner)
        assertEquals("Hello from Mia", moment.text)

        // Another user opens the homepage on its moments tab.
        signIn("7700900002")
        val home = open { RouterHelper.openOtherHomepage(app, mia, initTab = 3) }
        idle { shown(home, "Hello from Mia") }
        assertTrue(server.asked.toString(), shown(home, "Hello from Mia"))
    }

    /** Gift wall and relations of new users: home loads the relation kinds, another's homepage the relations, the wall's page shows its level and sets. */
    @Test
    fun giftWallAndRelationsOfNewUser() {
        // A user whose register steps are done signs in and lands home: home loads the server's relation kinds and (none of) his relations.
        server.state.users["100900"] = mutableMapOf("identity" to "100900", "mobile" to "13800000003", "nick_name" to "Leo", "gender" to 1,
            "birthday" to "2000-05-06", "nationality" to 86, "country" to listOf(mapOf("id" to 86, "name" to "China", "code" to "CN")),
            "head_url" to server.fileUrl("Leo.png"),
            "skilled_language" to listOf(mapOf("id" to 1, "main_name" to "Chinese", "short_name" to "zh")),
            "learn_language" to listOf(mapOf("id" to 2, "main_name" to "English", "short_name" to "en", "practised" to 2)), "hobbes" to listOf(mapOf("id" to 3, "name" to "Music")))
        val mia = "100901"
        server.state.users[mia] = mutableMapOf("identity" to mia, "mobile" to "13800000004", "nick_name" to "Mia")
        com.solvotec.login.SignIn.login(server, "13800000003")
        idle { "Relationship.SimpleList" in server.asked && RelationCache.getDescriptions().size == 2 }
        assertEquals(server.asked.toString(), listOf("Couple", "Best friends"), RelationCache.getDescriptions().map { it.text })
        shadowOf(app).clearNextStartedActivities()
        val hers = open { RouterHelper.openOtherHomepage(app, mia, initTab = 2) } as androidx.fragment.app.FragmentActivity
        fun tab() = fragments(hers).filterIsInstance<com.solvotec.user.homepage.relation.OtherHomepageRelationFragment>().firstOrNull()
        idle { "Relationship.List" in server.asked && tab()?.headerBinding?.ivExplain?.isShown == true }
        assertTrue(server.asked.toString(), "Relationship.List" in server.asked)
        // Her relations tab's explanation icon opens the relation rules page.
        SignIn.tap(tab()!!.headerBinding.ivExplain)
        idle { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(AppConfig.relationDetailUrl, shadowOf(app).nextStartedActivity?.getStringExtra("web_url"))
        val wall = open { RouterHelper.openPrinoLiaDetail(app, mia) }
        // Level 0 of data.json's wall levels, and none of the one gift set collected.
        idle { shown(wall, "Lv.0 Novice") && shown(wall, "0/1") }
        assertTrue(server.asked.toString(), shown(wall, "Lv.0 Novice") && shown(wall, "0/1"))
        com.solvotec.login.SignIn.tearDown()
    }

    /** Edit profile: the introduction page (save enabled by the server's answer) saves the text, and the own homepage shows it. */
    @Test
    fun introduceShowsOnOwnHomepage() {
        val me = signIn("7700900001")
        val page = open { RouterHelper.openUpdateIntroduce(app, "") }
        val b = binding<app.binding4.SearchTabsBinding>(page)
        b.etIntroduce.setText("I like tea")
        idle { "User.UpdateMsg" in server.asked && b.toolbar.binding.confirmText.isEnabled }
        // The introduction has no change limit of its own: the page shows no tip (not the nickname's).
        assertTrue(b.tvTip.text.toString(), !b.tvTip.isShown)
        SignIn.tap(b.toolbar.binding.confirmText)
        idle { page.isFinishing }
        assertEquals("I like tea", server.state.users[me]!!["introduce"])
        val home = open { RouterHelper.openSelfHomepage(app) }
        idle { shown(home, "I like tea") }
        assertTrue(server.asked.toString(), shown(home, "I like tea"))
    }

    /** Relations: one asks to end a relationship on its detail page; the partner confirms it there, and it is gone. */
    @Test
    fun relationEndAskedAndConfirmed() {
        val mia = signIn("7700900001")
        setNickname("Mia")
        val leo = signIn("7700900002")
        setNickname("Leo")
        // Relationships are made on the invite web pages; this one stands as they leave it.
        server.profiles.relations.add(ProfileApi.Relation(1, 1, mia, 2, leo, 1))
        val page = open { RouterHelper.openRelationDetail(app, 1, null) } as RelationDetailActivity
        idle { page.binding.tvNameRight.text.toString() == "Mia" }
        assertEquals("Mia", page.binding.tvNameRight.text.toString())
        val relation = server.profiles.relations.single()
        // More, "end the relationship", and its confirm dialog.
        fun askToEnd() {
            idle(600) { false }
            SignIn.tap(page.binding.ivMore)
            val popup = RelationDetailActivity::class.java.getDeclaredField("popupWindow").apply { isAccessible = true }.get(page) as QuickPopup
            SignIn.tap(popup.contentView.findViewById<View>(com.solvotec.relation.R.id.popup_more_cancel_text)!!)
            tap(POSITIVE)
            idle { relation.apply != null && page.binding.slRelationBottomOperate.isShown }
        }
        askToEnd()
        assertEquals(leo, relation.apply?.get("applyer"))
        // His own request he may take back (the bottom button), then ask again.
        idle(600) { false }
        SignIn.tap(page.binding.slRelationBottomOperate)
        idle { relation.apply == null && !page.binding.slRelationBottomOperate.isShown }
        assertTrue(relation.apply == null)
        askToEnd()
        assertTrue(page.binding.slRelationBottomOperate.isShown)

        // She sees his request on the same page and confirms it.
        signIn("7700900001")
        val hers = open { RouterHelper.openRelationDetail(app, 1, null) } as RelationDetailActivity
        idle { hers.binding.slRelationBottomOperate.isShown }
        SignIn.tap(hers.binding.slRelationBottomOperate)
        tap(POSITIVE)
        idle { hers.isFinishing }
        assertTrue(hers.isFinishing)
        assertTrue(server.profiles.relations.isEmpty())
    }

    /** Another's homepage: a fan makes her a celebrity whose medal opens her card; its menu saves an alias, unfollows and blocks. */
    @Test
    fun otherHomepageCelebrityAndMenu() {
        val mia = signIn("7700900001")
        setNickname("Mia")
        val leo = signIn("7700900002")
        val first = open { RouterHelper.openOtherHomepage(app, mia) } as OtherHomepageActivityV2
        idle { first.binding.tvShowName.text.toString() == "Mia" }
        assertTrue(!first.binding.ivMedal.isShown)
        SignIn.tap(first.binding.llFollow)
        idle { mia in server.state.followsOf(leo) }
        val page = open { RouterHelper.openOtherHomepage(app, mia) } as OtherHomepageActivityV2
        idle { page.binding.ivMedal.isShown }
        SignIn.tap(page.binding.ivMedal)
        val card = open { } as CelebrityIdentityCardActivity
        idle { card.binding.titleText.text.toString() == "Mia" }
        assertEquals("Mia", card.binding.titleText.text.toString())

        // The alias, saved on the alias page, names her on her homepage.
        menu(page, com.solvotec.user.R.id.labelText)
        val alias = open { } as EditUserAliasActivity
        val b = binding<app.binding4.EditToolbarBinding>(alias)
        b.etAlias.setText("Mimi")
        SignIn.tap(b.toolbar.binding.confirmText)
        idle { alias.isFinishing }
        assertEquals("Mimi", server.state.aliases[leo]?.get(mia))
        val named = open { RouterHelper.openOtherHomepage(app, mia) } as OtherHomepageActivityV2
        idle { named.binding.tvShowName.text.toString() == "Mimi" }
        assertEquals("Mimi", named.binding.tvShowName.text.toString())

        menu(named, com.solvotec.user.R.id.tvCancelFollow)
        idle { mia !in server.state.followsOf(leo) }
        assertTrue(mia !in server.state.followsOf(leo))
        menu(named, com.solvotec.user.R.id.valueText)
        idle { mia in server.state.blackLists[leo].orEmpty() }
        assertTrue(mia in server.state.blackLists[leo].orEmpty())
    }

    /** Edit profile: hobbies, travel places and birthday, each saved on its page and shown back on the edit page. */
    @Test
    fun profileEditsShownBack() {
        val me = signIn("7700900001")
        val edit = open { RouterHelper.openEditProfile(app) } as EditProfileActivity
        // The page takes taps only once its profile load has come back.
        idle { "v4.User.GetInfo" in server.asked && loaded(edit) }
        SignIn.tap(edit.binding.itemHobbies)
        val hobbies = open { } as UpdateHobbiesActivity
        idle { hobbies.binding.recyclerView.childCount > 0 }
        SignIn.tap(hobbies.binding.recyclerView.getChildAt(0))
        SignIn.tap(hobbies.binding.toolbar.binding.confirmText)
        idle { hobbies.isFinishing }
        assertEquals("Music", (server.state.users[me]!!["hobbes"] as List<*>).joinToString { (it as com.google.gson.JsonObject).get("name").asString })

        SignIn.tap(edit.binding.itemTravel)
        val places = open { } as UpdateTouristPlaceActivity
        val pb = binding<app.binding4.LetterListBinding>(places)
        idle { pb.list1.childCount > 0 }
        SignIn.tap(pb.list1.getChildAt(0))
        SignIn.tap(pb.toolbar.binding.confirmText)
        idle { places.isFinishing }

        SignIn.tap(edit.binding.itemBirthday)
        tap(com.solvotec.user.R.id.tv_confirm)
        idle { server.state.users[me]!!["birthday"] != null }
        val birthday = server.state.users[me]!!["birthday"].toString()

        // Back on the edit page (it reloads on resume), each shows what was saved.
        val again = open { RouterHelper.openEditProfile(app) }
        idle { shown(again, "Music") && shown(again, "China") && shown(again, birthday) }
        assertTrue(server.asked.toString(), shown(again, "Music") && shown(again, "China") && shown(again, birthday))
    }

    /** Gift wall: a gift's collectors, most first, on its detail page; the owner's wall saves the order of her collected gifts. */
    @Test
    fun giftWallRankAndOrder() {
        val mia = signIn("7700900001")
        setNickname("Mia")
        val leo = signIn("7700900002")
        setNickname("Leo")
        // Gifts they received in rooms: Mia three roses and a crown, Leo one rose.
        server.roomPlay.giftWall[mia] = java.util.concurrent.ConcurrentHashMap(mapOf("101" to 3, "102" to 1))
        server.roomPlay.giftWall[leo] = java.util.concurrent.ConcurrentHashMap(mapOf("101" to 1))
        val rank = open { RouterHelper.openPrinoLiaGiftDetail(app, mia, 101) }
        idle { shown(rank, "Mia") && shown(rank, "Leo") }
        assertTrue(server.asked.toString(), shown(rank, "Mia") && shown(rank, "Leo"))

        signIn("7700900001")
        val wall = open { RouterHelper.openPrinoLiaDetail(app, mia) }
        // The order saved is the collected page's list: its load has to have come back first.
        val collected = { (wall as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<com.solvotec.user.homepage.gift_wall.detail.vp.collected.PrinoLiaCollectedFragment>().singleOrNull() }
        idle { "PrinoLia.CollectList" in server.asked && collected()?.giftStates?.size == 2 }
        val edit = wall.findViewById<View>(com.solvotec.user.R.id.iv_homepage_gift_wall_edit)!!
        SignIn.tap(edit)
        idle(600) { false }
        SignIn.tap(edit)
        idle { server.profiles.wallOrder[mia] != null }
        assertEquals(server.asked.toString(), listOf(101, 102), server.profiles.wallOrder[mia])
    }

    /**
     * Edit profile: avatars picked on the avatar page; an earlier one stands in its history and is used again from its
     * preview; past the limit (data.json: three changes a period) the page says so and a fourth change is refused.
     */
    @Test
    fun avatarHistoryUsedAgain() {
        val me = signIn("7700900001")
        fun head() = server.state.users[me]!!["head_url"].toString()
        val page = open { RouterHelper.openUpdateAvatar(app, "") } as UpdateAvatarActivity
        // The page's button opens the gallery (a library's screens), which hands back the picture picked.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        val listener = { com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig?.onResultCallListener }
        fun pick(name: String) {
            val file = java.io.File(app.cacheDir, "$name.png")
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file)
            val looks = server.asked.count { it == "User.GetHistoryHeadList.V2" }
            val before = listener()
            SignIn.tap(page.findViewById(com.solvotec.user.R.id.tvUpdateAvatar))
            idle { listener() != null && listener() !== before }
            listener()!!.onResult(arrayListOf(com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(app, file.path)))
            shadowOf(app).clearNextStartedActivities()
            // The page shows the new avatar, then its history again.
            idle { head().endsWith("$name.png") && server.asked.count { it == "User.GetHistoryHeadList.V2" } > looks }
        }
        pick("first")
        val first = head()
        pick("second")
        pick("third")
        assertTrue(head(), head().endsWith("third.png"))

        // The first history entry on a new avatar page, used from its preview.
        fun useEarlier(): UpdateAvatarActivity {
            val again = open { RouterHelper.openUpdateAvatar(app, head()) } as UpdateAvatarActivity
            val list = again.findViewById<RecyclerView>(com.solvotec.user.R.id.rvHistoryAvatar)!!
            fun earlier() = list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { list.adapter!!.itemCount > 1 }
            idle { earlier() != null }
            SignIn.tap(earlier()!!)
            val preview = open { } as HistoryAvatarPreviewActivity
            idle(600) { false }
            SignIn.tap(preview.getViewBinding().shadowLayout)
            return again
        }
        useEarlier()
        idle { head() == first }
        assertEquals(first, head())

        // That was the third change: the page now refuses with its tip, and the server the fourth from the history.
        val refused = server.state.data.getAsJsonObject("profile_change_limits").getAsJsonObject("avatar").get("refused").asString
        val last = useEarlier()
        val tip = last.findViewById<TextView>(com.solvotec.user.R.id.tvTip)!!
        idle { toast() == refused }
        assertEquals(refused, toast())
        assertEquals(first, head())
        assertTrue(tip.isShown && tip.text.toString() == refused)
        assertTrue(!last.findViewById<View>(com.solvotec.user.R.id.tvUpdateAvatar)!!.isEnabled)
    }

    private fun toast() = (org.robolectric.shadows.ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString()

    /** Edit profile: a language to practise, picked with its level on the language pages, is saved and shown back on the languages page. */
    @Test
    fun learnLanguageAddedAndShownBack() {
        val me = signIn("7700900001")
        // The languages the register steps left: Chinese native, English practised.
        server.state.users[me]!!["skilled_language"] = listOf(mapOf("id" to 1, "main_name" to "Chinese", "short_name" to "zh", "practised" to 0, "default_language" to 1))
        server.state.users[me]!!["learn_language"] = listOf(mapOf("id" to 2, "main_name" to "English", "short_name" to "en", "practised" to 2, "default_language" to 0))
        val edit = open { RouterHelper.openEditProfile(app) } as EditProfileActivity
        // The page takes taps only once its profile load has come back.
        idle { "v4.User.GetInfo" in server.asked && loaded(edit) }
        SignIn.tap(edit.binding.itemLanguage)
        val langs = open { } as UpdateUserLangActivity
        val lb = binding<app.binding4.ToolbarRecyclerBinding2>(langs)
        // The first free row ("add") opens the language list; Japanese there opens its levels.
        idle { lb.firstRecycler.findViewHolderForAdapterPosition(1) != null }
        SignIn.tap(lb.firstRecycler.findViewHolderForAdapterPosition(1)!!.itemView)
        val pick = open { }
        val pickIntent = lastIntent
        val list = binding<app.ui.binding4.ContactIndexBinding>(pick).recyclerView
        fun japanese() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.isShown && shownIn(it, "Japanese") }
        idle { japanese() != null }
        SignIn.tap(japanese()!!)
        val level = open { }
        val levelIntent = lastIntent
        SignIn.tap(binding<app.binding3.ToolbarLabelsBinding>(level).tvPrimary)
        idle { level.isFinishing }
        shadowOf(pick).receiveResult(levelIntent, Activity.RESULT_OK, shadowOf(level).resultIntent)
        idle { pick.isFinishing }
        shadowOf(langs).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).resultIntent)
        SignIn.tap(lb.toolbar.binding.confirmText)
        idle { langs.isFinishing }
        val saved = (server.state.users[me]!!["learn_language"] as List<*>).map { (it as com.google.gson.JsonObject).get("main_name").asString }
        assertEquals(listOf("English", "Japanese"), saved)

        idle(600) { false }
        SignIn.tap(edit.binding.itemLanguage)
        val again = open { }
        idle { shown(again, "Japanese") }
        assertTrue(shown(again, "Japanese"))
    }

    /** Homepage cover: a VIP picks a cover from the gallery on the own homepage and the server keeps it; restoring the default clears it. */
    @Test
    fun coverPickedAndRestored() {
        val me = signIn("7700900001")
        // Covers are a VIP's; billing answers unpaid here, so the server's record stands for a VIP bought.
        server.wallet.vipUntil[me] = System.currentTimeMillis() / 1000 + 86400
        server.state.users[me]!!.putAll(mapOf("is_vip" to 1, "vip_expire" to server.wallet.vipUntil[me]))
        signIn("7700900001")
        val home = open { RouterHelper.openSelfHomepage(app) } as androidx.fragment.app.FragmentActivity
        val cover = home.findViewById<View>(com.solvotec.user.R.id.viewCoverPlaceholder)!!
        idle { "v4.User.MyPanel" in server.asked && fragments(home).any { it is com.solvotec.user.mine.HomepageFragmentV2 && it.getUserInfo() != null } }
        fun dialog(old: Any?) = fragments(home).filterIsInstance<com.solvotec.user.cover.HomepageCoverDialog>().firstOrNull { it !== old && it.isAdded }
        SignIn.tap(cover)
        idle { dialog(null)?.binding?.viewSelectFromAlbum?.isEnabled == true }
        val first = dialog(null)!!
        // The gallery (a library's screens) hands back the picture picked.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        val photo = java.io.File(app.cacheDir, "cover.png").apply { writeBytes(SignIn.PNG) }
        val listener = { com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig?.onResultCallListener }
        val before = listener()
        SignIn.tap(first.binding.viewSelectFromAlbum)
        idle { listener() != null && listener() !== before }
        listener()!!.onResult(arrayListOf(com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(app, photo.absolutePath)))
        idle { server.state.users[me]!!["cover"] != null && !first.isAdded }
        val url = server.state.users[me]!!["cover"].toString()
        org.junit.Assert.assertArrayEquals(SignIn.PNG, java.net.URL(url).readBytes())

        idle(600) { false }
        SignIn.tap(cover)
        idle { dialog(first)?.binding?.tvRestoreDefault?.isShown == true }
        SignIn.tap(dialog(first)!!.binding.tvRestoreDefault)
        idle { server.state.users[me]!!["cover"] == null }
        assertTrue(server.state.users[me]!!["cover"] == null)
    }

    /** Relations: the own homepage's invite button opens the choose page; a fan invited there passes the server's check and his homepage opens. */
    @Test
    fun relationInviteChoosesAFan() {
        val mia = signIn("7700900001")
        setNickname("Mia")
        val leo = signIn("7700900002")
        setNickname("Leo")
        // He follows her (his homepage's follow button): he is her fan.
        server.state.followsOf(leo).add(mia)
        signIn("7700900001")
        // The relations tab (the second).
        val home = open { RouterHelper.openSelfHomepage(app, initTab = 2) } as androidx.fragment.app.FragmentActivity
        fun tab() = fragments(home).filterIsInstance<com.solvotec.user.mine.relation.HomepageRelationFragment>().firstOrNull()
        idle { "Relationship.List" in server.asked && tab()?.isResumed == true }
        SignIn.tap((tab()!!.javaClass.getDeclaredField("headerBinding\$delegate").apply { isAccessible = true }.get(tab()) as Lazy<*>).value
            .let { it as app.binding4.ProfileHeaderBinding }.ivLoveManorInvite)
        val choose = open { } as com.solvotec.relation.invite.RelationInviteChooseActivity
        SignIn.tap(binding<databinding.ActivityRelationInviteChooseBinding>(choose).tvFans)
        fun fans() = fragments(choose).filterIsInstance<com.solvotec.relation.invite.fans.RelationInviteFansFragment>().firstOrNull()
        fun row() = fans()?.binding?.recyclerView?.findViewHolderForAdapterPosition(0)?.itemView
        idle { row()?.let { shownIn(it, "Leo") } == true }
        SignIn.tap(row()!!.findViewById<View>(com.solvotec.relation.R.id.button)!!)
        idle { "Relationship.CheckInvite" in server.asked && shadowOf(app).peekNextStartedActivity() != null }
        val his = open { } as OtherHomepageActivityV2
        assertEquals(leo, his.intent.getStringExtra("identity"))
        idle { his.binding.tvShowName.text.toString() == "Leo" }
        assertEquals("Leo", his.binding.tvShowName.text.toString())
    }

    /** Identity cards: a noble's medal on her homepage opens her noble card, with her name and level. */
    @Test
    fun nobleIdentityCardFromHomepage() {
        val mia = signIn("7700900001")
        setNickname("Mia")
        // Honour the server credited her for coins spent: data.json's first noble level (Knight) takes 1000.
        server.wallet.honour[mia] = 1000
        signIn("7700900002")
        val page = open { RouterHelper.openOtherHomepage(app, mia) } as OtherHomepageActivityV2
        idle { page.binding.tvShowName.text.toString() == "Mia" && page.binding.svgaNobleMedal.isShown }
        assertTrue(page.binding.svgaNobleMedal.isShown)
        SignIn.tap(page.binding.svgaNobleMedal)
        val card = open { } as com.solvotec.user.noble.identity.NobleIdentityCardDialog
        idle { card.binding.vTxtUserName.text.toString() == "Mia" }
        assertEquals("Mia", card.binding.vTxtUserName.text.toString())
        assertEquals(NobleTitleHelper.getTitleName(1, true), card.binding.vTxtRank.text.toString())
    }

    /** The blacklist page: a user blocked (her homepage's menu) stands on it, and its remove button unblocks her. */
    @Test
    fun blacklistPageRemoves() {
        val mia = signIn("7700900001")
        setNickname("Mia")
        val leo = signIn("7700900002")
        server.state.blackLists.getOrPut(leo) { mutableSetOf() }.add(mia)
        val page = open { RouterHelper.openBlacklist(app) }
        val list = binding<app.binding4.RefreshListBinding>(page).recyclerView
        fun row() = list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { shownIn(it, "Mia") }
        idle { row() != null }
        SignIn.tap(row()!!.findViewById<View>(com.solvotec.user.R.id.btn_remove)!!)
        idle { mia !in server.state.blackLists[leo].orEmpty() && (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.isEmpty() }
        assertTrue(mia !in server.state.blackLists[leo].orEmpty())
    }

    /** Every fragment of [page], nested ones included. */
    private fun fragments(page: androidx.fragment.app.FragmentActivity): List<androidx.fragment.app.Fragment> {
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(page.supportFragmentManager)
    }

    /** Taps one item of the other homepage's more menu. */
    private fun menu(page: OtherHomepageActivityV2, id: Int) {
        // The app drops taps closer than half a second apart.
        idle(600) { false }
        SignIn.tap(page.binding.ivMore)
        tap(id)
    }

    /** Taps the view [id] of the dialog showing it. */
    private fun tap(id: Int) {
        fun view() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }?.findViewById<View>(id)
        idle { view() != null }
        SignIn.tap(view()!!)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(activity: Activity): T =
        (activity.javaClass.getDeclaredField("binding\$delegate").apply { isAccessible = true }.get(activity) as Lazy<*>).value as T

    private fun toolbarConfirm(toolbar: Any): View =
        (toolbar.javaClass.getDeclaredField("mBinding").apply { isAccessible = true }.get(toolbar)).let {
            it.javaClass.getField("confirmText").get(it) as View
        }

    /** The nickname page as a user uses it: waits until it may save, types, confirms, and it closes. */
    private fun setNickname(nick: String) {
        val page = open { RouterHelper.openEditNickname(app, UserInfoManager.userInfo?.nickName) } as EditNicknameActivity
        idle { confirm(page).isEnabled || page.binding.etNickname.text.isNullOrEmpty() && "User.UpdateMsg" in server.asked }
        page.binding.etNickname.setText(nick)
        idle { confirm(page).isEnabled }
        SignIn.tap(confirm(page))
        idle { page.isFinishing }
        assertTrue("nickname page still open: " + server.asked, page.isFinishing)
    }

    private fun confirm(page: EditNicknameActivity): View = page.binding.toolbar.binding.confirmText

    /** Whether a visible text on the screen starts with [text]. */
    private fun shown(page: Activity, text: String): Boolean = shownIn(page.window.decorView, text)

    private fun shownIn(v: View, text: String): Boolean = v.isShown && (v is TextView && v.text.startsWith(text) ||
        v is ViewGroup && (0 until v.childCount).any { shownIn(v.getChildAt(it), text) })

    /**
     * Signs a user in as the phone page does (it sends the code and opens the code page), then types
     * the code the server sent into the code page; returns the identity.
     */
    private fun signIn(mobile: String): String {
        // Signing out leaves no screen asking: one asking without a session is answered "login expired", and the app's
        // expiry handler would clear the next user's session.
        close()
        UserInfoManager.clearUserInfo()
        runBlocking { NetData.Sms.sendCode(mobile, "+44", 1) }
        RouterHelper.openLoginCode(app, mobile, "+44")
        val page = Robolectric.buildActivity(InputCodeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get().also { opened += it }
        page.findViewById<TextView>(com.solvotec.login.R.id.pivCode)!!.text = server.state.smsCodes[mobile]
        idle { UserInfoManager.getAccessToken().isNotEmpty() }
        assertTrue("not signed in: " + server.asked, UserInfoManager.getAccessToken().isNotEmpty())
        shadowOf(app).clearNextStartedActivities()
        return UserInfoManager.getIdentity()
    }

    // The intent of the screen open() built last.
    private var lastIntent: Intent? = null

    /** Runs what opens a screen, then builds the screen it started. */
    private fun open(opener: () -> Unit): Activity {
        opener()
        val intent: Intent = shadowOf(app).nextStartedActivity
        lastIntent = intent
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { opened += it }
    }

    // The screens built here, for [close].
    private val opened = mutableListOf<Activity>()

    /** Closes the screens built so far (the user leaves them), and lets what they post on closing run. */
    private fun close() = com.solvotec.login.SignIn.close(opened)

    /** Whether the edit page's profile load has come back (its clicks wait for it). */
    private fun loaded(edit: EditProfileActivity) = EditProfileActivity::class.java.getDeclaredField("userInfo").apply { isAccessible = true }.get(edit) != null

    // The notice dialog's confirm button (HotAreaDialogBinding.positive).
    private val POSITIVE = 2131299322

    private fun idle(ms: Long = 30_000, until: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (!until() && System.currentTimeMillis() < end)
    }
}
