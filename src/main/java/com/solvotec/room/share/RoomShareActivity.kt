/*
 * Shows a dialog-style activity that lets the user share the routed room to outside apps, by SMS,
 * by copying its link or into an in-app conversation. init builds a LocalRoomShareInfo from
 * roomInfo, or finishes at once when none was routed, then setupShareButtons shows the platform
 * buttons, registers clicks and embeds the conversation list fragment. Clicks arrive in viewClick,
 * which calls one share method per button. Outer shares report their outcome through reportShare,
 * while conversation and contact shares go to the presenter. The presenter is also asked for the
 * owner's info, and onAvatarChanged stores an avatar into the shared picUrl that later WeChat/QQ
 * shares read.
 */
package com.solvotec.room.share

import app.binding5.CoordinatorLayoutBinding
import app.chat.call2.C2cActionListener
import app.chat.call2.ListenerRegistry
import app.helper.EventReporter
import app.helper.RouterHelper
import app.log.LogHelper
import app.room.LocalRoomShareInfo
import app.router.RouteParam
import app.social.LoginCallback
import app.social.ShareResultHandler
import app.social.SharePresenter
import app.social2.ShareStateListener
import app.social2.SocialAuthHandler
import app.social2.SocialShareService
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.AppInfo
import app.util2.ClipboardHelper
import app.util2.FragmentHelper
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.utils.UserInfoManager
import edge.insets.EdgeToEdgeConfig
import edge.insets.getNavigationBarHeight
import java.util.Locale

class RoomShareActivity : BaseDialogActivity<RoomSharePresenter>(), ShareContract.View2 {
    /**
     * Resolved from the router on first use and nullable, so a QQ share skips the logout when no
     * such service is registered.
     */
    private val shareTracker by lazy(LazyThreadSafetyMode.NONE) { RouterHelper.getService(SocialAuthHandler::class.java) }

    /**
     * When the router has no such service, WeChat/QQ shares and activity-result forwarding
     * silently do nothing.
     */
    private val shareManager by lazy(LazyThreadSafetyMode.NONE) { RouterHelper.getService(SocialShareService::class.java) }

    /**
     * Set once in init and changed afterwards only by onAvatarChanged; most share paths return
     * early while it is null.
     */
    private var shareInfo: LocalRoomShareInfo? = null

    /**
     * Inflated on first access through ViewBindingFactory; LazyThreadSafetyMode.NONE assumes only
     * the main thread touches it.
     */
    private val binding: CoordinatorLayoutBinding by lazy(LazyThreadSafetyMode.NONE, ViewBindingFactory(this))

    /**
     * Injected by the router from the launch request; init finishes the activity when it is still
     * null.
     */
    @field:RouteParam
    @JvmField
    var roomInfo: RoomInfo? = null

