package app.home.im

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
import app.msglistener.MsgListenerManager
import app.msglistener.MsgManager
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.home.real_name_auth.RealNameAuthActivity
import com.solvotec.home.vpn.BlockVpnDialog
import com.solvotec.im.type.MsgType
import com.solvotec.user.setting.dark.DarkModelSettingActivity
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The official account's messages: the server asks for a real-name check or blocks a VPN, and the screen the user is on leads there. */
@RunWith(RobolectricTestRunner::class)
class UserImManageTest {

    @After
    fun tearDown() {
        V2TIMManager.getInstance().logout(null)
        UserInfoManager.clearUserInfo()
    }

    /**
     * The official account (7777) sends a message of [type]; the IM stand-in hands a message to
     * oneself to the listeners, so it is sent by 7777 to 7777.
     */
    private fun arrives(type: MsgType) {
        V2TIMManager.getMessageManager().sendMessage(MsgManager.createCustomMsg(type.value), "7777", null, 0, false, null, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun officialMessagesLeadToTheirPages() {
        val app = RuntimeEnvironment.getApplication()
        // The screens are tracked for this app, as the app's start does (SdkApplication).
        com.blankj.utilcode.util.Utils.init(app)
        // The IM as the app's start sets it up (ImManager.init).
        V2TIMManager.getInstance().initSDK(app, 1, null)
        MsgListenerManager.initMsgListener()
        UserInfoManager.putAccessToken("tok")
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openDarkMode(host)
        val screen = Robolectric.buildActivity(DarkModelSettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The home screen listens for the official account's messages.
        UserImManage.initMsgListener()
        shadowOf(Looper.getMainLooper()).idle()
        V2TIMManager.getInstance().login("7777", "sig", null)

        arrives(MsgType.RealNameAuth)
        assertEquals(RealNameAuthActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)

        arrives(MsgType.VpnBlocked)
        assertEquals(BlockVpnDialog::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }
}
