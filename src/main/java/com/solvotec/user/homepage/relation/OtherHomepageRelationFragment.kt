/*
 * Shows another user's relation page: a header with both users' avatars and love manor details,
 * above a three-column grid of relation cards. In onResume the fragment asks the presenter for
 * relation data for the host user and rebinds the manor header. The presenter answers through
 * showRelationStates, which fills the grid and stores the two flags that checkLoveManorInvite
 * reads later. Header and grid views come from two lazily inflated bindings, and the content
 * binding's root becomes the fragment's root view. Card taps and header clicks lead to router
 * screens or to a relation request sent through the presenter.
 */
package com.solvotec.user.homepage.relation

import app.homepage.relation.HomepageRelationListAdapter
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import ui.dialog.FraConfig
import ui.dialog.launch
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.HomepageLoveManorInfo
import com.solvotec.commonbase.dao.resp.RelationUser
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.mine.relation.RelationCardState
import app.common.flow.StringUtils
import app.api.AppConfig
import app.binding4.LoveManorRingBinding
import app.binding4.ProfileHeaderBinding
import ui.decoration.HeaderDividerDecoration
import ext.aliasOrName
import helper.EventHelper
import app.helper.RouterHelper
import app.helper.SizeHelper
import homepage.HomepageHost
import edge.insets.getNavigationBarHeight
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import manor.LoveManorInviteHelper
import profile.ProfileViewContract
import app.log.LogHelper
import app.log.ToastHelper

class OtherHomepageRelationFragment : BaseFragment<OtherHomepageRelationPresenter>(), RelationContract.View2, ProfileViewContract {
    val adapter by lazy(LazyThreadSafetyMode.NONE) { HomepageRelationListAdapter() }

    /**
     * Null when the activity does not implement HomepageHost, so every user lookup below falls
     * back to null or an empty identity.
     */
    val homepageHost: HomepageHost? by lazy(LazyThreadSafetyMode.NONE) {
        activity as? HomepageHost
    }

    /**
     * Both flags stay false until the presenter's first answer arrives, so an early tap on the
     * invite icon takes the "no relation" paths.
     */
    var canOpenManor = false

    var hasRelationWithMe = false

    override fun createPresenter(): OtherHomepageRelationPresenter {
        return OtherHomepageRelationPresenter()
    }

    override fun showRelationStates(hasRelationWithMe: Boolean, itemStates: List<RelationCardState>, canOpenManor: Boolean) {
        this.canOpenManor = canOpenManor
        this.hasRelationWithMe = hasRelationWithMe
        adapter.setList(itemStates)
    }

    override fun openInvite(inviteId: Int) {
        RouterHelper.openInviteWeb(context, inviteId, homepageHost?.userInfo?.identity ?: "")
    }

    override fun openRelationDetail() {
        homepageHost?.userInfo?.run {
            val sender = RelationUser(identity, nickName, headUrl, inCountry?.flag.orEmpty())
            RouterHelper.openFlutterRoute(context, "/flutter/love_manor_invite", mapOf("identity" to sender.id))
        }
    }

    private fun sendRelationRequest() {
        EventHelper.onRelationApply()
        homepageHost?.userInfo?.identity?.also {
            mPresenter.requestRelation(it)
        }
    }

    /**
     * The checks run in a fixed order: signature first, then invite or relation state, then the
     * manor flag. Only a user who passes all three reaches the personal manor.
     */
    fun checkLoveManorInvite() {
        if (StringUtils.isEmpty(UserInfoManager.userSignature)) {
            ToastHelper.showShort(utils.getString(2131887435))
            return
        }
        // The invite branch runs only when checkInvite gives null and no relation with the current
        // user is known.
        if (LoveManorInviteHelper.checkInvite(homepageHost?.userInfo?.identity) == null && !hasRelationWithMe) {
            // The toast stays up for 1.5 seconds before it is cancelled and the invite route
            // opens, all inside launch so that delay can suspend.
            launch {
                ToastHelper.showShort(utils.getString(2131887436))
                delay(1500.milliseconds)
                ToastHelper.cancel()
                RouterHelper.openFlutterRoute(context, "/flutter/love_manor_invite", mapOf("identity" to homepageHost?.userInfo?.identity))
            }
            return
        }
        if (!canOpenManor) {
            ToastHelper.showShort(utils.getString(2131887437))
            return
        }
        RouterHelper.openPersonalManor(context)
    }

    val headerBinding by lazy(LazyThreadSafetyMode.NONE) { ProfileHeaderBinding.inflate(layoutInflater) }

    val contentBinding by lazy(LazyThreadSafetyMode.NONE) { LoveManorRingBinding.inflate(layoutInflater) }

