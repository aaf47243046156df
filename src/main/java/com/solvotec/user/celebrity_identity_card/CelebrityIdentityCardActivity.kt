/*
 * Shows a dialog-style card with a user's celebrity identity: avatar, name, flag, a subtitle and,
 * when present, a group ranking. init registers the clickable views and calls onReload, which asks
 * the presenter to load the card. On success the presenter calls showCardInfo, which fills the
 * binding and stores mJumpUrl for viewClick to open later.
 */
package com.solvotec.user.celebrity_identity_card

import androidx.core.view.isVisible
import app.binding4.ProfileCardBinding
import app.helper.RouterHelper
import app.image.loadImageSafe
import app.model.CelebrityIdentityCardInfo
import app.state.LoadConfig
import app.state.StateViewConfig
import app.ui.overlay.ThemedLottieBackgroundView
import app.ui.overlay.ThemedTextBackgroundView
import app.util2.SpanBuilder
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.R
import edge.insets.EdgeToEdgeConfig
import kotlin.LazyThreadSafetyMode

class CelebrityIdentityCardActivity
    : BaseDialogActivity<CelebrityIdentityCardPresenter>(), CelebrityIdentityCardContract.View {

    // Exposed as a plain field without accessors; when null, onReload loads the id from
    // UserInfoManager.getIdentity() instead.
    @JvmField
    var mUserId: String? = null

    // Only the exact value "ENDORSE" switches the subtitle to the formatted threshold text; any
    // other value, including null, gets the default subtitle.
    @JvmField
    var mCardType: String? = null

    // Stays null until showCardInfo copies redirectUrl into it, so viewClick opens nothing before
    // a successful load.
    var mJumpUrl: String? = null

    // Inflated on first access with no synchronization, so every access must come from the same
    // thread.
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ProfileCardBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CelebrityIdentityCardPresenter {
        return CelebrityIdentityCardPresenter()
    }

    override fun init() {
        addClick(binding.ivClose, binding.content, binding.civAvatar, binding.ivCardBg)
        onReload()
    }

    // Loading, empty and error layouts are attached to vLoadTarget rather than the whole root, and
    // showCardInfo hides that target once data arrives.
    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            errorImageRes = 2131102310
            errorEnabled = false
            loadSirTarget = binding.vLoadTarget
            loadingLayoutRes = 2130771982
            emptyLayoutRes = 2130771983
            transition = EdgeToEdgeConfig.createWithInsets()
            errorCallback = ThemedTextBackgroundView(bgColor = 2131100579)
            loadingCallback = ThemedLottieBackgroundView(bgColor = 2131100579)
        }
    }

    override fun onReload() {
        super.onReload()
        mPresenter.loadCardInfo(mUserId ?: UserInfoManager.getIdentity())
    }

    override fun showCardInfo(celebrityIdentityCardInfo: CelebrityIdentityCardInfo) {
        // Hides the load-state target so the card content underneath can be seen.
        binding.vLoadTarget.isVisible = false
        mJumpUrl = celebrityIdentityCardInfo.redirectUrl
        binding.cgNameAvatarTip.isVisible = true
        binding.titleText.text = celebrityIdentityCardInfo.user.nickname
        binding.civAvatar.loadImageSafe(celebrityIdentityCardInfo.user.avatar)
        binding.civNationFlag.loadImageSafe(celebrityIdentityCardInfo.user.nationFlag)
        binding.subtitleText.text =
            if (mCardType == "ENDORSE") {
                String.format(app.log.getString(2131886425),
                    celebrityIdentityCardInfo.thresholdCelebScore)
            } else {
                app.log.getString(2131886426)
            }

        // The constellation info is only shown when icon, name and rank are all present
        val endorse = celebrityIdentityCardInfo.endorse
        val pic = endorse?.pic
        val groupName = endorse?.groupName
        val ranking = endorse?.ranking
        if (pic != null && groupName != null && ranking != null) {
            binding.gradientText.text = buildString {
                append(groupName)
                append(" TOP")
                // Rankings above 99 are capped in the label, e.g. group "A" ranked 120 gives "A
                // TOP99+", while ranked 7 gives "A TOP7".
                append(if (ranking > 99) "99+" else ranking)
            }
            binding.ivConstellationIcon.loadImageSafe(pic)
            // nameText gets a two-colour span: the label plus a space in one colour, then the
            // group name in another.
            SpanBuilder.with(binding.nameText)
                .append(app.log.getString(2131886428) + " ")
                .setForegroundColor(app.log.getColor(2131100294))
                .append(groupName)
                .setForegroundColor(app.log.getColor(2131100579))
                .create()
            // Visibility is only switched on here, so if pic, groupName or ranking is missing,
            // cgConstellationInfo keeps whatever visibility it already had.
            binding.cgConstellationInfo.isVisible = true
        }
    }

    override fun viewClick(viewId: Int) {
        super.viewClick(viewId)
        when (viewId) {
            // Tapping the close icon or the content area dismisses the dialog.
            binding.ivClose.id, binding.content.id -> {
                dismissDialog()
            }
            R.id.icon2 -> {
                // Opens the redirect only once a card has loaded with a non-null URL.
                mJumpUrl?.let {
                    RouterHelper.openWebUrl(this, it)
                }
            }
        }
    }
}
