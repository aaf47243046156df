/*
 * Shows a user's noble identity card in a dialog activity. init registers clicks and asks the
 * presenter for the card of userId, falling back to the current user's identity. When the request
 * succeeds, the presenter calls showCardInfo, which picks a theme by style and fills in the
 * avatar, flag, name, rank, privilege count and an SVGA medal animation. initUiConfig sets the
 * loading, empty and error states around the content, and onReload repeats the same request.
 * Tapping the close icon or the root closes the dialog, while tapping the card background opens
 * the noble page.
 */
package com.solvotec.user.noble.identity

import android.view.View
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.R
import com.opensource.svgaplayer.SVGAVideoEntity
import app.binding4.UserCardBinding
import edge.insets.EdgeToEdgeConfig
import helper.DensityHelper
import app.helper.NobleTitleHelper
import app.helper.RouterHelper
import app.image.loadUrl
import app.model.NobleIdentityCardInfo
import app.ui.overlay.ThemedLottieBackgroundView
import app.ui.overlay.ThemedTextBackgroundView
import app.util2.SpanBuilder
import app.state.LoadConfig
import app.state.StateViewConfig
import app.noble.theme.NobleIdentityThemeState
import app.log.SvgaUtils
import util.ToolsHelper

class NobleIdentityCardDialog : BaseDialogActivity<NobleIdentityCardPresenter>(), NobleIdentityCardContract.View2 {

    companion object {
        const val TAG = "NobleIdentityCardDialog"
    }

    /**
     * Exposed as a plain field; init and onReload read it, so it must be set before init to take
     * effect, and null loads the current user's card.
     */
    @kotlin.jvm.JvmField
    var userId: String? = null

    /**
     * Inflated on first access without synchronisation, so it must only be touched from one
     * thread.
     */
    val binding: UserCardBinding by lazy(LazyThreadSafetyMode.NONE) {
        UserCardBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): NobleIdentityCardPresenter =
        NobleIdentityCardPresenter()

    override fun init() {
        // flRoot is the outer area, and viewClick closes the dialog when it is tapped.
        addClick(binding.ivCardBg, binding.icClose, binding.flRoot)
        // Making the content clickable consumes taps inside the card, so they do not fall through
        // to flRoot and close the dialog.
        binding.contentLayout.isClickable = true
        mPresenter.loadCardInfo(userId ?: UserInfoManager.getIdentity())
    }

    /**
     * The state views wrap binding.root, and errorEnabled is false while an error callback is
     * still supplied.
     */
    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            errorImageRes = 2131100024
            errorEnabled = false
            loadingLayoutRes = 2130771982
            emptyLayoutRes = 2130771983
            transition = EdgeToEdgeConfig.createWithInsets()
            loadSirTarget = binding.dlgDivider
            emptyCallback = ThemedLottieBackgroundView(msgColor = 2131101104, bgRes = 2131231362)
            errorCallback = ThemedTextBackgroundView(msgColor = 2131101104, bgRes = 2131231362)
        }
    }

    override fun onReload() {
        super.onReload()
        // Reload resolves the id the same way init does, so it retries the same card.
        mPresenter.loadCardInfo(userId ?: UserInfoManager.getIdentity())
    }

    override fun viewClick(viewId: Int) {
        super.viewClick(viewId)
        when (viewId) {
            R.id.ic_close, R.id.fl_root -> {
                closeDialog()
            }

            R.id.iv_card_bg -> {
                // Opening the noble page leaves this dialog open.
                RouterHelper.openMyNoble(this, -1)
            }
        }
    }

    override fun showCardInfo(info: NobleIdentityCardInfo) {
        // The group is made visible only here, once card data has arrived.
        binding.group.visibility = View.VISIBLE
        // The style holds resource ids, so each image call below applies a themed drawable, and
        // the border colour is resolved through ToolsHelper.getColor.
        val style = getCardStyle(info.style)
        binding.ivCardBg.setImageResource(style.bgCard)
        binding.vImgNumIcon.setImageResource(style.avatarAdorn)
        binding.vImgRankLeft.setImageResource(style.nameAdorn)
        binding.vImgRankRight.setImageResource(style.nameAdorn)
        binding.icClose.setImageResource(style.closeIcon)
        binding.tvNoblePrivilege.setBackgroundResource(style.privilegeBg)
        binding.civCountry.setBorderColor(ToolsHelper.getColor(style.countryFlagBorder))
        // The avatar is requested at 74dp square and the flag at 16dp square, both converted to
        // pixels.
        binding.civAvatar.loadUrl(info.userInfo.getHeadUrl(), DensityHelper.dpToPx(74), DensityHelper.dpToPx(74))
        binding.civCountry.loadUrl(info.userInfo.getNationFlag(), DensityHelper.dpToPx(16), DensityHelper.dpToPx(16))
        binding.vTxtUserName.text = info.userInfo.getNickname()
        binding.vTxtRank.text = NobleTitleHelper.getTitleName(info.ranking, true)
        // Shows the privilege label followed by the count in a second colour, with a 4dp gap
        // before the count.
        SpanBuilder.newBuilder(binding.tvNoblePrivilege)
            .append(ToolsHelper.getString(2131887353))
            .setForegroundColor(ToolsHelper.getColor(2131100207))
            .appendSpace(DensityHelper.dpToPx(4))
            .append(info.privilegeCount.toString())
            .setForegroundColor(ToolsHelper.getColor(2131101104))
            .build()
        // The medal loads asynchronously; the animation is set and started only once parsing
        // delivers a video item.
        SvgaUtils.loadFromUrl(info.medalPicPath, object : SvgaUtils.ParseCallback {
            override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
                binding.svgaNoble.setVideoItem(videoItem)
                binding.svgaNoble.startAnimation()
            }
        })
    }

    // Card resources for the noble style: 1 and 2 have their own theme, anything else uses the default one.
    fun getCardStyle(style: Int): NobleIdentityThemeState {
        return when (style) {
            // Every branch fills all six fields, so showCardInfo can set each themed view without
            // any fallback; for example, style 0 or 5 gets the else set.
            1 -> NobleIdentityThemeState(
                bgCard = 2131231363,
                avatarAdorn = 2131232465,
                nameAdorn = 2131232471,
                closeIcon = 2131232468,
                countryFlagBorder = 2131100274,
                privilegeBg = 2131231366,
            )

            2 -> NobleIdentityThemeState(
                bgCard = 2131231364,
                avatarAdorn = 2131232466,
                nameAdorn = 2131232472,
                closeIcon = 2131232469,
                countryFlagBorder = 2131100657,
                privilegeBg = 2131231367,
            )

            else -> NobleIdentityThemeState(
                bgCard = 2131231362,
                avatarAdorn = 2131232464,
                nameAdorn = 2131232470,
                closeIcon = 2131232467,
                countryFlagBorder = 2131100581,
                privilegeBg = 2131231365,
            )
        }
    }
}
