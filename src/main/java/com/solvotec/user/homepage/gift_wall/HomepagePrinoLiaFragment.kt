/*
 * Shows a user's gift wall: a reusable header, a three-column grid of gifts and a title with the
 * collected count. initView must run first, because it finds the HomepageHost that supplies the
 * identity and cached info that everything else reads. Loads go through the presenter with that
 * identity, and showPrinoLia, the view-contract callback, receives a background and the gift
 * states, then themes the page and fills the grid. Navigation passes the same identity to
 * RouterHelper, and every load and route does nothing while the host or its identity is null.
 */
package com.solvotec.user.homepage.gift_wall

import app.image.loadImageSafe
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.HomepagePrinoLiaInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.ListEmptyViewV2
import com.solvotec.user.R
import com.solvotec.user.homepage.OtherHomepageActivityV2
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState
import ui.dialog.FraConfig
import app.binding4.PrinoLiaBinding
import extensions.hasValue
import app.homepage.prinolia.PrinoLiaIllustrationState
import app.homepage.prinolia.HomepagePrinoLiaGiftListAdapter
import app.helper.AutoSizeHelper
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import homepage.HomepageHost
import app.log.LogHelper
import log.getColor
import log.getString as getResString
import app.ui.overlay.ThemedLottieBackgroundView
import app.ui.overlay.ThemedTextBackgroundView
import profile.ProfileViewContract
import app.util2.ClickHelper

