/*
 * Feeds messages built with the IM SDK through FamilyMsgItemFormatHelper.msgToMsgItemInfo and
 * checks which MsgItem subtype and fields come out. setUp initialises the SDK and logs in before
 * any message is created. custom wraps a JSON payload, optionally with device-only
 * localCustomData, and row formats a message for conversation fam1 by blocking on the suspend
 * call.
 */
package app.chat.family

import app.message.QuotedMsgInfo
import app.msglistener.MsgManager
import chat.family.msg.MsgItem
import com.solvotec.chat.entity.MsgStatus
import com.solvotec.commonbase.type.ConvType
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.runBlocking
import message.model.MentionUserInfo
import message.model.TimMsgCloudCustomData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How family chat messages become rows: group notices by their type, texts with their mentions, quote and local state. */
@RunWith(RobolectricTestRunner::class)
class FamilyMsgItemFormatHelperTest {

    private val im = V2TIMManager.getInstance()
    private val msgs = V2TIMManager.getMessageManager()
    private val ok = object : V2TIMCallback {
        override fun onSuccess() {}
        // Any error reported to this callback becomes an AssertionError.
        override fun onError(code: Int, desc: String?) = throw AssertionError("$code $desc")
    }

    private fun custom(json: String, local: String? = null) =
        msgs.createCustomMessage(json.toByteArray()).apply { localCustomData = local }

    /**
     * The formatter is a suspend function, so runBlocking waits for its result. A null return
     * means the message gets no row.
     */
    private fun row(msg: V2TIMMessage) = runBlocking { FamilyMsgItemFormatHelper.msgToMsgItemInfo(msg, null, convId = "fam1") }

    @Before
    fun setUp() {
        // Initialisation and login happen before each test creates any message.
        im.initSDK(RuntimeEnvironment.getApplication(), 1, null)
        im.login("kim", "sig", ok)
    }

    @Test
    fun groupNoticesBecomeTheirRowKinds() {
        val promoted = custom("""{"type":2002,"data":{"target_users":[{"identity":"u9","nick_name":"Nia","head_url":"h9","country_icon":"fr"}]}}""")
        val manager = row(promoted) as MsgItem.MsgItemSetAsManagerInfo
        assertEquals(MsgItem.MsgItemSetAsManagerInfo("u9", "h9", "Nia", "fr"), manager)
        // The row keeps the very message object it was built from.
        assertSame(promoted, manager.baseInfo!!.timMsg)

        // A join request the owner already answered stays answered (kept on the device only).
        val apply = row(custom("""{"type":2008,"data":{"target_users":[{"identity":"u3","apply_id":5,"noble_ranking":2}]}}""",
            local = """{"joinApplyHandled":true}""")) as MsgItem.MsgItemJoinGroupApplyInfo
        // apply_id and noble_ranking map to applyId and nobleLevel, while handled comes from the
        // local data rather than the payload.
        assertEquals(listOf("u3", 5, 2, true), listOf(apply.identity, apply.applyId, apply.nobleLevel, apply.handled))

        // "Joined" notices name the operator, not the target users.
        val joined = row(custom("""{"type":2000,"data":{"operate_user":{"identity":"u2","nick_name":"Bo"},"target_users":[{"identity":"x"}]}}"""))
        assertEquals("u2", (joined as MsgItem.MsgItemJoinedGroupInfo).identity)

        // An exit notice without its operator is dropped; an unknown type still gets a placeholder row.
        assertNull(row(custom("""{"type":2009,"data":{"new_name":"x"}}""")))
        assertTrue(row(custom("""{"type":424242,"data":{"a":1}}""")) is MsgItem.MsgItemUndefinedInfo)
    }

    @Test
    fun textRowsKeepMentionsQuoteTranslationAndFailureTip() {
        // The quote is carried in cloud custom data with type 2, and the text row later exposes it
        // as custom.quotedMsgInfo.
        val quote = TimMsgCloudCustomData(type = 2, data = QuotedMsgInfo(msgId = "m0", senderName = "Bo", content = "earlier"))
        val sent = runBlocking {
            MsgManager.createTextMsg("hi @Nia", "fam1", ConvType.Group, listOf(MentionUserInfo("Nia", "u9")), quote)
        }!!
        // The translation lives only in local custom data, set after creation, and appears as
        // custom.translatedContent.
        sent.localCustomData = """{"translatedContent":"hola"}"""
        val text = row(sent) as MsgItem.MsgItemTextInfo
        assertEquals("hi @Nia", text.content.toString())
        assertEquals(listOf("u9" to "Nia"), text.mentionUserList!!.map { it.identity to it.mentionName })
        assertEquals("earlier", text.custom!!.quotedMsgInfo!!.content)
        assertEquals("hola", text.custom!!.translatedContent)
        assertEquals(MsgStatus.Normal, text.baseInfo!!.status)

        // A message still sending whose send was refused shows the failure and its tip.
        val refused = msgs.createTextMessage("x").apply { localCustomData = """{"showFailureTip":true,"failureTip":"blocked"}""" }
        val failed = row(refused)!!.baseInfo!!
        // The local showFailureTip flag yields Failure status, with failureTip copied as given.
        assertEquals(MsgStatus.Failure to "blocked", failed.status to failed.failureTip)

        msgs.revokeMessage(sent, ok)
        // Formatting the same message again after revokeMessage gives a revoke row instead of a
        // text row.
        assertTrue(row(sent) is MsgItem.MsgItemRevokeInfo)
    }
}