    /**
     * The header view is added before the grid gets its layout manager. The footer spacer keeps
     * the last row clear of the navigation bar: 50dp plus the bar's height in pixels.
     */
    private fun initRv() {
        adapter.addHeaderView(headerBinding.root)
        contentBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        contentBinding.recyclerView.adapter = adapter
        contentBinding.recyclerView.addItemDecoration(HeaderDividerDecoration(context, true))

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItemOrNull(position)
            if (item == null) {
                LogHelper.logWarn(TAG, "initRv: [$position] item in adapter is null")
                return@setOnItemClickListener
            }
            // A filled card opens that relation's detail. A locked slot sends a relation request
            // instead, and any other card type is ignored.
            if (item is RelationCardState.RelationCardItemState) {
                RouterHelper.openRelationDetail(context, item.readRelationId(), null)
                return@setOnItemClickListener
            }
            if (item is RelationCardState.LockedSlotState) {
                sendRelationRequest()
            }
        }
        val spaceView = View(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                SizeHelper.dpToPx(50) + contentBinding.root.getNavigationBarHeight())
        }
        adapter.addFooterView(spaceView)
    }

    /**
     * Returns null when the fragment has no context. The flag picks between two drawables for lit
     * and unlit stars, each 15dp square.
     */
    fun createStarView(light: Boolean): AppCompatImageView? {
        val mContext = context ?: return null
        return AppCompatImageView(mContext).apply {
            layoutParams = ViewGroup.LayoutParams(SizeHelper.dpToPx(15), SizeHelper.dpToPx(15))
            setImageResource(if (light) 2131232547 else 2131232546)
        }
    }

    /**
     * If the signed-in user is this manor's partner, the relation symbol screen opens with the
     * relationship id; otherwise the host user's manor opens.
     */
    fun onLoveManorClick() {
        val loveManorInfo = homepageHost?.getLoveManorInfo()
        if (UserInfoManager.getIdentity() == loveManorInfo?.manorPartnerIdentity) {
            RouterHelper.openRelationSymbol(context, loveManorInfo.userRelationshipId)
        } else {
            RouterHelper.openPersonalManor(context, homepageHost?.userInfo?.identity)
        }
    }

    /**
     * With null info, only the empty image and the invite group show; with info, the ring, the
     * right-hand user and the manor card show instead.
     */
    fun bindLoveManorInfo(loveManorInfo: HomepageLoveManorInfo?) {
        headerBinding.ivRelationEmpty.isVisible = loveManorInfo == null
        contentBinding.ringView.isVisible = loveManorInfo != null
        headerBinding.cgLoveManorInvite.isVisible = loveManorInfo == null
        headerBinding.cgRightUser.isVisible = loveManorInfo != null
        headerBinding.loveManorView.isVisible = loveManorInfo != null

        if (loveManorInfo != null) {
            loveManorInfo.avatarBox?.svgaFirst = true
            headerBinding.cavRightUserHead.setData(
                loveManorInfo.headUrl,
                loveManorInfo.countryInfo.code,
                avatarBox = loveManorInfo.avatarBox
            )
            headerBinding.footerText.text = loveManorInfo.nickName
            // Everything below needs ringInfo, so a manor without a ring keeps the old level, name
            // and stars.
            loveManorInfo.ringInfo?.run {
                contentBinding.ringView.showRing(dressId, ringRes)

                // A null ranking becomes -1 and hides the level; 0 or more shows it, for example
                // ranking 2 shows "LV.2".
                val subTitle = loveManorInfo.ranking ?: -1
                if (subTitle >= 0) {
                    headerBinding.tvLoveManorLevel.isVisible = true
                    headerBinding.tvLoveManorLevel.text = "LV.$subTitle"
                } else {
                    headerBinding.tvLoveManorLevel.isVisible = false
                }

                // An empty manor name falls back to a string resource.
                headerBinding.nickText.text = loveManorInfo.manorOnlyName.takeIf { it.isNotEmpty() }
                    ?: utils.getString(2131887093)
                headerBinding.llStarContainer.removeAllViews()
                if (loveManorInfo.totalStarNum <= 0) {
                    headerBinding.llStarContainer.visibility = View.GONE
                    // Because run is inline, this return leaves bindLoveManorInfo itself, after
                    // the emptied star row has been hidden.
                    return
                }
                headerBinding.llStarContainer.visibility = View.VISIBLE
                // Stars with index below starNum are lit: totalStarNum 5 and starNum 3 give three
                // lit stars followed by two unlit ones.
                for (index in 0 until loveManorInfo.totalStarNum) {
                    headerBinding.llStarContainer.addView(createStarView(index < loveManorInfo.starNum))
                }
            }
        }
    }

    /**
     * Binds the host user's avatar, country flag and display name into the left-hand head once,
     * from initView.
     */
    fun bindUserInfo() {
        homepageHost?.userInfo?.let {
            it.avatarBox?.svgaFirst = true
            headerBinding.cavLeftUserHead.setData(
                it.avatarUrl,
                it.inCountry?.flag,
                avatarBox = it.avatarBox,
            )
            headerBinding.nameText.text = it.aliasOrName
        }
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        // The header is inflated separately and lives inside the adapter, so only the grid's
        // binding becomes the root.
        fraConfig.rootView = contentBinding.root
    }

    override fun initView() {
        addClick(headerBinding.ivLoveManorInvite, headerBinding.loveManorView, headerBinding.ivExplain, contentBinding.ringView)
        initRv()
        bindUserInfo()
    }

    /**
     * Reloads relation data and rebinds the manor header on every resume, so the page shows
     * changes made on screens opened from it.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.loadRelationData(homepageHost?.userInfo?.identity)
        bindLoveManorInfo(homepageHost?.getLoveManorInfo())
    }

    override fun viewClick(viewId: Int) {
        // love manor invite icon
        if (viewId == 2131297526) {
            checkLoveManorInvite()
            return
        }
        // love manor card
        if (viewId == 2131297948) {
            RouterHelper.openPersonalManor(context, homepageHost?.userInfo?.identity)
            return
        }
        // explanation icon
        if (viewId == 2131297411) {
            RouterHelper.openWebPage(context, AppConfig.relationDetailUrl)
            return
        }
        // ring view
        if (viewId == 2131298230) {
            onLoveManorClick()
        }
    }

    companion object {
        const val TAG = "OtherHomepageRelationFr"

        /**
         * Creates the fragment with no arguments; all user data comes from the hosting activity.
         */
        fun newInstance(): OtherHomepageRelationFragment {
            return OtherHomepageRelationFragment()
        }
    }
}
