/*
 * Shows a room member's profile as a dialog: a profile header with avatar, family, gifts and
 * relations sits above a paged list of that user's moments. Each onResume asks the presenter to
 * load the user, and showUserInfo then runs the render methods in a fixed order. Moment pages
 * arrive through showMoments, and failures arrive through showLoadFailed. Render calls store the
 * loaded user, family and manor role in fields, and the click handlers later read those fields.
 * initView must run first, because it attaches the adapters, adds the header view and registers
 * the click targets before any data arrives.
 */
package com.solvotec.room.homepage

import app.room.homepage.PrinoLiaRoomHomepageAdapter
import app.room.homepage.RelationRoomHomepageAdapter
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.dao.resp.HomepageFamilyInfo
import com.solvotec.commonbase.dao.resp.RelationCardInfo
import com.solvotec.commonbase.dao.resp.RelationUser
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.type.ReportType
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.moment.list.CommonMixMomentAdapter
import com.solvotec.moment.list.MixMoment
import com.solvotec.room.R
import app.room.RoomHomepageShowData
import app.room.RoomHomepageShowPrinoLiaInfo
import app.room.RoomHomepageShowLoverManorInfo
import app.room.RoomHomepageShowUserInfo
import app.binding5.ImageTextRowBinding
import app.binding5.ItemIconImageTextBinding
import app.binding5.ManorBinding
import app.binding5.RoomMemberItemBinding
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.event.MomentItem
import app.ext.getAliasOrName
import app.ext.getNationality
import app.ext.getNicknameOrEmpty
import gift.RoomMemberListener
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.image.loadImageSafe
import app.model.HomepageManorAvatar
import app.model.RelationCardItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.room.video.RoomHelper
import app.common.flow.StringUtils
import ui.dialog.DialogFraConfig
import app.log.LogHelper
import app.log.getColor
import app.log.getString as resString

/**
 * Dialog fragment driven by RoomHomepagePresenter, which calls back through the HomepageView
 * methods overridden below.
 */