    /**
     * The toast is shown before the copy is attempted, and a copy failure is only logged.
     */
    private fun copyLink() {
        showToast(R.string.copied)
        try {
            ClipboardHelper.copyText(shareInfo!!.shareUrl)
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "ClipboardHelper.copyText failure error = ${e.message}")
        }
    }

    override fun createPresenter() = RoomSharePresenter()

    override fun supportRTL(): Boolean {
        return true
    }

    private fun setupShareButtons(showOuterShareEntrance: Boolean) {
        // Bottom padding equal to the navigation bar height keeps the dialog content above the
        // system bar.
        binding.dialogContent.setPadding(0, 0, 0, binding.dialogContent.getNavigationBarHeight())
        binding.included.tvTitle.text = app.log.getString(R.string.share)

        // Without share info the title is still set, but no view gets a click handler and no
        // conversation list is added.
        if (shareInfo == null) {
            return
        }
        //分享房間彈窗show
        val roomInfo = roomInfo
        if (roomInfo != null) {
            EventReporter.reportShareRoomShow(isGoogle(), roomInfo.roomId, roomInfo.ownerId
                    ?: "", UserInfoManager.getIdentity())
        }

        // isGoogle() picks which button pair the flag controls, Facebook/WhatsApp or QQ/WeChat;
        // the other pair keeps its visibility from the layout.
        if (isGoogle()) {
            // 分享按钮
            binding.included.itvFacebook.isVisible = showOuterShareEntrance
            binding.included.itvWhatsapp.isVisible = showOuterShareEntrance
        } else {
            binding.included.itvQq.isVisible = showOuterShareEntrance
            binding.included.itvWechat.isVisible = showOuterShareEntrance
        }

        // Every listed view, background and close icon included, is routed to viewClick by its id.
        addClick(
                binding.dialogContent,
                binding.ivBg,
                binding.included.ivClose,
                binding.included.itvQq,
                binding.included.itvWechat,
                binding.included.itvFacebook,
                binding.included.itvWhatsapp,
                binding.included.itvContact,
                binding.included.itvCopyLink,
                binding.included.tvAllChat
        )

        val fragment = RouterHelper.openRoomShareConv()
        // The fragment is embedded only when the router returns one that accepts listeners.
        // Picking a conversation then shares into it through the presenter; toC2c passes isGroup
        // false, while both rename callbacks pass true.
        if (fragment != null && fragment is ListenerRegistry) {
            FragmentHelper.addFragment(
                    supportFragmentManager,
                    fragment,
                    binding.frameLayout.id)
            fragment.registerListener(object : C2cActionListener {
                override fun toC2c(convId: String, name: String,
                                   avatar: String, nationalFlag: String, userSourceData: String?) {
                    mPresenter.share(shareInfo, convId, false)
                }

                override fun onUserNameChanged(convId: String, name: String) {
                    mPresenter.share(shareInfo, convId, true)
                }

                override fun onConvNameChanged(convId: String, name: String) {
                    mPresenter.share(shareInfo, convId, true)
                }
            })
        }
    }

    // shareType: 1 = WeChat, 2 = QQ
    private fun shareToPlatform(shareType: Int) {
        val shareInfo = shareInfo ?: return
        // Any type other than 1 or 2 returns without sharing or reporting.
        val type = when (shareType) {
            1 -> "wx"
            2 -> "qq"
            else -> null
        } ?: return

        val postUrl = "${shareInfo.shareUrl}&origin=${type}"

        // The title puts the sharer's nickname into the format string; the body falls back to a
        // generic text when the room title is null or empty.
        val title = String.format(app.log.getString(R.string.room_share_title), shareInfo.sharerNickname)
        val content = if (shareInfo.title.isNullOrEmpty()) app.log.getString(R.string.share_to_accompany)
        else String.format(app.log.getString(R.string.room_share_content), shareInfo.title)

        // With no share service nothing happens and no report is sent; onComplete reports success.
        shareManager?.share(this, shareType, postUrl, title, content, shareInfo.picUrl, object : ShareStateListener {
            // Each outcome callback reports with the numeric shareType, not the origin string;
            // onStart reports nothing.
            override fun onCancel(type: Int?) {
                showToast(R.string.recharge_pay_canceled)
                reportShare(shareType, false)
            }

            override fun onComplete(type: Int?) {
                reportShare(shareType, true)
            }

            override fun onError(type: Int?, error: Throwable?) {
                showToast(error?.message)
                reportShare(shareType, false)
            }

            override fun onStart(type: Int?) {
            }

        })

    }

    private fun shareToQq() {
        // logout2 runs before every QQ share, but only when the auth service exists.
        shareTracker?.logout2()
        shareToPlatform(2)
    }

    /**
     * Sends the same type, room, owner and success flag to two reports, jump-to-app and post.
     * Nothing is sent when roomInfo or the type is null; a missing owner id is reported as an
     * empty string.
     */
    fun reportShare(roomShareType: Int?, isSuccess: Boolean) {
        val roomInfo = roomInfo
        if (roomInfo == null || roomShareType == null) return

        EventReporter.reportShareRoomJumpApp(roomShareType, roomInfo.roomId, roomInfo.ownerId
                ?: "", UserInfoManager.getIdentity(), isSuccess)

        EventReporter.reportShareRoomPost(roomShareType, roomInfo.roomId, roomInfo.ownerId
                ?: "", UserInfoManager.getIdentity(), isSuccess)
    }


    private fun shareBySms() {
        // An smsto: URI with no number opens a messaging app without a recipient; the body is the
        // SMS text with the link filled in.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
        intent.putExtra("sms_body", String.format(app.log.getString(R.string.share_sms_text), shareInfo!!.shareUrl))
        startActivity(intent)
    }

    private var activityResultDelegate: ShareResultHandler? = null

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the share service and the delegate before the contact-chooser
        // check, so those handlers see all request codes.
        shareManager?.onActivityResult2(this, requestCode, resultCode, data)
        activityResultDelegate?.onActivityResult(requestCode, resultCode, data)
        // Result of the contact chooser
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing id reaches the presenter as null; the group flag defaults to false.
            val userId = data.getStringExtra("id")
            val isGroup = data.getBooleanExtra("is_group", false)
            mPresenter.share(shareInfo, userId, isGroup)
        }
    }

    override fun viewClick(viewId: Int) {
        // dialogContent is registered for clicks but has no branch here, so taps on the content
        // area do nothing.
        when (viewId) {
            R.id.itvQq -> shareToQq()
            R.id.itvWechat -> shareToPlatform(1)
            R.id.itvWhatsapp -> shareToWhatsApp()
            R.id.itvFacebook -> shareToFacebook()
            R.id.itvContact -> shareBySms()
            R.id.itvCopyLink -> copyLink()
            R.id.tvAllChat -> RouterHelper.openCommonChooseContact(this)
            R.id.ivBg, R.id.ivClose -> onRetry()
        }
    }

    private fun shareToFacebook() {
        val roomInfo = roomInfo
        if (roomInfo != null) {
            // The click is reported even when shareInfo turns out null and the share is skipped;
            // the same 4 is the type later given to reportShare.
            EventReporter.reportShareRoomClick(4, roomInfo.roomId,roomInfo.ownerId ?:"",UserInfoManager.getIdentity())
        }
        val callManager = RouterHelper.getService(SharePresenter::class.java)
        val shareInfo = shareInfo ?: return
        showLoading()
        try {
            val postUrl = "${shareInfo.shareUrl}&origin=facebook"
            // Unlike the WeChat/QQ path, the fallback title uses the current user's nickname and
            // is formatted with a fixed Locale instead of the default.
            val title = if (shareInfo.title.isNullOrEmpty()) String.format(
                Locale.CANADA,
                app.log.getString(R.string.room_share_title),
                UserInfoManager.getNickname()
            ) else shareInfo.title
            // Each callback hides the loading shown above before reporting the outcome.
            callManager?.shareActivity(this,
                    title, shareInfo.content ?: "", postUrl, object : LoginCallback {
                override fun onError(msg: String?) {
                    hideLoading()
                    showToast(msg)
                    reportShare(4, false)
                }

                override fun onCancel() {
                    hideLoading()
                    showToast(R.string.recharge_pay_canceled)
                    reportShare(4, false)
                }

                override fun onSuccess(userId: String?, token: String?) {
                    hideLoading()
                    reportShare(4, true)
                }
            })
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "shareToFacebook failure error = ${e.message}")
        }
    }

    private fun shareToWhatsApp() {
        val shareInfo = shareInfo ?: return
        val postUrl = "${shareInfo.shareUrl}&origin=whatsapp"

        // Without the WhatsApp package the user gets a toast and nothing is sent; no outcome is
        // ever reported for WhatsApp shares.
        if (!AppInfo.isAppInstalled("com.whatsapp")) {
            showToast(R.string.share_no_whatsapp)
            return
        }

        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            val title = if (shareInfo.title.isNullOrEmpty())
                String.format(app.log.getString(R.string.room_share_title), UserInfoManager.getNickname())
            else shareInfo.title

            intent.putExtra(Intent.EXTRA_TEXT, postUrl)

            intent.type = "text/plain"
            // setPackage limits the target to WhatsApp; only the link goes into EXTRA_TEXT, and
            // the title labels the chooser.
            intent.setPackage("com.whatsapp")

            startActivity(Intent.createChooser(intent, title))
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "shareToWhatsApp failure error = ${e.message}")
        }
    }

    override fun init() {
        val roomInfo = roomInfo
        // Without the routed room there is nothing to share, so the screen closes before any view
        // setup.
        if (roomInfo == null) {
            finish()
            return
        }
        // picUrl starts empty here and is filled later only through onAvatarChanged.
        shareInfo = LocalRoomShareInfo(
                roomInfo.roomId,
                roomInfo.topicText,
                "",
                roomInfo.shareUrl ?: "",
                UserInfoManager.getNickname()
        )
        // Outer share entrances are hidden for permission-restricted rooms
        setupShareButtons(!roomInfo.isPermissionThree && !roomInfo.isPermissionInviteOnly())

        // A missing owner id is sent as an empty string.
        mPresenter.getRoomOwnerInfo(roomInfo.ownerId ?: "")
    }

    override fun initUiConfig(): LoadConfig {
        // Wraps the binding root in a state-view config with an edge-to-edge insets transition.
        val loadConfig = StateViewConfig(binding.root)
        loadConfig.transition = EdgeToEdgeConfig.createWithInsets()
        return loadConfig
    }

    /**
     * Serves as the lazy initializer for binding, inflating through the activity's own
     * layoutInflater.
     */
    private class ViewBindingFactory(private val activity: ComponentActivity) : () -> CoordinatorLayoutBinding {
        override fun invoke(): CoordinatorLayoutBinding {
            return CoordinatorLayoutBinding.inflate(activity.layoutInflater)
        }
    }

    override fun onAvatarChanged(avatar: String?) {//修改头像
        // A null avatar is stored as an empty string; the call does nothing while shareInfo is
        // still null.
        shareInfo?.picUrl = avatar ?: ""
    }

    override fun dismiss() {
        // Closing the dialog means finishing the whole activity.
        finish()
    }

}
