package com.solvotec.chat

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.binding.ChatPanelBinding
import app.binding.ChatPanelBinding2
import app.binding.CommonToolbarPageBinding
import app.binding.InsetOverlayBinding
import app.binding.ProfileCardBinding
import app.binding.ProfileFragmentBinding
import app.binding.ProfileSettingsBinding
import app.binding.SettingsBinding
import app.binding.ToolbarSearchBinding
import app.binding.ToolbarRecyclerBinding2
import app.model2.FamilyInviteMsg
import com.solvotec.chat.family.invite.group.FamilyChatInviteGroupActivity
import com.solvotec.commonbase.dao.resp.SupportBindGroupInfo
import com.solvotec.login.SignIn
import org.robolectric.shadows.ShadowToast
import app.common.flow.ApiResult
import app.conv.MessageItem
import app.message.utils.isCustomFace
import app.helper.RouterHelper
import app.storage.RoomDbHelper
import appserver.AppServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.chat.chat.ChatActivity
import com.solvotec.chat.chat.ChatMsgAdapter
import com.solvotec.chat.chat.container.ChatContainerFragment
import com.solvotec.chat.conv.greet.GreetConvListActivity
import com.solvotec.chat.conv.greet.GreetConvListFragment
import com.solvotec.chat.conv.list.ConvListFragmentV3
import com.solvotec.chat.create.ChatMemberChooseActivity
import com.solvotec.chat.create.fans.ChatChoseFansFragment
import com.solvotec.chat.entity.MsgStatus
import com.solvotec.chat.family.FamilyBenefitUpgradeDialog
import com.solvotec.chat.family.FamilyChatActivity
import com.solvotec.chat.family.container.FamilyChatContainerFragment
import com.solvotec.chat.family.guide.FamilyGuideActivity
import com.solvotec.chat.family.online.FamilyOnlineMemberDetailActivity
import com.solvotec.chat.setting.c2c.ChatSettingActivity
import com.solvotec.chat.setting.group.GroupChatSettingActivity
import com.solvotec.chat.setting.group.apply.GroupApplyActivity
import com.solvotec.chat.setting.group.edit.UpdateGroupNameActivity
import com.solvotec.chat.setting.group.member.GroupMemberActivity
import com.solvotec.chat.setting.group.edit.UpdateGroupIntroduceActivity
import com.solvotec.chat.setting.group.manager.AddGroupManagerActivity
import com.solvotec.chat.setting.group.manager.SetGroupManagerActivity
import com.solvotec.commonbase.dao.FansWithContactInfo
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.manager.ImManager
import com.solvotec.user.setting.SettingActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The chat part's jobs, walked through the app's own screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChatServerTest {

    private val server = AppServer().start().also { System.setProperty("app.api.host", it.url) }

    init {
        // The IM stand-in starts as empty as this test's server: no messages, groups or users of an earlier test.
        com.tencent.imsdk.v2.LocalImServer.reset()
        RoomDbHelper.checkStorage()
        val available = RoomDbHelper::class.java.getDeclaredField("roomDbAvailable").apply { isAccessible = true }
        waitFor { (available.get(RoomDbHelper) as Boolean).takeIf { it } }
        user("200001", "13800000001", "Alice")
        user("200002", "13800000002", "Bob")
        // The gallery picker's double-tap guard keeps its last tap time across the tests of this JVM, while each test's clock starts over.
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, Long.MIN_VALUE / 2)
    }

    @After
    fun tearDown() {
        println("asked: " + server.asked.distinct())
        // The last user signs out too, closing his pages: what the app still asks on its own would otherwise reach the
        // next test's server, whose "login expired" answer clears the session that test has just signed in.
        signOut()
        // A walk that signed in from the launcher leaves the home's network listener, which the next test's app has not registered.
        SignIn.tearDown()
        server.stop()
        SignIn.assertAllAnswered(server)
    }

    /** A registered user with a complete profile, as the register pages leave one. */
    private fun user(identity: String, mobile: String, name: String) {
        server.state.users[identity] = mutableMapOf(
            "identity" to identity, "mobile" to mobile, "nick_name" to name, "gender" to 1, "head_url" to server.url + "files/$identity.png",
            "nationality" to 1, "learn_language" to listOf(mapOf("id" to 1, "main_name" to "English")),
            "skilled_language" to listOf(mapOf("id" to 2, "main_name" to "Chinese")), "birthday" to "2000-05-06",
            "country" to listOf(mapOf("id" to 86, "name" to "China", "code" to "CN")), "hobbes" to listOf(mapOf("id" to 3, "name" to "Music")),
        )
    }

    /** Signs in through the code page's own path: code sent, login, token and user kept, IM sig fetched, IM login. */
    private fun signIn(mobile: String) = runBlocking {
        UserInfoManager.clearUserInfo()
        net.NetData.Sms.sendCode(mobile, "86", 1)
        val code = server.state.smsCodes[mobile]!!
        val login = netdata.NetData.login(hashMapOf("area_code" to "86", "login_type" to 1, "mobile" to mobile, "verification_code" to code))
        val token = (login as ApiResult.Success).data
        UserInfoManager.putAccessToken(token.data)
        UserInfoManager.putUserInfo(token.user)
        val sig = net.NetData.Chat.getUserSig()
        UserInfoManager.putImId((sig as ApiResult.Success).data.sig)
        ImManager.sLogin()
    }

    private fun openChat(host: FragmentActivity, identity: String, name: String): ChatContainerFragment {
        RouterHelper.openC2CChatWithUser(host, UserInfo().apply { this.identity = identity; nickName = name }, "test")
        val chat = build(ChatActivity::class.java, shadowOf(host).nextStartedActivity)
        return waitFor { chat.supportFragmentManager.fragments.filterIsInstance<ChatContainerFragment>().firstOrNull() }
    }

    private fun convHome(host: FragmentActivity): androidx.fragment.app.Fragment {
        val home = RouterHelper.getFragment("/chat/conv_list_home")!!
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return home
    }

    private fun convRows(host: FragmentActivity): BaseQuickAdapter<MessageItem, *> {
        val home = convHome(host)
        val list = waitFor { home.childFragmentManager.fragments.filterIsInstance<ConvListFragmentV3>().firstOrNull() }
        return list.lazyField("adapter")
    }

    /** Logs out as the settings page does. */
    private fun signOut() {
        // The user leaves the screens he opened: none asks on without a session (a "login expired" answer would clear the next user's).
        com.solvotec.login.SignIn.close(opened)
        com.solvotec.login.SignIn.close(com.solvotec.login.SignIn.opened)
        val host = build(FragmentActivity::class.java, null)
        RouterHelper.openSetting(host)
        val settings = build(SettingActivity::class.java, shadowOf(host).nextStartedActivity)
        settings.logout()
        waitFor { settings.isFinishing.takeIf { it } }
        com.solvotec.login.SignIn.close(opened)
    }

    private fun send(panel: ChatContainerFragment, text: String) {
        val b = panel.lazyField<ChatPanelBinding>("binding")
        val adapter = panel.lazyField<ChatMsgAdapter>("adapter")
        b.inputView.setText(text)
        SignIn.tap(b.imageView1)
        waitFor { adapter.data.firstOrNull { it.timMsg.textElem?.text == text } }
    }

    @Test
    fun messagesTabShowsGreetingsThenTheConversation() {
        signIn("13800000001")
        send(openChat(host(), "200002", "Bob"), "Hello Bob")
        signOut()

        // Bob: Alice is a stranger, so her text is one greeting in the summary row and a row on the greetings page.
        signIn("13800000002")
        val greet = waitFor { convRows(host()).data.filterIsInstance<MessageItem.GreetItem>().firstOrNull { it.unreadNum == 1 } }
        assertEquals(1, greet.unreadNum)
        val host = host()
        RouterHelper.openGreetConvListPage(host)
        val page = build(GreetConvListActivity::class.java, shadowOf(host).nextStartedActivity)
        val list = waitFor { page.supportFragmentManager.fragments.filterIsInstance<GreetConvListFragment>().firstOrNull() }
        val rows = list.lazyField<BaseQuickAdapter<MessageItem, *>>("adapter")
        val alice = waitFor { rows.data.filterIsInstance<MessageItem.C2cItem>().firstOrNull { it.name == "Alice" } }
        assertEquals("Hello Bob", alice.content.toString())
        // Bob answers: Alice is an acquaintance of his now.
        send(openChat(host(), "200001", "Alice"), "Hi Alice")
        signOut()

        // Alice: Bob's answer heads her list, unread.
        signIn("13800000001")
        val bob = waitFor { convRows(host()).data.filterIsInstance<MessageItem.C2cItem>().firstOrNull { it.name == "Bob" && it.content.toString() == "Hi Alice" } }
        assertEquals(1, bob.unreadNum)
        // She deletes it from its row's long-press menu and confirms: the conversation leaves her list.
        val convs = convHome(host()).let { home -> waitFor { home.childFragmentManager.fragments.filterIsInstance<ConvListFragmentV3>().firstOrNull() } }
        val aliceRows = convs.lazyField<BaseQuickAdapter<MessageItem, *>>("adapter")
        val at = waitFor { aliceRows.data.indexOfFirst { it is MessageItem.C2cItem && it.name == "Bob" }.takeIf { it >= 0 } }
        val row = waitFor { aliceRows.recyclerView.findViewHolderForAdapterPosition(aliceRows.headerLayoutCount + at)?.itemView?.takeIf { it.isShown } }
        row.performLongClick()
        SignIn.tap(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.primary_text))
        // The notice dialog's positive button, "delete".
        SignIn.tap(waitFor { ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.content_text_0bfa) })
        waitFor { aliceRows.data.none { it is MessageItem.C2cItem && it.name == "Bob" }.takeIf { it } }
    }

    @Test
    fun quotedTextReachesTheOtherUserAndBlockingStopsHisAnswer() {
        signIn("13800000001")
        var host = host()
        RouterHelper.openC2CChatWithUser(host, UserInfo().apply { identity = "200002"; nickName = "" }, "test")
        val chat = build(ChatActivity::class.java, shadowOf(host).nextStartedActivity)
        // The header's name comes from the server's chat config for Bob.
        waitFor { chat.lazyField<ProfileCardBinding>("mBinding").tvNickname.text.toString().takeIf { it == "Bob" } }
        // A group's unread-apply dot has no place in a one-to-one chat's header.
        chat.lazyField<ProfileCardBinding>("mBinding").let { assertTrue(it.tvNickname.isShown && !it.ivUnreadApply.isShown) }
        val panel = waitFor { chat.supportFragmentManager.fragments.filterIsInstance<ChatContainerFragment>().firstOrNull() }
        send(panel, "Hello \uD83D\uDE00")
        // Quoting the text, as its long-press menu does, then answering it.
        panel.quoteMsg(panel.lazyField<ChatMsgAdapter>("adapter").data.first { it.timMsg.textElem?.text == "Hello \uD83D\uDE00" })
        send(panel, "Quoting myself")
        // Chat settings: Bob is blocked, then the chat is cleared.
        host = host()
        RouterHelper.openChatSetting(host, "200002")
        val settings = build(ChatSettingActivity::class.java, shadowOf(host).nextStartedActivity)
        val sb = settings.lazyField<SettingsBinding>("binding")
        // The page's profile load sets the switches; the tap waits for it, or a late load would undo the block on screen.
        val nickname = ChatSettingActivity::class.java.getDeclaredField("nickname").apply { isAccessible = true }
        waitFor { (nickname.get(settings) as String).takeIf { it == "Bob" } }
        SignIn.tap(sb.tvBlacklist)
        waitFor { sb.soundSwitch.isChecked.takeIf { it } }
        SignIn.tap(sb.tvDeleteMsg)
        SignIn.tap(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_positive))
        waitFor { settings.isFinishing.takeIf { it } }
        signOut()

        // Bob gets both texts, the second carrying its quote; his answer is refused, as Alice blocked him.
        signIn("13800000002")
        val bobPanel = openChat(host(), "200001", "Alice")
        val msgs = bobPanel.lazyField<ChatMsgAdapter>("adapter")
        val quoting = waitFor { msgs.data.firstOrNull { it.timMsg.textElem?.text == "Quoting myself" } }
        assertTrue(quoting.timMsg.cloudCustomData.orEmpty().contains("Hello"))
        // On screen, the plain text shows its text and no quote or translation parts; the answer shows its quote.
        val row = { at: Int, id: Int -> msgs.getViewByPosition(at, id) }
        val plainAt = msgs.data.indexOfFirst { it.timMsg.textElem?.text == "Hello \uD83D\uDE00" }
        val quotingAt = msgs.data.indexOf(quoting)
        val quote = waitFor { row(quotingAt, R.id.tvQuotedReveal)?.takeIf { it.isShown } } as android.widget.TextView
        assertTrue(quote.text.toString(), quote.text.contains("Hello"))
        assertTrue((row(plainAt, R.id.tvTextCell) as android.widget.TextView).let { it.isShown && it.text.startsWith("Hello") })
        assertTrue(listOf(R.id.tvQuotedReveal, R.id.ivQuotedPlay, R.id.tvTranslatedContent, R.id.tvTranslatedWatermark,
            R.id.nickname_left, R.id.nickname_right, R.id.role_left, R.id.role_right).none { row(plainAt, it)!!.isShown })
        bobPanel.lazyField<ChatPanelBinding>("binding").inputView.setText("Why?")
        SignIn.tap(bobPanel.lazyField<ChatPanelBinding>("binding").imageView1)
        // The refused text stays on Bob's side only, marked as failed, when the chat is opened again.
        val again = openChat(host(), "200001", "Alice").lazyField<ChatMsgAdapter>("adapter")
        waitFor { again.data.firstOrNull { it.timMsg.textElem?.text == "Why?" && it.status == MsgStatus.Failure } }
    }

    @Test
    fun fansPickedInTheChooserFormAGroupWhoseMessagesReachThem() {
        user("200003", "13800000003", "Carol")
        server.state.followsOf("200002").add("200001")
        server.state.followsOf("200003").add("200001")
        signIn("13800000001")
        // The messages tab's create button, the fans tab, both fans picked, confirmed.
        val host = host()
        val home = convHome(host)
        SignIn.tap(home.lazyField<InsetOverlayBinding>("binding").ivCreateChat)
        val page = build(ChatMemberChooseActivity::class.java, waitFor { shadowOf(host).nextStartedActivity })
        val bar = page.lazyField<CommonToolbarPageBinding>("binding")
        SignIn.tap(bar.tvFans)
        val fans = waitFor { page.supportFragmentManager.fragments.filterIsInstance<ChatChoseFansFragment>().firstOrNull() }
        val rows = fanRows(fans)
        waitFor { rows.data.takeIf { it.size == 2 } }
        assertEquals(listOf("Bob", "Carol"), rows.data.map { it.userInfo.nickName }.sorted())
        for (i in 0..1) SignIn.tap(waitFor { fans.binding.recyclerView.findViewHolderForAdapterPosition(rows.headerLayoutCount + i) }.itemView)
        SignIn.tap(waitFor { bar.toolbar.getConfirmView().takeIf { it.isEnabled } })
        val open = waitFor { shadowOf(page).nextStartedActivity }
        val groupId = open.getParcelableExtra<OpenConvInfo>("open_conv_info")!!.convId
        assertEquals(setOf("200001", "200002", "200003"), server.chat.groups[groupId]!!["members"])
        val chat = build(ChatActivity::class.java, open)
        send(waitFor { chat.supportFragmentManager.fragments.filterIsInstance<ChatContainerFragment>().firstOrNull() }, "Hi all")
        signOut()

        // Carol finds the group's message in her list, and its three members on the member page.
        signIn("13800000003")
        val row = waitFor { convRows(host()).data.filterIsInstance<MessageItem.GroupItem>().firstOrNull { it.id == groupId && it.content.toString().contains("Hi all") } }
        assertEquals(1, row.unreadNum)
        // In the group's chat, Alice's text carries her name on its left (a one-to-one row carries none).
        val host4 = host()
        RouterHelper.openGroupChat(host4, groupId, "", "test")
        val chat3 = build(ChatActivity::class.java, shadowOf(host4).nextStartedActivity)
        val msgs = waitFor { chat3.supportFragmentManager.fragments.filterIsInstance<ChatContainerFragment>().firstOrNull() }.lazyField<ChatMsgAdapter>("adapter")
        val hiAt = waitFor { msgs.data.indexOfFirst { it.timMsg.textElem?.text == "Hi all" }.takeIf { it >= 0 } }
        waitFor { (msgs.getViewByPosition(hiAt, R.id.nickname_left) as android.widget.TextView?)?.takeIf { it.isShown && it.text.toString() == "Alice" } }
        assertTrue(!msgs.getViewByPosition(hiAt, R.id.nickname_right)!!.isShown)
        val host3 = host()
        RouterHelper.openGroupMember(host3, groupId, 1)
        val members = build(GroupMemberActivity::class.java, shadowOf(host3).nextStartedActivity)
        val list = members.memberAdapter
        waitFor { list.data.takeIf { it.size == 3 } }
        assertEquals(listOf("Alice", "Bob", "Carol"), list.data.map { it.userInfo.nickName })
    }

    @Test
    fun anInviteWaitsForTheOwnersApprovalAndTheOwnerLeavingDismissesTheGroup() {
        user("200003", "13800000003", "Carol")
        server.state.followsOf("200003").add("200002")
        server.state.followsOf("200001").add("200002")
        signIn("13800000001")
        val groupId = runBlocking { (netdata.NetData.createGroup(listOf("200002")) as ApiResult.Success).data.info.groupNumber }
        // The owner names the group and turns on approval of invites.
        var host = host()
        RouterHelper.openUpdateGroupName(host, groupId)
        val rename = build(UpdateGroupNameActivity::class.java, shadowOf(host).nextStartedActivity)
        val nameBar = rename.lazyField<ToolbarSearchBinding>("binding")
        nameBar.etName.setText("Weekend club")
        SignIn.tap(nameBar.toolbar.getConfirmView())
        waitFor { rename.isFinishing.takeIf { it } }
        host = host()
        RouterHelper.openGroupApply(host, groupId)
        var applies = build(GroupApplyActivity::class.java, shadowOf(host).nextStartedActivity)
        waitFor { applies.binding.cgApplyAudit.takeIf { it.visibility == android.view.View.VISIBLE } }
        SignIn.tap(applies.binding.tvAudit)
        waitFor { applies.binding.toggle.takeIf { it.isChecked } }
        signOut()

        // Bob, a member, invites his fan Carol from the group's member chooser: she waits for approval.
        signIn("13800000002")
        host = host()
        RouterHelper.openChatMemberChoose(host, groupId)
        val page = build(ChatMemberChooseActivity::class.java, shadowOf(host).nextStartedActivity)
        val bar = page.lazyField<CommonToolbarPageBinding>("binding")
        SignIn.tap(bar.tvFans)
        val fans = waitFor { page.supportFragmentManager.fragments.filterIsInstance<ChatChoseFansFragment>().firstOrNull() }
        val rows = fanRows(fans)
        waitFor { rows.data.takeIf { it.size == 2 } }
        // His fan Alice, the owner, is in the group already: her row says so.
        val alice = fans.binding.recyclerView.findViewHolderForAdapterPosition(rows.headerLayoutCount + rows.data.indexOfFirst { it.userInfo.nickName == "Alice" })
        assertEquals(R.drawable.ic_stat_disable_friend_be_here, shadowOf(alice!!.itemView.findViewById<android.widget.ImageView>(R.id.iv_status)!!.drawable).createdFromResId)
        SignIn.tap(waitFor { fans.binding.recyclerView.findViewHolderForAdapterPosition(rows.headerLayoutCount + rows.data.indexOfFirst { it.userInfo.nickName == "Carol" }) }.itemView)
        SignIn.tap(waitFor { bar.toolbar.getConfirmView().takeIf { it.isEnabled } })
        waitFor { page.isFinishing.takeIf { it } }
        assertEquals(setOf("200001", "200002"), server.chat.groups[groupId]!!["members"])
        signOut()

        // Alice approves; Carol is in. Alice then leaves, which dismisses the group.
        signIn("13800000001")
        host = host()
        RouterHelper.openGroupApply(host, groupId)
        applies = build(GroupApplyActivity::class.java, shadowOf(host).nextStartedActivity)
        val apply = waitFor { applies.adapter.data.firstOrNull() }
        assertEquals("Bob" to "Carol", apply.inviter.nickName to apply.invitee.nickName)
        SignIn.tap(waitFor { applies.binding.list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<android.view.View>(R.id.remove))
        waitFor { server.chat.groups[groupId]!!["members"].takeIf { it == setOf("200001", "200002", "200003") } }
        host = host()
        RouterHelper.openGroupChatSetting(host, groupId)
        val settings = build(GroupChatSettingActivity::class.java, shadowOf(host).nextStartedActivity)
        val sb = settings.lazyField<ProfileSettingsBinding>("binding")
        waitFor { sb.tvGroupName.text.toString().takeIf { it == "Weekend club" } }
        SignIn.tap(sb.tvExit)
        SignIn.tap(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_positive))
        waitFor { settings.isFinishing.takeIf { it } }
        assertEquals(null, server.chat.groups[groupId])
    }

    @Test
    fun familyJoinedShowsItsGuideBenefitsAndOnlineMembers() {
        signIn("13800000001")
        runBlocking { netdata.NetData.joinGroup("900001", null) }
        signOut()
        signIn("13800000002")
        // Bob joins as the web page's apply button does; with two members the family is at level 2.
        assertEquals(1, runBlocking { (netdata.NetData.joinGroup("900001", null) as ApiResult.Success).data.status })
        val host = host()
        RouterHelper.openCommunityChat(host, "900001", "", "test")
        val page = build(FamilyChatActivity::class.java, shadowOf(host).nextStartedActivity)
        val b = page.lazyField<ProfileFragmentBinding>("binding")
        waitFor { b.itvFamilyMember.text.toString().takeIf { it == "2/500" } }
        assertEquals("Polyglot Family", b.tvFamilyName.text.toString())
        val opened = mutableListOf<String>()
        waitFor { shadowOf(page).nextStartedActivity?.let { opened.add(it.component!!.className) }; opened.takeIf { FamilyBenefitUpgradeDialog::class.java.name in it } }
        assertTrue(opened.contains(FamilyGuideActivity::class.java.name))

        // Bob writes in the family chat and sends a picture from the gallery.
        val panel = waitFor { fragments(page.supportFragmentManager).filterIsInstance<FamilyChatContainerFragment>().firstOrNull() }
        val pb = panel.lazyField<ChatPanelBinding2>("binding")
        pb.chatInput.setText("Hello family")
        SignIn.tap(waitFor { pb.tvSend.takeIf { it.isEnabled } })
        // The community rules come first in a family chat: Bob agrees, and the text goes.
        SignIn.tap(waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<android.view.View>(R.id.text_second) != null } }
            .findViewById<android.view.View>(R.id.text_second))
        // No quote bar until a message is quoted, as its long-press menu does.
        val sent = waitFor { panel.lazyField<app.chat.family.FamilyChatMsgAdapter>("adapter").data.firstOrNull { it.baseInfo?.timMsg?.textElem?.text == "Hello family" } }
        assertTrue(!pb.tvQuoteContent.isShown)
        panel.setQuoteMsg(sent)
        assertTrue(waitFor { pb.tvQuoteContent.takeIf { it.isShown } }.text.contains("Hello family"))
        SignIn.tap(pb.ivClearQuote)
        waitFor { pb.tvQuoteContent.takeIf { !it.isShown } }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        val photo = java.io.File(app.cacheDir, "photo.png").apply { writeBytes(PNG) }
        SignIn.tap(pb.ivMedia)
        val picked = { com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig?.onResultCallListener }
        waitFor { picked() }.onResult(arrayListOf(com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(app, photo.absolutePath)))
        // An "@" offers the family's members from the server: Alice too, who hasn't written.
        pb.chatInput.requestFocus()
        pb.chatInput.text!!.append("@")
        val at = waitFor { panel.childFragmentManager.fragments.filterIsInstance<com.solvotec.chat.chat.mention.FamilyAtMemberDialog>().firstOrNull() }
        val atRows = at.lazyField<app.binding.SearchBinding>("mBinding").primaryList.adapter as BaseQuickAdapter<*, *>
        assertEquals(listOf("Alice"), atRows.data.map { (it as com.solvotec.commonbase.dao.resp.GroupAtMemberInfo).nickname })
        at.dismiss()
        // The online strip (Alice and Bob) opens the online members.
        val strip = FamilyChatContainerFragment::class.java.getDeclaredField("onlinePopBinding").apply { isAccessible = true }
        SignIn.tap(waitFor { (strip.get(panel) as com.solvotec.chat.family.container.FamilyOnlinePopBinding?)?.clFamilyOnlinePopContainer?.takeIf { it.isShown } })
        val online = build(FamilyOnlineMemberDetailActivity::class.java, waitFor { shadowOf(page).nextStartedActivity })
        waitFor { online.binding.fourthText.text.toString().takeIf { it == "(2/2)" } }

        signOut()

        // Alice finds both in the family's row, unread.
        signIn("13800000001")
        waitFor { convRows(host()).data.filterIsInstance<MessageItem.CommunityItem>().firstOrNull { it.id == "900001" && it.unreadNum == 2 } }
    }

    /** A family's owner sees a member's invitation waiting for her approval above the family chat: the tip opens the settings and is read. */
    @Test
    fun theFamilyOwnerSeesAJoinRequestTipThatOpensTheSettings() {
        user("200003", "13800000003", "Carol")
        signIn("13800000001")
        runBlocking { netdata.NetData.joinGroup("900001", null) }
        signOut()
        signIn("13800000002")
        runBlocking { netdata.NetData.joinGroup("900001", null) }
        // Families are run from the web pages: Alice runs this one, and a member's invitations wait for her approval.
        server.chat.groups["900001"]!!.apply { this["owner"] = "200001"; this["manager_ratify"] = 1 }
        runBlocking { netdata.NetData.inviteMembers("900001", listOf("200003")) }
        signOut()
        signIn("13800000001")
        val host = host()
        RouterHelper.openCommunityChat(host, "900001", "", "test")
        val page = build(FamilyChatActivity::class.java, shadowOf(host).nextStartedActivity)
        val panel = waitFor { fragments(page.supportFragmentManager).filterIsInstance<FamilyChatContainerFragment>().firstOrNull() }
        val field = FamilyChatContainerFragment::class.java.getDeclaredField("memberApplyBinding").apply { isAccessible = true }
        val tip = waitFor { (field.get(panel) as app.binding.ChatItemBinding?)?.takeIf { it.rootLayout.isShown && it.tvApplyCount.text.toString() == "1+" } }
        assertTrue(tip.tvApplyDesc.text.toString(), tip.tvApplyDesc.text.startsWith("Carol"))
        assertTrue(tip.imageSecond.isShown)
        SignIn.tap(tip.rootLayout)
        waitFor { generateSequence { shadowOf(page).nextStartedActivity }.firstOrNull { it.component?.className == GroupChatSettingActivity::class.java.name } }
        waitFor { (!tip.rootLayout.isShown).takeIf { it } }
    }

    @Test
    fun aFamilySharedIntoAGroupShowsItsCardThatLeadsToItsPageOrItsChat() {
        signIn("13800000001")
        runBlocking { netdata.NetData.joinGroup("900001", null) }
        val groupId = runBlocking { (netdata.NetData.createGroup(listOf("200002")) as ApiResult.Success).data.info.groupNumber }
        // Alice shares the family into her group from the family's invite page, the group's row.
        var host = host()
        RouterHelper.openFamilyInviteGroup(host, "900001")
        val page = build(FamilyChatInviteGroupActivity::class.java, shadowOf(host).nextStartedActivity)
        val list = page.lazyField<ToolbarRecyclerBinding2>("binding").recyclerView
        val rows = list.adapter as BaseQuickAdapter<*, *>
        val at = waitFor { rows.data.indexOfFirst { (it as SupportBindGroupInfo).groupNumberText == groupId }.takeIf { it >= 0 } }
        SignIn.tap(waitFor { list.findViewHolderForAdapterPosition(rows.headerLayoutCount + at) }.itemView.findViewById<android.view.View>(R.id.bt_share_group))
        waitFor { (ShadowToast.getLatestToast()?.view as? android.widget.TextView)?.text?.toString()?.takeIf { it == page.getString(R.string.share_success) } }
        signOut()

        // Bob finds the family's card in the group chat; not a member, its tap opens the family's page.
        signIn("13800000002")
        host = host()
        RouterHelper.openGroupChat(host, groupId, "", "test")
        val chat = build(ChatActivity::class.java, shadowOf(host).nextStartedActivity)
        val panel = waitFor { chat.supportFragmentManager.fragments.filterIsInstance<ChatContainerFragment>().firstOrNull() }
        val msgs = panel.lazyField<ChatMsgAdapter>("adapter")
        val card = waitFor { msgs.data.indexOfFirst { it.custom is FamilyInviteMsg }.takeIf { it >= 0 } }
        val item = waitFor { panel.lazyField<ChatPanelBinding>("binding").messageList.findViewHolderForAdapterPosition(msgs.headerLayoutCount + card) }.itemView
        assertEquals("Polyglot Family", item.findViewById<android.widget.TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("1/500", item.findViewById<android.widget.TextView>(R.id.tv_user_num)!!.text.toString())
        SignIn.tap(item.findViewById<android.view.View>(R.id.btn_enter))
        assertEquals(server.url + "group/900001200001", waitFor { shadowOf(chat).nextStartedActivity?.getStringExtra("web_url") })
        // Once he has joined as that page does, the same card opens the family chat.
        runBlocking { netdata.NetData.joinGroup("900001", null) }
        // A second tap within the card's half-second debounce is dropped: wait it out.
        Thread.sleep(600); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The card as the list shows it now (a refreshed list may have bound it to another row).
        val again = waitFor { panel.lazyField<ChatPanelBinding>("binding").messageList.findViewHolderForAdapterPosition(msgs.headerLayoutCount + msgs.data.indexOfFirst { it.custom is FamilyInviteMsg }) }
        SignIn.tap(again.itemView.findViewById<android.view.View>(R.id.btn_enter))
        waitFor { shadowOf(chat).nextStartedActivity?.takeIf { it.component!!.className == FamilyChatActivity::class.java.name } }
    }

    /** Two stickers added from the chat's faces page: after each is stored, the server is told the count (1, then 2). */
    @Test
    fun stickersAddedFromTheFacesPageTellTheServerTheirCount() {
        signIn("13800000001")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        val panel = openChat(host(), "200002", "Bob")
        SignIn.tap(panel.lazyField<ChatPanelBinding>("binding").imageView6)
        val pager = panel.lazyField<ChatPanelBinding>("binding").emojiPanel.getChildAt(0) as androidx.viewpager2.widget.ViewPager2
        pager.setCurrentItem(1, false)
        SignIn.tap(waitFor { find(pager, R.id.iv_custom_face_add).firstOrNull { it.isShown } })
        val manager = build(com.solvotec.chat.chat.custom_face.manager.CustomFaceManagerActivity::class.java, shadowOf(panel.requireActivity()).nextStartedActivity)
        var picker: Any? = null
        for (n in 1..2) {
            waitFor { manager.lazyField<ui.binding.FrameImageBinding>("mHeaderBinding").flCustomFaceAdd.takeIf { it.isShown } }
            // The page's half-second tap debounce reads the device clock, which moves only as the looper is idled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            SignIn.tap(manager.lazyField<ui.binding.FrameImageBinding>("mHeaderBinding").flCustomFaceAdd)
            val face = java.io.File(app.cacheDir, "face$n.png")
            face.outputStream().use { android.graphics.Bitmap.createBitmap(n, 1, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            // The picker that this tap opened (not the one before).
            waitFor { com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig?.onResultCallListener?.takeIf { it !== picker } }
                .also { picker = it }.onResult(arrayListOf(com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(app, face.absolutePath)))
            val preview = build(com.solvotec.chat.chat.custom_face.add_preview.CustomFaceAddPreviewActivity::class.java, shadowOf(manager).nextStartedActivity)
            server.wallet.stickers.remove("200001")
            SignIn.tap(preview.lazyField<app.binding.ShadowCardBinding>("mBinding").tvFinish)
            assertEquals(n, waitFor { server.wallet.stickers["200001"] })
        }
        // The bottom bar (delete, move) shows only while managing.
        val bar = manager.lazyField<app.binding.GroupListBinding>("mBinding")
        waitFor { bar.tvMove.takeIf { !it.isShown && !bar.tvDelete.isShown } }
        SignIn.tap(bar.tvOperate)
        waitFor { bar.tvMove.takeIf { it.isShown && bar.tvDelete.isShown } }
    }

    /** The chat bar's other entrances: a gift, a gallery picture, a voice message and a kept custom face reach Bob. */
    @Test
    fun giftPictureVoiceAndCustomFaceFromTheChatBarReachTheOtherUser() {
        server.state.coins["200001"] = 10
        // Bob follows Alice, so her messages reach his list rather than his greetings.
        server.state.followsOf("200002").add("200001")
        signIn("13800000001")
        val app = RuntimeEnvironment.getApplication()
        // Alice keeps a picture among her custom faces, as the faces page's "add" does.
        var host = host()
        val smile = java.io.File(app.cacheDir, "smile.png").apply { writeBytes(PNG) }
        RouterHelper.openCustomFacePreview(host, smile.path, com.solvotec.chat.chat.custom_face.manager.CustomFaceManagerActivity.REQ_ADD_CUSTOM_FACE)
        val preview = build(com.solvotec.chat.chat.custom_face.add_preview.CustomFaceAddPreviewActivity::class.java, shadowOf(host).nextStartedActivity)
        SignIn.tap(preview.lazyField<app.binding.ShadowCardBinding>("mBinding").tvFinish)
        waitFor { preview.isFinishing.takeIf { it } }

        val panel = openChat(host(), "200002", "Bob")
        val b = panel.lazyField<ChatPanelBinding>("binding")
        val msgs = panel.lazyField<ChatMsgAdapter>("adapter")
        // The gift entrance: the server's gifts, Rose sent for 1 of Alice's 10 coins.
        SignIn.tap(b.imageView4)
        val gifts = waitFor { panel.childFragmentManager.findFragmentByTag("ChatGiftDialog") as? com.solvotec.chat.chat.gift.ChatGiftDialog }
        waitFor { gifts.lazyField<app.binding.TabPagerBinding>("mBinding").titleIcon.text.toString().takeIf { it == "10" } }
        val rose = waitFor { find(gifts.requireView(), R.id.tv_gift_title).firstOrNull { (it as android.widget.TextView).text == "Rose" } }
        SignIn.tap(find(rose.parent as android.view.View, R.id.btnSend).single())
        waitFor { server.state.coins["200001"]?.takeIf { it == 9L } }
        gifts.dismiss()
        // A picture from the gallery.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        val photo = java.io.File(app.cacheDir, "photo.png").apply { writeBytes(PNG) }
        SignIn.tap(b.imageView3)
        val picked = { com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig?.onResultCallListener }
        waitFor { picked() }.onResult(arrayListOf(com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(app, photo.absolutePath)))
        waitFor { msgs.data.firstOrNull { it.showType == com.solvotec.chat.MsgShowType.Pic } }
        // Voice: the recorder's panel, held and let go.
        SignIn.tap(b.imageView5)
        val record = (b.morePanel.getChildAt(0) as com.solvotec.chat.weight.ChatSoundRecordView).findViewById<android.view.View>(R.id.avatar_one)!!
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        val held = System.currentTimeMillis()
        waitFor { (System.currentTimeMillis() - held > 1500).takeIf { it } }
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1500, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        waitFor { msgs.data.firstOrNull { it.showType == com.solvotec.chat.MsgShowType.Sound } }
        // The kept face, from the emoji panel's faces page.
        SignIn.tap(b.imageView6)
        val pager = b.emojiPanel.getChildAt(0) as androidx.viewpager2.widget.ViewPager2
        pager.setCurrentItem(1, false)
        val faces = waitFor { find(pager, R.id.rv_emoji_page).map { it as androidx.recyclerview.widget.RecyclerView }.firstOrNull { (it.adapter?.itemCount ?: 0) > 0 && it.adapter is com.solvotec.chat.chat.container.ChatCustomFaceAdapter } }
        // The face's row has no size here (its picture isn't drawn), so its tap goes to the row's listener.
        (faces.adapter as com.solvotec.chat.chat.container.ChatCustomFaceAdapter).let { it.getOnItemClickListener()!!.onItemClick(it, faces, 0) }
        waitFor { msgs.data.firstOrNull { it.showType == com.solvotec.chat.MsgShowType.Pic && it.timMsg.isCustomFace() } }
        signOut()

        // Bob's list: Alice's row, its last message the face (a picture); in the chat, each of them.
        signIn("13800000002")
        val row = waitFor { convRows(host()).data.filterIsInstance<MessageItem.C2cItem>().firstOrNull { it.name == "Alice" } }
        assertEquals(app.getString(R.string.picture), row.content.toString())
        val bobs = openChat(host(), "200001", "Alice").lazyField<ChatMsgAdapter>("adapter")
        waitFor { bobs.data.takeIf { d -> d.any { it.showType == com.solvotec.chat.MsgShowType.Sound } && d.count { it.showType == com.solvotec.chat.MsgShowType.Pic } == 2 } }
        assertEquals(1, bobs.data.count { it.timMsg.isCustomFace() })
        assertTrue(bobs.data.any { it.showType == com.solvotec.chat.MsgShowType.Gift })
    }

    /** A video picked in the gallery goes, once its cover is saved, and shows as a video in Bob's chat. */
    @Test
    fun aVideoFromTheChatBarReachesTheOtherUser() {
        signIn("13800000001")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        val panel = openChat(host(), "200002", "Bob")
        val video = java.io.File(app.cacheDir, "clip.mp4").apply { writeBytes(PNG) }
        SignIn.tap(panel.lazyField<ChatPanelBinding>("binding").imageView3)
        val picked = { com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig?.onResultCallListener }
        waitFor { picked() }.onResult(arrayListOf(com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(app, video.absolutePath)))
        val msgs = panel.lazyField<ChatMsgAdapter>("adapter")
        waitFor { msgs.data.firstOrNull { it.showType == com.solvotec.chat.MsgShowType.Video } }
        signOut()

        signIn("13800000002")
        val bobs = openChat(host(), "200001", "Alice").lazyField<ChatMsgAdapter>("adapter")
        val got = waitFor { bobs.data.firstOrNull { it.showType == com.solvotec.chat.MsgShowType.Video } }
        assertEquals(video.length().toInt(), got.timMsg.videoElem.videoSize)
    }

    /** An "@" typed in a group's chat bar offers its members from the server; the mention marks Bob's row of the group. */
    @Test
    fun aMentionInAGroupOffersItsMembersAndMarksTheMentionedMembersRow() {
        user("200004", "13800000004", "Dave")
        signIn("13800000001")
        val groupId = runBlocking { (netdata.NetData.createGroup(listOf("200002", "200004")) as ApiResult.Success).data.info.groupNumber }
        val host = host()
        RouterHelper.openGroupChat(host, groupId, "", "test")
        val chat = build(ChatActivity::class.java, shadowOf(host).nextStartedActivity)
        val panel = waitFor { chat.supportFragmentManager.fragments.filterIsInstance<ChatContainerFragment>().firstOrNull() }
        val b = panel.lazyField<ChatPanelBinding>("binding")
        b.inputView.requestFocus()
        b.inputView.text!!.append("@")
        val dialog = waitFor { panel.childFragmentManager.fragments.filterIsInstance<com.solvotec.chat.chat.mention.GroupAtMemberDialog>().firstOrNull() }
        val list = dialog.lazyField<app.binding.SearchPageBinding>("mBinding").list
        val rows = list.adapter as BaseQuickAdapter<*, *>
        // Nobody has written yet: the members come from the group's member list, Alice herself left out.
        waitFor { rows.data.takeIf { it.size == 2 } }
        assertEquals(listOf("Bob", "Dave"), rows.data.map { (it as com.solvotec.commonbase.dao.resp.GroupAtMemberInfo).nickname })
        SignIn.tap(waitFor { list.findViewHolderForAdapterPosition(rows.headerLayoutCount) }.itemView)
        assertEquals("@Bob ", b.inputView.text.toString())
        SignIn.tap(b.imageView1)
        val sent = waitFor { panel.lazyField<ChatMsgAdapter>("adapter").data.firstOrNull { it.timMsg.textElem?.text == "@Bob " } }
        assertEquals(listOf("200002"), sent.timMsg.groupAtUserList)
        signOut()

        // Bob's row of the group carries the @ mark.
        signIn("13800000002")
        val row = waitFor { convRows(host()).data.filterIsInstance<MessageItem.GroupItem>().firstOrNull { it.id == groupId } }
        assertEquals(3, row.groupTool)
        assertEquals("[" + RuntimeEnvironment.getApplication().getString(R.string.conv_at) + "]", row.officialTool)
    }

    /** A game from a one-to-one chat: the entrance's card, its invite opens Alice's room with the game and asks Bob; the day's invites run out. */
    @Test
    fun aGameFromTheChatOpensARoomWithTheGameAndInvitesTheOtherUser() {
        signIn("13800000001")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val panel = openChat(host(), "200002", "Bob")
        val entrance = waitFor { panel.lazyField<ChatPanelBinding>("binding").imageView7.takeIf { it.visibility == android.view.View.VISIBLE } }
        SignIn.tap(entrance)
        // The game's card (invites left today: 3), then the community rules if not read yet, then Alice's room.
        SignIn.tap(waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<android.view.View>(R.id.strokeTextView) })
        val room = waitFor {
            ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<android.view.View>(R.id.text_second)?.let { SignIn.tap(it) }
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == com.solvotec.room.core.RoomActivity::class.java.name }
        }
        val game = server.chat.chatGames.single()
        assertEquals(listOf("200001", "200002"), listOf(game["from"], game["to"]))
        assertEquals(game["room_id"], room.getParcelableExtra<com.solvotec.commonbase.dao.resp.RoomData>("room_data")!!.roomInfo.roomId)
        assertEquals("1468180338417074177", server.roomPlay.games[game["room_id"]]!!.def.get("ext_info").asString)
        assertEquals(listOf("200001"), server.rooms.members[game["room_id"]])
        // Bob's device hears of it: the server's game invite notice.
        assertTrue(com.tencent.imsdk.v2.LocalImServer.wroteBy("200002").contains("7777"))
        // Two more today, then the server's limit: its message in the app's error card.
        runBlocking { repeat(2) { assertTrue(net.NetData.Chat.createPrivateGameRoom("200002") is ApiResult.Success) } }
        SignIn.tap(entrance)
        SignIn.tap(waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<android.view.View>(R.id.strokeTextView) })
        val error = waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<android.widget.TextView>(R.id.subtitle_view)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("You have no game invites left today", error.text.toString())
        assertEquals(3, server.chat.chatGames.size)
    }

    /** A chat's header shows the in-room icon while the other user sits in an open room, and a tap on the user enters it; none for a user in no room. */
    @Test
    fun theChatHeaderShowsTheRoomTheOtherUserSitsInAndEntersIt() {
        user("200003", "13800000003", "Carol")
        signIn("13800000002")
        val roomId = runBlocking { (net.NetData.Room.createRoom(mapOf("room_topic" to "Bob's room")) as ApiResult.Success).data.roomInfo.roomId }
        signOut()
        signIn("13800000001")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val header = { who: String ->
            val host = host()
            RouterHelper.openC2CChatWithUser(host, UserInfo().apply { identity = who; nickName = "" }, "test")
            build(ChatActivity::class.java, shadowOf(host).nextStartedActivity).lazyField<ProfileCardBinding>("mBinding")
        }
        val carol = header("200003")
        waitFor { carol.tvNickname.text.toString().takeIf { it == "Carol" } }
        assertTrue(!carol.ivInRoom.isShown && !carol.lavInRoom.isShown)
        val bob = header("200002")
        waitFor { (bob.tvNickname.text.toString() == "Bob" && bob.ivInRoom.isShown && "v2.RoomServiceV2.InteractingRoom" in server.asked).takeIf { it } }
        // The chat config, which the header reads after or before the in-room check, names the room too (else it hides the icon).
        assertEquals(roomId, runBlocking { (netdata.NetData.Chat.getC2cChatUserConfig("200002") as ApiResult.Success).data.homepageRoomInfo?.roomId })
        SignIn.tap(bob.civAvatar)
        val app = RuntimeEnvironment.getApplication()
        val room = waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == com.solvotec.room.core.RoomActivity::class.java.name } }
        assertEquals(roomId, room.getParcelableExtra<com.solvotec.commonbase.dao.resp.RoomData>("room_data")!!.roomInfo.roomId)
    }

    /** The contact chooser (the room share's "all chats"), its fans tab: Alice's fans as the server gives them. */
    @Test
    fun theContactChoosersFansTabListsTheFans() {
        user("200003", "13800000003", "Carol")
        server.state.followsOf("200003").add("200001")
        signIn("13800000001")
        val host = host()
        RouterHelper.openCommonChooseContact(host)
        val page = build(com.solvotec.user.contact.CommonChooseContactActivity::class.java, shadowOf(host).nextStartedActivity)
        SignIn.tap(page.lazyField<app.binding4.ToolbarPagerBinding>("binding").firstText)
        val fans = waitFor { page.supportFragmentManager.fragments.filterIsInstance<com.solvotec.user.contact.fans.ContactFansListFragment>().firstOrNull() }
        val rows = com.solvotec.user.contact.fans.ContactFansListFragment::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(fans) as BaseQuickAdapter<*, *>
        waitFor { rows.data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Carol"), rows.data.map { (it as UserInfo).nickName })
    }

    /** Alice's follows page lists whom the server says she follows; its button there unfollows. */
    @Test
    fun theFollowsPageListsTheFollowedAndUnfollows() {
        server.state.followsOf("200001").add("200002")
        signIn("13800000001")
        val host = host()
        RouterHelper.openFollow(host, "200001", 1, 1)
        val page = build(com.solvotec.user.follow.FollowActivity::class.java, shadowOf(host).nextStartedActivity)
        val bob = waitFor { page.adapter.data.firstOrNull { it.identity == "200002" } }
        assertEquals("Bob" to true, bob.nickName to bob.isFollow)
        val list = page.binding.recyclerView
        SignIn.tap(waitFor { list.findViewHolderForAdapterPosition(page.adapter.headerLayoutCount) }.itemView.findViewById<android.view.View>(R.id.btn_follow))
        waitFor { ("200002" !in server.state.followsOf("200001")).takeIf { it } }
        waitFor { page.adapter.data.first().isFollow.takeIf { !it } }
    }

    /** The chat settings' alias row: the alias page saves Bob's alias, shown there on return, and there and in the messages list once Alice has signed out and in again. */
    @Test
    fun anAliasSavedFromTheChatSettingsShowsThere() {
        server.state.followsOf("200001").add("200002")
        signIn("13800000001")
        send(openChat(host(), "200002", "Bob"), "Hello Bob")
        val host = host()
        RouterHelper.openChatSetting(host, "200002")
        val settings = build(ChatSettingActivity::class.java, shadowOf(host).nextStartedActivity)
        val sb = settings.lazyField<SettingsBinding>("binding")
        // The profile load sets the follow switch, which the alias page is told of.
        waitFor { sb.vibrateSwitch.isChecked.takeIf { it } }
        SignIn.tap(sb.tvAliasTitle)
        val asked = waitFor { shadowOf(settings).nextStartedActivityForResult }
        val page = build(com.solvotec.user.alias.EditUserAliasActivity::class.java, asked.intent)
        val b = page.lazyField<app.binding4.EditToolbarBinding>("binding")
        b.etAlias.setText("Bobby")
        SignIn.tap(b.toolbar.binding.confirmText)
        waitFor { page.isFinishing.takeIf { it } }
        assertEquals("Bobby", server.state.aliases["200001"]?.get("200002"))
        shadowOf(settings).receiveResult(asked.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertEquals("Bobby", sb.titleText.text.toString())
        signOut()

        // Signed in again from the launcher, her home loads the aliases: Bob's row and his chat settings show "Bobby".
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        SignIn.login(server, "13800000001")
        waitFor { convRows(host()).data.filterIsInstance<MessageItem.C2cItem>().firstOrNull { it.id == "200002" && it.name == "Bobby" } }
        val again = host()
        RouterHelper.openChatSetting(again, "200002")
        val shown = build(ChatSettingActivity::class.java, shadowOf(again).nextStartedActivity).lazyField<SettingsBinding>("binding")
        waitFor { shown.titleText.text.toString().takeIf { it == "Bobby" } }
    }

    /** The owner's group settings: the introduction and notice edited on their pages, a manager added on the managers' page. */
    @Test
    fun theOwnerEditsTheIntroductionAndNoticeAndAddsAManager() {
        user("200003", "13800000003", "Carol")
        signIn("13800000001")
        val groupId = runBlocking { (netdata.NetData.createGroup(listOf("200002", "200003")) as ApiResult.Success).data.info.groupNumber }
        val host = host()
        RouterHelper.openGroupChatSetting(host, groupId)
        val settings = build(GroupChatSettingActivity::class.java, shadowOf(host).nextStartedActivity)
        val sb = settings.lazyField<ProfileSettingsBinding>("binding")
        waitFor { sb.itvSetManager.takeIf { it.isShown } }
        // The introduction, then the notice (none yet, so its editor), each saved on its page.
        for ((row, text) in listOf(sb.itvGroupIntroduce to "We meet on weekends", sb.tvGroupNotice to "Bring snacks")) {
            SignIn.tap(waitFor { row.takeIf { it.isShown } }) // each row shows once the page's content is back
            val edit = build(UpdateGroupIntroduceActivity::class.java, waitFor { shadowOf(settings).nextStartedActivity })
            val eb = edit.lazyField<app.ui.binding6.UpdateGroupIntroduceBinding>("binding")
            eb.etIntroduce.setText(text)
            SignIn.tap(eb.toolbar.getConfirmView())
            waitFor { edit.isFinishing.takeIf { it } }
        }
        assertEquals("We meet on weekends" to "Bring snacks", server.chat.groups[groupId]!!["introduce"] to server.chat.groups[groupId]!!["notice"])
        // The managers' page, its add button, Bob picked and confirmed.
        SignIn.tap(sb.itvSetManager)
        val managers = build(SetGroupManagerActivity::class.java, waitFor { shadowOf(settings).nextStartedActivity })
        SignIn.tap(managers.lazyField<app.binding.ToolbarListBinding>("binding").toolbar.getMoreView())
        val add = build(AddGroupManagerActivity::class.java, waitFor { shadowOf(managers).nextStartedActivity })
        val ab = add.lazyField<app.binding.SearchListBinding>("binding")
        val bob = waitFor { add.memberAdapter.data.indexOfFirst { it.userInfo.nickName == "Bob" }.takeIf { it >= 0 } }
        SignIn.tap(waitFor { ab.rvMembers.findViewHolderForAdapterPosition(add.memberAdapter.headerLayoutCount + bob) }.itemView)
        SignIn.tap(waitFor { ab.toolbar.getConfirmView().takeIf { it.isEnabled } })
        waitFor { add.isFinishing.takeIf { it } }
        assertEquals(setOf("200002"), server.chat.groups[groupId]!!["managers"])
        // The settings page, opened again, shows both texts back.
        val again = host()
        RouterHelper.openGroupChatSetting(again, groupId)
        val shown = build(GroupChatSettingActivity::class.java, shadowOf(again).nextStartedActivity).lazyField<ProfileSettingsBinding>("binding")
        waitFor { shown.tvGroupNoticeContent.text.toString().takeIf { it == "Bring snacks" } }
        assertEquals("We meet on weekends", shown.textFive.text.toString())

        // Named, with a room opened from it: each member's chat header shows the group, and the owner's and the manager's
        // messages carry their role to the others; from the header's panel Carol enters the group's room. Her invitation of
        // Dan waits for a manager, and the owner's header shows its unread-apply dot (no one else's).
        user("200004", "13800000004", "Dan")
        runBlocking {
            netdata.NetData.updateGroupName(groupId, "Weekend club")
            netdata.NetData.setGroupManagerRatify(groupId, true)
            net.NetData.Group2.createRoomFromGroup(request.model.CreateRoomReq(roomTopic = "Club room").apply { this.groupId = groupId })
        }
        send(groupChat(groupId).second, "From the owner")
        signOut()
        signIn("13800000002")
        var panel = groupChat(groupId).second
        assertRole(panel, "From the owner", ctx.getString(R.string.owner_group))
        send(panel, "From the manager")
        signOut()
        signIn("13800000003")
        val (chat, carol) = groupChat(groupId)
        assertRole(carol, "From the owner", ctx.getString(R.string.owner_group))
        assertRole(carol, "From the manager", ctx.getString(R.string.manager_group))
        send(carol, "From a member")
        runBlocking { netdata.NetData.inviteMembers(groupId, listOf("200004")) }
        val head = chat.lazyField<ProfileCardBinding>("mBinding")
        val pop = chat.lazyField<app.binding.ListHeaderBinding>("mPopBinding")
        // The panel opens on its own a second after the rooms came; otherwise from the header's button.
        waitFor { head.itvGroupExpand.takeIf { it.isShown } }
        if (!pop.root.isShown) SignIn.tap(head.itvGroupExpand)
        shadowOf(ctx).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val card = waitFor { pop.rvGroupRoom.findViewHolderForAdapterPosition(0) }.itemView
        // The room's card shows who sits on its seats: the owner, who opened it.
        assertTrue(card.findViewById<android.view.View>(SignIn.id("iv_pic1"))!!.isShown)
        SignIn.tap(card.findViewById(R.id.convert_btn))
        val room = waitFor { generateSequence { shadowOf(ctx).nextStartedActivity }.firstOrNull { it.component?.className == com.solvotec.room.core.RoomActivity::class.java.name } }
        assertEquals(server.chat.groups[groupId]!!["room_id"], room.getParcelableExtra<com.solvotec.commonbase.dao.resp.RoomData>("room_data")!!.roomInfo.roomId)
        signOut()
        signIn("13800000001")
        panel = groupChat(groupId, applyDot = true).second
        assertRole(panel, "From a member", null)
    }

    private val ctx get() = RuntimeEnvironment.getApplication()

    /** Opens the group's chat, whose header shows the group's name and its three members once it is loaded, and the unread-apply dot when [applyDot]. */
    private fun groupChat(groupId: String, applyDot: Boolean = false): Pair<ChatActivity, ChatContainerFragment> {
        val host = host()
        RouterHelper.openGroupChat(host, groupId, "", "test")
        val chat = build(ChatActivity::class.java, shadowOf(host).nextStartedActivity)
        val head = chat.lazyField<ProfileCardBinding>("mBinding")
        waitFor { head.titleText.takeIf { it.isShown && it.text.toString() == "Weekend club" } }
        assertTrue(head.tvUserName.isShown)
        assertEquals(" (3)", head.tvUserName.text.toString())
        assertEquals(applyDot, head.ivUnreadApply.isShown)
        return chat to waitFor { chat.supportFragmentManager.fragments.filterIsInstance<ChatContainerFragment>().firstOrNull() }
    }

    /** Waits for another member's message [text] to show its sender's name and [role]'s label (none for null). */
    private fun assertRole(panel: ChatContainerFragment, text: String, role: String?) {
        val msgs = panel.lazyField<ChatMsgAdapter>("adapter")
        waitFor {
            val at = msgs.data.indexOfFirst { it.timMsg.textElem?.text == text }
            val label = msgs.getViewByPosition(at, R.id.role_left) as android.widget.TextView?
            (msgs.getViewByPosition(at, R.id.nickname_left)?.isShown == true && label != null && label.text.toString().takeIf { label.isShown } == role).takeIf { it }
        }
    }

    /** A member pages through a group's members, 20 at a time, then leaves it from its settings page. */
    @Test
    fun aMemberPagesThroughTheMembersAndLeavesTheGroup() {
        val others = (3..24).map { i -> "2000%02d".format(i).also { user(it, "138000000%02d".format(i), "User$i") } }
        signIn("13800000001")
        val groupId = runBlocking { (netdata.NetData.createGroup(listOf("200002") + others) as ApiResult.Success).data.info.groupNumber }
        signOut()
        signIn("13800000002")
        var host = host()
        RouterHelper.openGroupMember(host, groupId, 1)
        val members = build(GroupMemberActivity::class.java, shadowOf(host).nextStartedActivity)
        val list = members.memberAdapter
        waitFor { list.data.takeIf { it.size >= 20 } }
        // The list's end asks the next page.
        members.binding.rvApply.scrollToPosition(list.itemCount - 1)
        waitFor { list.data.takeIf { it.size == 24 } }
        assertEquals(24, list.data.map { it.userInfo.identity }.toSet().size)
        host = host()
        RouterHelper.openGroupChatSetting(host, groupId)
        val settings = build(GroupChatSettingActivity::class.java, shadowOf(host).nextStartedActivity)
        val sb = settings.lazyField<ProfileSettingsBinding>("binding")
        val info = GroupChatSettingActivity::class.java.getDeclaredField("groupInfo").apply { isAccessible = true }
        waitFor { info.get(settings) }
        SignIn.tap(sb.tvExit)
        SignIn.tap(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_positive))
        waitFor { settings.isFinishing.takeIf { it } }
        assertEquals(23, (server.chat.groups[groupId]!!["members"] as Set<*>).size)
        assertTrue("200002" !in server.chat.groups[groupId]!!["members"] as Set<*>)
    }

    /** A family member leaves from the family's settings page: the server drops him and the family's page closes. */
    @Test
    fun aMemberLeavesTheFamilyFromItsSettings() {
        signIn("13800000002")
        runBlocking { netdata.NetData.joinGroup("900001", null) }
        val host = host()
        RouterHelper.openFamilyChatSetting(host, "900001")
        val settings = build(com.solvotec.chat.family.setting.FamilyChatSettingActivity::class.java, shadowOf(host).nextStartedActivity)
        SignIn.tap(settings.findViewById<android.view.View>(R.id.tvExit))
        SignIn.tap(waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<android.view.View>(R.id.content_text_0bfa) })
        waitFor { settings.isFinishing.takeIf { it } }
        assertTrue("200002" !in server.chat.groups["900001"]!!["members"] as Set<*>)
    }

    /** The translate icon of a received text asks the server, whose answer that no translation service is had shows. */
    @Test
    fun translatingAReceivedTextShowsTheServersAnswer() {
        signIn("13800000001")
        send(openChat(host(), "200002", "Bob"), "Hello Bob")
        signOut()
        signIn("13800000002")
        val panel = openChat(host(), "200001", "Alice")
        val msgs = panel.lazyField<ChatMsgAdapter>("adapter")
        val at = waitFor { msgs.data.indexOfFirst { it.timMsg.textElem?.text == "Hello Bob" }.takeIf { it >= 0 } }
        val row = waitFor { panel.lazyField<ChatPanelBinding>("binding").messageList.findViewHolderForAdapterPosition(msgs.headerLayoutCount + at) }
        SignIn.tap(row.itemView.findViewById<android.view.View>(R.id.ivTextCell))
        val toast = waitFor { (ShadowToast.getLatestToast()?.view as? android.widget.TextView)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals("No translation service is available on this server", toast)
        assertTrue(server.asked.contains("v1.translateService.TextTranslate"))
    }

    private fun find(view: android.view.View, id: Int): List<android.view.View> =
        if (view.id == id) listOf(view) else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), id) } }.orEmpty()

    private fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The refusals the chat screens handle: create limit, a member's edit, an outsider's view, translation. */
    @Test
    fun refusals(): Unit = runBlocking {
        signIn("13800000001")
        repeat(5) { netdata.NetData.createGroup(listOf("200002")) }
        assertEquals(1, (netdata.NetData.getCreatePower() as ApiResult.Success).data.status)
        assertEquals(16104, (netdata.NetData.createGroup(listOf("200002")) as ApiResult.Failure).error.code)
        val groupId = server.chat.groups.values.first { it["owner"] == "200001" }["group_id"]
        val translated = net.NetData.Translate.translateText("Hello", com.solvotec.commonbase.type.TranslateType.C2C, userId = "200002", scene = "1")
        assertTrue((translated as ApiResult.Failure).error.message!!.contains("translation"))
        signOut()
        signIn("13800000002")
        assertEquals(0, (netdata.NetData.getCreatePower() as ApiResult.Success).data.status)
        assertEquals(16103, (netdata.NetData.updateGroupName(groupId, "Mine") as ApiResult.Failure).error.code)
        user("200003", "13800000003", "Carol")
        signOut()
        signIn("13800000003")
        assertEquals(16102, (net.NetData.Group2.getGroupInfo(groupId) as ApiResult.Failure).error.code)
    }

    @Suppress("UNCHECKED_CAST")
    private fun fanRows(fans: ChatChoseFansFragment) =
        ChatChoseFansFragment::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(fans) as BaseQuickAdapter<FansWithContactInfo, *>

    private fun host() = build(FragmentActivity::class.java, null)

    // The screens built here, closed as the user leaves them: on sign-out and at the end.
    private val opened = mutableListOf<android.app.Activity>()

    private fun <T : android.app.Activity> build(cls: Class<T>, intent: android.content.Intent?): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { opened += it }
    companion object {
        /** A 1x1 PNG. */
        val PNG: ByteArray = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")

        fun <T> waitFor(what: () -> T?): T {
            val end = System.currentTimeMillis() + 15_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                what()?.let { return it }
                Thread.sleep(20)
            }
            throw AssertionError("timed out")
        }

        inline fun <reified T> Any.lazyField(name: String): T =
            (javaClass.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(this) as Lazy<*>).value as T
    }
}