class RoomHomepageDialog :
    BaseDialogFragment<RoomHomepagePresenter>(),
    RoomHomepageContract.HomepageView {

    companion object {
        const val ARG_USER_ID = "arg_user_id"
        const val ARG_MEMBER_ROLE = "arg_member_role"

        /**
         * The role is written only when one is given. memberRole can then tell "not passed" apart
         * from a role of 0.
         */
        fun newInstance(userId: String, memberRole: Int? = null): RoomHomepageDialog {
            val args = Bundle()
            val dialog = RoomHomepageDialog()
            args.putString(ARG_USER_ID, userId)
            if (memberRole != null) args.putInt(ARG_MEMBER_ROLE, memberRole)
            dialog.arguments = args
            return dialog
        }
    }

    /** 传入的uid */
    val identity: String by lazy { arguments?.getString(ARG_USER_ID, "") ?: "" }
    /**
     * Bundle.getInt returns 0 for a missing key, so containsKey is checked first to keep an absent
     * role as null.
     */
    val memberRole: Int? by lazy { arguments?.takeIf { it.containsKey(ARG_MEMBER_ROLE) }?.getInt(ARG_MEMBER_ROLE) }

    /** 用户信息 */
    private var userInfo: UserInfo? = null

    /**
     * Created lazily without synchronisation, so first access must happen on a single thread.
     * profileBinding becomes the moments list header, and publicMomentBinding becomes its empty
     * view.
     */
    val mainBinding by lazy(LazyThreadSafetyMode.NONE) { ManorBinding.inflate(layoutInflater) }
    val publicMomentBinding by lazy(LazyThreadSafetyMode.NONE) { ItemIconImageTextBinding.inflate(layoutInflater) }
    val profileBinding by lazy(LazyThreadSafetyMode.NONE) { RoomMemberItemBinding.inflate(layoutInflater) }

    /** 礼物墙适配器 */
    private var giftAdapter = PrinoLiaRoomHomepageAdapter()

    /**
     * Created in setupRelationList. Until then it is null, and the safe calls in renderRelations
     * do nothing.
     */
    private var relationAdapter: RelationRoomHomepageAdapter? = null

    /**
     * 首次进入的时间
     */
    private var startTime = 0L

    /** 公开动态适配器 */
    val momentAdapter by lazy {
        // Constructed with this fragment as owner, and the header, empty view and callbacks are
        // attached in momentAdapterInit.
        CommonMixMomentAdapter(this, true, "Room_Homepage", true)
    }

    /**
     * Receives the member picked through submitMember. It is cleared in onDestroyView so the
     * dialog does not keep the caller alive.
     */
    var listener: RoomMemberListener? = null
    /**
     * Stored by renderFamily so that openFamily can route clicks on the family views.
     */
    private var familyInfo: HomepageFamilyInfo? = null
    /**
     * Set only by saveManorRole. It is never reset to null, so a later render without a manor
     * keeps the earlier role.
     */
    private var manorMemberRole: Int? = null

    /**
     * A null family hides the three family views and stops there. Otherwise each view is filled
     * from the same info.
     */
    private fun renderFamily(familyInfo: HomepageFamilyInfo?) {
        this.familyInfo = familyInfo
        profileBinding.clFamily.isVisible = familyInfo != null
        profileBinding.familyBadge.isVisible = familyInfo != null
        profileBinding.ivFamilyBadge.isVisible = familyInfo != null
        if (familyInfo == null) return
        profileBinding.ivFamilyBadge.loadImageSafe(familyInfo.medal)
        profileBinding.familyBadge.setBadge(familyInfo.bottomUrlValue, familyInfo.badgeText, familyInfo.textColor)
        // The badge is picked from the ranking through getLevelBadgeRes, and the same ranking
        // drives familyLevelView below.
        profileBinding.imageFour.setImageResource(getLevelBadgeRes(familyInfo.ranking))
        profileBinding.ivFamilyHeadUrl.loadImageSafe(
            familyInfo.headUrl,
            SizeHelper.dpToPxFloat(60f),
            SizeHelper.dpToPxFloat(60f)
        )
        profileBinding.ivRankLabel.loadImageSafe(
            familyInfo.rankingUrl,
            width = SizeHelper.dpToPxFloat(85f),
            height = SizeHelper.dpToPxFloat(85f)
        )
        profileBinding.familyLevelView.setLevel(familyInfo.ranking)
        profileBinding.textOne.text = familyInfo.name
        // Shows the member count against capacity, for example 12 of 50 members shows as "12/50".
        profileBinding.iconTextOne.text = "${familyInfo.userNum}/${familyInfo.maxUserNum}"
    }

    /**
     * Maps a level to a badge in bands of ten. For example, 25 falls in 21..30 and gives
     * badge_morning. Any value above 60, and any negative value, falls through to badge_cosmic.
     */
    private fun getLevelBadgeRes(level: Int): Int {
        return when {
            level in 0..10 -> R.drawable.badge_shield
            level in 11..20 -> R.drawable.badge_lion
            level in 21..30 -> R.drawable.badge_morning
            level in 31..40 -> R.drawable.badge_demi
            level in 41..50 -> R.drawable.badge_planet
            level in 51..60 -> R.drawable.badge_comet
            else -> R.drawable.badge_cosmic
        }
    }

    private fun openFamily() {
        // Does nothing until renderFamily has stored a family.
        val familyInfo = this.familyInfo ?: return
        // Only an explicit true opens the community chat. False or null opens the group web page.
        if (familyInfo.sameClan == true) {
            RouterHelper.openCommunityChat(context, familyInfo.groupNumber, familyInfo.name, "房间用户主页", 1)
        } else {
            // The group number comes from the stored family info.
            RouterHelper.openGroupWeb(context, familyInfo.groupNumber)
        }
    }

    private fun openManor() {
        // A role saved from the lover manor info opens the relation screen. Without one, the click
        // goes to the viewed user's homepage.
        val role = manorMemberRole
        if (role != null) {
            RouterHelper.openRelationSymbol(context, role)
        } else {
            RouterHelper.openOtherHomepage(context, identity)
        }
    }

    /**
     * 设置礼物墙
     */
    fun setupGiftList() {
        // A horizontal row. Tapping any gift opens the loaded user's homepage, whichever item was
        // tapped.
        profileBinding.recyclerOne.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        giftAdapter.setOnItemClickListener { _, _, _ -> RouterHelper.openOtherHomepage(context, userInfo?.identity, "房间主页") }
        profileBinding.recyclerOne.adapter = giftAdapter
    }

    /**
     * 动态适配器的初始化配置
     */
    fun momentAdapterInit(): CommonMixMomentAdapter.() -> Unit = {
        init(childFragmentManager, object : CommonMixMomentAdapter.MomentOperateCallback {
            // Refreshes the first page after a moment operation. It is skipped while no user has
            // been loaded yet.
            override fun onOperate() {
                userInfo?.let {
                    mPresenter.getMoment(it, true)
                }
            }
        })
        headerWithEmptyEnable = true
        loadMoreModule.setOnLoadMoreListener {
            // Appends the next page for the loaded user by passing false, so the list is not
            // replaced.
            mPresenter.getMoment(userInfo!!, false)
        }
        addHeaderView(profileBinding.root)
        setEmptyView(publicMomentBinding.root)
        publicMomentBinding.titleView.text =
            resString(if (identity == UserInfoManager.getIdentity()) R.string.my_moments else R.string.recent_moments)
        publicMomentBinding.itvPublicMoment.isVisible = identity == UserInfoManager.getIdentity()
    }

    /**
     * 初始化动态列表
     */
    fun setupMomentList() {
        // Applies the configuration lambda to the adapter before the adapter is attached to the
        // list.
        momentAdapterInit().invoke(momentAdapter)
        mainBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mainBinding.recyclerView.adapter = momentAdapter
    }

    /**
     * A gender of 1 gets the male icon and blue text. Every other value gets the female icon and
     * colour. The age is computed from the birthday string.
     */
    fun bindGenderBirthday(gender: Int, birthday: String) {
        profileBinding.iconTextTwo.setStartIcon(if (gender == 1) R.drawable.logo_male else R.drawable.logo_female)
        profileBinding.iconTextTwo.setTextColor(getColor(if (gender == 1) R.color.low_blue else R.color.female_color))
        profileBinding.iconTextTwo.text = TimeFormatHelper.birthdayToAge(birthday).toString()
    }

    fun renderPrinoLia(prinoLiaInfo: RoomHomepageShowPrinoLiaInfo?) {
        // A null info leaves the gift row as it was. An empty list hides the gift section.
        if (prinoLiaInfo == null) return
        profileBinding.clGiftCollect.isVisible = prinoLiaInfo.list.isNotEmpty()
        giftAdapter.setList(prinoLiaInfo.list)
    }

    fun renderLoverManor(loverManorInfo: RoomHomepageShowLoverManorInfo?) {
        // The decorate button appears only on the viewer's own page and only when lover manor info
        // exists.
        val isSelf = identity == UserInfoManager.getIdentity()
        mainBinding.ivDecorate.isVisible = isSelf && loverManorInfo != null
    }

    /**
     * 渲染用户昵称、性别图标、年龄和底部操作按钮
     */
    fun renderUserInfo(showUserInfo: RoomHomepageShowUserInfo) {
        // Viewing your own page shows the nickname and hides the operation bar. Viewing another
        // page shows the display name and the operation bar.
        val isSelf = identity == UserInfoManager.getIdentity()
        // Makes the avatar frame prefer its SVGA resource before the avatar is drawn.
        showUserInfo.avatarBox?.svgaFirst = true

        mainBinding.tvHomepage.isVisible = true
        // Neither viewers of their own page nor admins get the report button.
        mainBinding.ivReport.isVisible = !isSelf && !UserInfoManager.isAdmin()
        // The location comes from the stored UserInfo, so showUserInfo must assign userInfo before
        // calling this method.
        profileBinding.iconTextFive.text = userInfo?.locationText

        profileBinding.tvNickName.text =
            if (isSelf) showUserInfo.displayNickname else showUserInfo.displayName
        profileBinding.tvNickName.updateUserLevel(showUserInfo.nobleLevel, showUserInfo.identity)
        profileBinding.tvNickName.setTextColor(getColor(if (showUserInfo.isVip) R.color.vip_main_color else R.color.black))
        profileBinding.ivVipLabel.isVisible = showUserInfo.isVip
        profileBinding.iconTextThree.text = " : ${showUserInfo.displayIdentity}"
        bindGenderBirthday(showUserInfo.gender, showUserInfo.birthday)
        profileBinding.nobleMedal.showNobleLevel(showUserInfo.nobleLevel)
        mainBinding.llOperation.isVisible = !isSelf
        // 已关注时隐藏关注按钮和下方的分割线
        mainBinding.tvFollow.isVisible = !showUserInfo.isFollow
        mainBinding.viewOne.isVisible = !showUserInfo.isFollow
    }

    /**
     * The user is stored first, because the click handlers and paging all read userInfo.
     */
    override fun showUserInfo(info: RoomHomepageShowData, userInfo: UserInfo) {
        this.userInfo = userInfo

        // 如果用户被拉黑的话，只显示普通的用户信息
        if (info.userInfo.isBlackListed) {
            // The blocked view replaces the profile: the header and empty view are hidden, and
            // only the avatar, report button and blocked stub stay visible.
            showLoadSirSuccess()
            profileBinding.root.isVisible = false
            publicMomentBinding.root.isVisible = false
            mainBinding.ivReport.isVisible = true
            mainBinding.commonAvatar.setData(avatar = userInfo.headUrl, avatarBox = userInfo.avatarBox)
            // The inflate listener must be registered before the stub is made visible, because
            // making a ViewStub visible is what inflates it.
            mainBinding.vsRoomHomepageBlocked.setOnInflateListener { _, inflated ->
                ImageTextRowBinding.bind(inflated).subtitleText.text = userInfo.displayName
            }
            mainBinding.commonAvatar.isVisible = true
            mainBinding.vsRoomHomepageBlocked.isVisible = true
            return
        }

        // Takes the role from the dialog arguments, which may be null.
        profileBinding.roomMemberRole.setRole(memberRole)
        renderAvatars(info)
        renderUserInfo(info.userInfo)
        renderPrinoLia(info.prinoLiaInfo)
        // Receives whether the gift list is empty, because the relation section is hidden only
        // when gifts and relations are both empty.
        renderRelations(info.relationInfo, info.prinoLiaInfo?.list.isNullOrEmpty())
        renderLoverManor(info.loveManorInfo)
        renderManorAvatar(info.manorAvatar)
        renderFamily(info.familyInfo)
        renderMedal(info)
        // Runs after the renders and stores the manor role for clicks on ringView.
        saveManorRole(info.loveManorInfo)
    }

    /**
     * Updates only the follow button and divider. The stored userInfo is left unchanged.
     */
    override fun showFollowed(followed: Boolean) {
        mainBinding.tvFollow.isVisible = !followed
        mainBinding.viewOne.isVisible = !followed
    }

    override fun showMoments(data: List<MixMoment>, isRefresh: Boolean, noMore: Boolean) {
        // A refresh replaces the list and a later page appends to it. Either way the loading state
        // is closed, and paging stops when the presenter reports no more data.
        if (isRefresh) momentAdapter.setList(data) else momentAdapter.addData(data)
        momentAdapter.loadMoreModule.loadMoreComplete()
        if (noMore) {
            momentAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    fun openConversation() {
        // Does nothing before the user has loaded. The chat opens in the room that RoomHelper
        // currently reports.
        val user = userInfo ?: return
        val convInfo =
            OpenConvInfo(user.identity, ConvType.C2C, user.getAliasOrName(), user.getNicknameOrEmpty(), user.getNationality())
        val roomId = RoomHelper.getRoomId()
        RouterHelper.openRoomChat(context, roomId, false, "房间用户主页", convInfo, null)
    }

    fun saveManorRole(loveManorInfo: RoomHomepageShowLoverManorInfo?) {
        // Only a manor that is related to the current user stores a role.
        if (loveManorInfo == null || loveManorInfo.relatedWithMe.not()) return
        manorMemberRole = loveManorInfo.userRelationshipId
    }

    override fun showLoadFailed() {
        // Completes the pending load before marking it failed, so the list can offer a retry.
        momentAdapter.loadMoreModule.loadMoreComplete()
        momentAdapter.loadMoreModule.loadMoreFail()
    }

    override fun handleContentClick() {
        dismiss()
    }

    override fun createPresenter(): RoomHomepagePresenter = RoomHomepagePresenter()

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        // The whole layout is the root, and the load state overlays only the moments list.
        uiConfig.rootView = mainBinding.root
        uiConfig.loadSirTarget = mainBinding.recyclerView
        // EventBus is enabled so that momentInfoChange receives moment updates.
        uiConfig.useEventBus = true
        uiConfig.lightNavigationBarIcon = true
    }

    override fun initView() {
        // An empty identity or one of the listed fixed values closes the dialog before any setup.
        // startTime then stays 0, so onDestroy reports nothing.
        if (identity.isEmpty() || identity == "1000" || identity == "8888" || identity == "6666" || identity == "2000") {
            LogHelper.logWarn("RoomHomepageDialog", "unusual identity $identity")
            dismiss()
            return
        }
        // The open time is recorded here, and onDestroy uses it for the duration report.
        startTime = System.currentTimeMillis()
        setupMomentList()
        setupRelationList()
        setupGiftList()
        // Every view listed here is routed to viewClick by its id.
        addClick(
            mainBinding.tvFollow,
            mainBinding.tvMessage,
            mainBinding.tvSendGift,
            mainBinding.ivReport,
            mainBinding.tvHomepage,
            profileBinding.nobleMedal,
            profileBinding.ivMedal,
            mainBinding.commonAvatarLover,
            profileBinding.clRelation,
            profileBinding.clGiftCollect,
            publicMomentBinding.itvPublicMoment,
            mainBinding.ivDecorate,
            profileBinding.tvInvite,
            mainBinding.commonAvatar,
            mainBinding.ringView,
            profileBinding.clFamily,
            profileBinding.ivFamilyBadge,
            profileBinding.familyBadge,
            profileBinding.tvNickName
        )

        // Teen mode hides messaging and gift sending.
        mainBinding.tvMessage.isVisible = !SpHelper.isTeenMode()
        mainBinding.tvSendGift.isVisible = !SpHelper.isTeenMode()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun momentInfoChange(event: MomentItem) {
        // Delivered on the main thread, so the adapter can update its rows directly.
        momentAdapter.noticeMomentChange(event)
    }

    /**
     * 渲染关系列表，为空时显示空态，不足4个且可操作时追加一个添加项
     */
    fun renderRelations(relationList: List<RelationCardInfo>?, prinoLiaEmpty: Boolean) {
        // The section is hidden only when gifts are empty and the relation list is non-null and
        // empty. A null list with gifts still shows the section in its empty state.
        val isSelf = identity == UserInfoManager.getIdentity()
        val isHideRelationLayout = prinoLiaEmpty && relationList != null && relationList.isEmpty()
        profileBinding.clRelation.isVisible = !isHideRelationLayout
        if (isHideRelationLayout) return
        val isEmpty = relationList.isNullOrEmpty()
        profileBinding.textTwo.text = resString(if (isSelf) R.string.relation_symbol else R.string.relation_card)
        profileBinding.clRelationEmpty.isVisible = isEmpty
        profileBinding.clRelationContent.isVisible = !isEmpty
        if (isEmpty) {
            return
        }
        // When viewing someone else, isMe becomes true if any card involves the current user or
        // has no user.
        var isMe = false
        val list = mutableListOf<RelationCardItem>()
        relationList?.forEach {
            if (!isSelf && !isMe && (it.relatedUser.identity == UserInfoManager.getIdentity() || it.user == null)) {
                isMe = true
            }
            // Every relation becomes a type 0 card, which the click handler maps to the homepage
            // relation tab.
            list.add(RelationCardItem(0, it))
        }
        val count = list.size
        // With 1 to 3 cards and none involving the viewer, a type 1 card is appended. For example,
        // 2 relations give 3 items, while 4 relations give no extra card.
        if (count in 1..3 && isMe.not()) {
            list.add(RelationCardItem(1))
        }
        relationAdapter?.setList(list)
    }

    fun setupRelationList() {
        // Built with the viewed identity and this fragment, before the list is attached.
        relationAdapter = RelationRoomHomepageAdapter(identity, this)
        relationAdapter?.setOnItemClickListener { _, _, position ->
            val relationItem = relationAdapter?.getItem(position)
            // The item type decides the action: type 0 opens the relation tab of the homepage, and
            // type 1 goes to onAddFriendClick.
            when (relationItem?.itemType) {
                0 -> {
                    RouterHelper.openOtherHomepage(context, userInfo?.identity, "房间主页", 2)
                }

                1 -> {
                    onAddFriendClick()
                }
            }
        }
        profileBinding.recyclerTwo.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        profileBinding.recyclerTwo.adapter = relationAdapter
    }

    fun renderAvatars(info: RoomHomepageShowData) {
        val isSelf = identity == UserInfoManager.getIdentity()
        // Sets the frame's SVGA preference before the avatar is drawn, as renderUserInfo does.
        info.userInfo.avatarBox?.svgaFirst = true
        mainBinding.commonAvatar.setData(
            avatar = if (isSelf) info.userInfo.auditedAvatar else info.userInfo.headUrl,
            national = info.userInfo.nationalFlag,
            avatarBox = info.userInfo.avatarBox
        )
        mainBinding.commonAvatar.setNationalClickListener(info.userInfo.inCountryName)
        mainBinding.commonAvatar.isVisible = true
        val manorAvatar = info.manorAvatar
        val loveManorInfo = info.loveManorInfo
        val ringInfo = loveManorInfo?.ringInfo
        // The lover avatar is shown only when manor info exists, but its data and size are set in
        // every case.
        mainBinding.commonAvatarLover.isVisible = loveManorInfo != null
        mainBinding.commonAvatarLover.setData(
            avatar = loveManorInfo?.headUrl,
            national = loveManorInfo?.countryInfo?.flagUrl,
            avatarBox = loveManorInfo?.avatarBox
        )
        mainBinding.commonAvatarLover.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // With a manor avatar, the lover avatar is 82dp with a 56dp start margin. Without one,
            // it is 51dp with no margin.
            marginStart = SizeHelper.dpToPx(if (manorAvatar != null) 56 else 0)
            width = SizeHelper.dpToPx(if (manorAvatar != null) 82 else 51)
            height = SizeHelper.dpToPx(if (manorAvatar != null) 82 else 51)
        }
        mainBinding.ringView.isVisible = ringInfo != null
        if (ringInfo != null) {
            mainBinding.ringView.showRing(ringInfo.dressId, ringInfo.ringRes)
            mainBinding.ringView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The ring follows the same switch: 56dp at an 82dp margin beside a manor avatar,
                // or 30dp at a 62dp margin otherwise.
                marginStart = SizeHelper.dpToPx(if (manorAvatar == null) 62 else 82)
                width = SizeHelper.dpToPx(if (manorAvatar == null) 30 else 56)
                height = SizeHelper.dpToPx(if (manorAvatar == null) 30 else 56)
            }
        }
    }

    fun renderManorAvatar(manorAvatar: HomepageManorAvatar?) {
        // Without a manor avatar the view is hidden and no animation is loaded.
        mainBinding.pagManorView.isVisible = manorAvatar != null
        if (manorAvatar == null) return
        // The animation is loaded asynchronously from the resource name and then started.
        // onDestroy stops it and frees its cache.
        mainBinding.pagManorView.setPathAsync(manorAvatar.resourceName) { }
        mainBinding.pagManorView.setRepeatCount(-1)
        mainBinding.pagManorView.play()
        mainBinding.pagManorView.setScaleMode(1)
    }

    /**
     * 渲染勋章和背书图标
     */
    fun renderMedal(info: RoomHomepageShowData) {
        val medal = info.userInfo.medalInfo
        // The medal icon shows only for a non-null medal that has a non-empty image URL. The same
        // test guards the load.
        profileBinding.ivMedal.isVisible = medal != null && medal.imageUrl.isNotEmpty()
        if (medal != null && medal.imageUrl.isNotEmpty()) {
            profileBinding.ivMedal.loadImageSafe(medal.imageUrl, width = SizeHelper.dpToPx(26), height = SizeHelper.dpToPx(26))
        }

        val constellationTag = info.endorseInfo
        // The endorse icon shows only when the endorse info has a non-empty picture.
        profileBinding.ivEndorse.isVisible = !constellationTag?.pic.isNullOrEmpty()
        if (constellationTag != null && StringUtils.isNotEmpty(constellationTag.pic)) {
            profileBinding.ivEndorse.loadImageSafe(constellationTag.pic, width = SizeHelper.dpToPx(80), height = SizeHelper.dpToPx(32))
        }
    }

    /**
     * Some branches match R.id constants and others match binding view ids. Each id reaches only
     * its first matching branch.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.tvHomepage -> {
                RouterHelper.openOtherHomepage(context, identity, "房间主页")
            }

            R.id.tvFollow -> {
                // Asks the presenter for the opposite of the stored follow state. A missing user
                // counts as not followed, so the request is to follow.
                mPresenter.setFollowState(identity, !(userInfo?.isFollow ?: false))
            }

            R.id.tvMessage -> {
                openConversation()
            }

            R.id.ivReport -> {
                RouterHelper.openReportWeb(context, ReportType.User.type, identity)
            }

            R.id.tvSendGift -> {
                submitMember()
            }

            profileBinding.nobleMedal.id -> {
                onMessageClick()
            }

            profileBinding.tvNickName.id -> {
                // Shows the full nickname in a notice dialog with only the positive button.
                userInfo?.nickName?.let {
                    NoticeDialogUtil(context)
                        .createDialog(CommonNoticeDialogParams(content = it, showNegativeBtn = false))
                        .show()
                }
            }

            R.id.ivMedal -> {
                // Passes the type of the first celebrity medal. An empty list or missing medals
                // passes null.
                userInfo?.celebMedals?.let {
                    RouterHelper.openCelebrityIdentityCard(context, identity, it.firstOrNull()?.type)
                } ?: RouterHelper.openCelebrityIdentityCard(context, identity, null)
            }

            R.id.commonAvatarLover -> {
                RouterHelper.openOtherHomepage(context, identity)
            }

            R.id.clGiftCollect -> {
                RouterHelper.openOtherHomepage(context, userInfo?.identity, "房间主页", 1)
            }

            R.id.clRelation -> {
                RouterHelper.openOtherHomepage(context, userInfo?.identity, "房间主页", 2)
            }

            R.id.itvPublicMoment -> {
                RouterHelper.openPublishMoment(activity, "2")
            }

            R.id.ivDecorate -> {
                // Opens a homepage with a null identity, starting on tab 2.
                RouterHelper.openOtherHomepage(context, null, initTab = 2)
            }

            R.id.tvInvite -> {
                onAddFriendClick()
            }

            R.id.commonAvatar -> {
                RouterHelper.openOtherHomepage(context, identity, "房间主页")
            }

            // All three family views share one handler.
            R.id.clFamily, R.id.ivFamilyBadge, profileBinding.familyBadge.id -> {
                openFamily()
            }

            R.id.ringView -> {
                openManor()
            }
        }
    }

    /**
     * Opens the invite page for the presenter-supplied invite id and the viewed identity.
     */
    override fun showInvite(inviteId: Int) {
        RouterHelper.openInviteWeb(context, inviteId, identity)
    }

    fun onMessageClick() {
        // The check fails only when the user is loaded and has no noble rank. A missing user still
        // passes. Your own page opens your noble screen, and other pages open that user's noble
        // identity.
        if (userInfo?.hasNobleRank() != false) {
            if (identity == UserInfoManager.getIdentity()) {
                RouterHelper.openMyNoble(context, 3)
            } else {
                RouterHelper.openNobleIdentity(context, identity)
            }
        }
    }

    fun onAddFriendClick() {
        // On your own page this opens the invite screen. Otherwise it asks the presenter to load
        // moments for the viewed identity.
        if (identity == UserInfoManager.getIdentity()) {
            RouterHelper.openInvite(context)
        } else {
            mPresenter.loadMoments(identity)
        }
    }

    /**
     * 将该用户作为房间成员回调给监听者并关闭弹窗
     */
    fun submitMember() {
        // Needs both a member role from the arguments and a loaded user. Otherwise the click does
        // nothing.
        if (memberRole == null || userInfo == null) return
        val member = RoomMember(
            identity = userInfo!!.identity,
            nickName = userInfo!!.nickName,
            headUrl = userInfo!!.headUrl
        )
        member.inCountry = userInfo!!.inCountry
        // The listener receives the member built from the loaded user, and then the dialog closes.
        listener?.onMemberSelected(member)
        dismiss()
    }

    override fun showLoadComplete() {
        // Opens the homepage of the loaded user. Nothing happens before the user has loaded.
        val sendUser = userInfo ?: return
        val user = RelationUser(sendUser.identity, sendUser.nickName, sendUser.headUrl, sendUser.inCountry?.flagUrl.orEmpty())
        RouterHelper.openOtherHomepage(context, user.identity)
    }

    override fun onDestroy() {
        val now = System.currentTimeMillis()
        // Only visits longer than 1500ms are reported. For example, destroying the dialog 2000ms
        // after opening reports 2000, while 1200ms reports nothing.
        if (startTime > 0 && now - startTime > 1500) {
            EventReporter.reportTargetUidDuration(identity, now - startTime)
        }
        // The manor animation is stopped and its cache freed before the fragment is torn down.
        mainBinding.pagManorView.stop()
        mainBinding.pagManorView.freeCache()
        super.onDestroy()
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Releases every video player when the dialog loses focus.
        Jzvd.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen reloads and re-renders the user.
        mPresenter.loadUserInfo(identity)
    }
}

// Views of the bindings above under the names this file reads them by.
private val ItemIconImageTextBinding.itvPublicMoment get() = iconView