class HomepagePrinoLiaFragment : BaseFragment<HomepagePrinoLiaPresenter>(), HomepagePrinoLiaContract.PrinoLiaView,
    ProfileViewContract {

    /**
     * Stays null until initView runs, and also when neither the activity nor the parent fragment
     * is a HomepageHost.
     */
    private var host: HomepageHost? = null

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PrinoLiaBinding.inflate(layoutInflater)
    }

    /**
     * Created once per fragment instance and then reused, which is why initPrinoLiaRv first
     * detaches it from any earlier parent before adding it again.
     */
    private val giftHeader by lazy {
        HomepagePrinoLiaGiftHeader(binding.root.context, this::routeToPrinoLiaDetail, this::routeToMedalPage)
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        HomepagePrinoLiaGiftListAdapter()
    }

    companion object {
        fun newInstance(): HomepagePrinoLiaFragment {
            return HomepagePrinoLiaFragment()
        }
    }

    /**
     * Reads identity once, so it must run after host is assigned. With a null host, the page is
     * treated as someone else's.
     */
    private fun initPrinoLiaRv() {
        val identity = host?.userInfo?.identity
        binding.giftList.layoutManager = GridLayoutManager(context, 3)
        // The scroll view gets 60dp of bottom padding on someone else's page (any identity not
        // equal to the signed-in one, null included) and none on the user's own page.
        binding.scrollView.setPadding(0, 0, 0, if (identity == UserInfoManager.getIdentity()) 0 else SizeHelper.dpToPx(60))
        binding.giftList.adapter = adapter
        binding.giftList.setOnEmptyAreaClickListener {
            routeToPrinoLiaDetail()
        }
        // getOrNull drops a position that no longer matches the data, and nothing opens while
        // identity is null.
        adapter.setOnItemClickListener { _, _, position ->
            val giftInfo = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            identity?.let { RouterHelper.openPrinoLiaGiftDetail(context, it, giftInfo.giftId) }
        }
        // Keeps the gift header visible above the empty view when the list has no items.
        adapter.headerWithEmptyEnable = true
        // The empty view is built only when a context exists. It is 360dp tall, its icon is
        // 143×113dp, and its message differs for the user's own page and someone else's.
        context?.run {
            val emptyView = ListEmptyViewV2(this).apply {
                showPicWithMessage(
                    R.drawable.default_icon_gift_wall,
                    getResString(if (identity == UserInfoManager.getIdentity()) R.string.homepage_gift_wall_empty else R.string.homepage_gift_wall_others_empty)
                )
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    SizeHelper.dpToPx(360))
                setContentColor(R.color.bg_186)
                setIconSize(SizeHelper.dpToPx(143), SizeHelper.dpToPx(113))
            }
            ClickHelper.applyClickListenerSafe(emptyView) {
                routeToPrinoLiaDetail()
            }
            adapter.setEmptyView(emptyView)
        }

        // The header may still be attached to a previous parent
        if (giftHeader.parent is ViewGroup) {
            // A failed removal is only logged, and addHeaderView still runs afterwards.
            try {
                (giftHeader.parent as ViewGroup).removeView(giftHeader)
            } catch (e: Exception) {
                LogHelper.e("CatchUtils", "initPrinoLiaRv failure error = ${e.message}")
            }
        }
        adapter.addHeaderView(giftHeader)
    }

    private fun routeToPrinoLiaDetail() {
        host?.userInfo?.identity?.let {
            RouterHelper.openPrinoLiaDetail(context, it)
        }
    }

    private fun routeToMedalPage() {
        val identity = host?.userInfo?.identity
        // This rejects an empty identity as well as null. routeToPrinoLiaDetail only rejects null.
        if (!identity.isNullOrEmpty()) {
            RouterHelper.openGiftCollectionRank(context, identity)
        }
    }

    /**
     * Shared by reloadData, onReload and onResume. No request is sent when host or identity is
     * null, or when identity is empty.
     */
    fun loadPrinoLiaData() {
        val userId = host?.userInfo?.identity ?: return
        if (userId.isNotEmpty())
            mPresenter.getPrinoLiaList(userId)
    }

    /**
     * Loading and error overlays target the grid, not the whole root, and both use the same
     * background value.
     */
    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        fraConfig.loadSirTarget = binding.giftList
        fraConfig.loadingCallback = ThemedLottieBackgroundView(false, bgColor = 2131100293)
        fraConfig.loadErrorCallback = ThemedTextBackgroundView(false, bgColor = 2131100293)
    }

    override fun createPresenter(): HomepagePrinoLiaPresenter {
        return HomepagePrinoLiaPresenter()
    }

    override fun initView() {
        // The activity is tried first. If it is not an OtherHomepageActivityV2, the parent
        // fragment is used instead, and either one may fail the HomepageHost cast.
        host = ((activity as? OtherHomepageActivityV2) ?: parentFragment) as? HomepageHost
        initPrinoLiaRv()
        addClick(binding.vMoreBtnBg)
        binding.shareIcon.setColorFilter(getColor(context, R.color.textPrimary))
        host?.prinoLiaInfo?.let {
            bindPrinoLiaInfo(it)
        }
    }

    override fun reloadData() {
        loadPrinoLiaData()
    }

    override fun onReload() {
        loadPrinoLiaData()
    }

    /**
     * Binds the header and title from info without a request. For example, a count of 7 turns the
     * title into the title string followed by （7） in full-width brackets, while a null or zero
     * count leaves the plain title.
     */
    fun bindPrinoLiaInfo(info: HomepagePrinoLiaInfo?) {
        giftHeader.bindInfo(info)
        val collected = mutableListOf<PrinoLiaIllustrationState>()
        info?.giftSetList?.forEach {
            collected.add(PrinoLiaIllustrationState(it.url, it.collect))
        }
        val count = info?.prinoLiaCollectedCount
        var title = getResString(R.string.giftswall_title)
        count?.takeIf { it > 0 }?.let {
            title = "${title}（${it}）"
        }
        binding.titleTv.text = title
    }

    /**
     * Skips everything until the first load has finished. When the auto-size flag is on, the
     * external density is reapplied before the reload.
     */
    override fun onResume() {
        super.onResume()
        if (!mIsLoaded) return
        if (SpHelper.isPrinoLiaFixAutoSize()) {
            AutoSizeHelper.adaptExternalDensity(context?.resources)
        }
        loadPrinoLiaData()
    }

    /**
     * Rebinds from the host's cached info only, without asking the presenter for new data.
     */
    override fun refresh() {
        if (!mIsLoaded) return
        host?.prinoLiaInfo?.let {
            bindPrinoLiaInfo(it)
        }
    }

    /**
     * When prinoLiaBg has a value, that image becomes the background with a green blur
     * placeholder, and the grid, header, text and menu switch to the custom-style colours.
     * Otherwise gift_wall_bg is used as both the image and the placeholder.
     */
    override fun showPrinoLia(prinoLiaBg: String?, giftStateList: List<PrinoLiaNormalGiftState.Collected>) {
        val hasCustomStyle = prinoLiaBg.hasValue()

        val giftSetDefaultRes = if (hasCustomStyle) R.drawable.bg_unity else R.drawable.bg_home_gift_wall_item
        val textColor = getColor(context, if (hasCustomStyle) R.color.textPrimaryOnColor else R.color.textPrimary)
        val iconTint = getColor(context, if (hasCustomStyle) R.color.white else R.color.textSecondary)
        val bgRes = if (hasCustomStyle) prinoLiaBg else R.drawable.gift_wall_bg
        val blur = if (hasCustomStyle) R.drawable.bg_blur_green else R.drawable.gift_wall_bg
        val bottomMenuBg = if (hasCustomStyle) R.drawable.bg_half_round_corners_gift_wall_menu_custom else R.drawable.bg_half_round_corners_gift_wall_menu_default
        adapter.forceDark = hasCustomStyle
        adapter.setList(giftStateList)
        giftHeader.applyTheme(giftSetDefaultRes, iconTint)
        binding.shareIcon.setColorFilter(textColor)
        binding.titleTv.setTextColor(textColor)
        binding.vMoreBtnBg.setBackgroundResource(bottomMenuBg)
        binding.ivBg.loadImageSafe(bgRes, placeHolder = blur, blurRadius = 25)
    }

    /**
     * Only these two ids open the detail page, and any other clicked id is ignored.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.share_icon, R.id.gift_gallery_tip_text_view -> {
                routeToPrinoLiaDetail()
            }
        }
    }

}
