/*
 * Shows a user's relation wall inside a profile host, with a header holding the left user and the
 * love manor pair above a three-column grid of relation cards. The parent fragment, cast to
 * HomepageHost, supplies the user and manor info for the header. RelationPresenter loads the card
 * states on every resume or reload and pushes them back through showRelationInfo. That call also
 * stores hasRelation, the type list and the slot, which the invite button and the remove dialog
 * read later. Clicks on header views and cards lead to other pages, to the invite flow, or to a
 * confirm dialog that asks the presenter to remove a relation.
 */
package com.solvotec.user.mine.relation

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import app.api.AppConfig
import app.binding4.LoveManorBinding
import app.binding4.ProfileHeaderBinding
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.HomepageLoveManorInfo
import com.solvotec.commonbase.entity.UserInfo
import app.helper.SizeHelper
import ui.dialog.FraConfig
import ui.decoration.HeaderDividerDecoration
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.ext.UserExt
import app.helper.EventReporter
import app.helper.RouterHelper
import homepage.HomepageHost
import app.model.RelationSlot
import profile.ProfileViewContract
import app.homepage.relation.HomepageRelationListAdapter
import app.log.LogHelper
import app.log.ToastHelper
import util.getResString

/**
 * 个人主页关系列表页面
 */
class HomepageRelationFragment : BaseFragment<RelationPresenter>(),
    HomepageRelationContract.View2, ProfileViewContract {

    /**
     * Relation type labels from the last showRelationInfo call; onRelationClick joins them with
     * "/" for the all-slots-occupied toast.
     */
    private var relationTypeList: List<String>? = null
    /**
     * Slot info from the last load; only its restCount is read, when the remove dialog is built,
     * and 0 is used while it is null.
     */
    private var relationSlot: RelationSlot? = null
    /**
     * Stays false until the presenter reports otherwise, so an early invite click shows the
     * no-relation toast.
     */
    private var hasRelation = false
    /**
     * Null when the parent fragment is not a HomepageHost; every header lookup then yields null.
     */
    private var homepageParent: HomepageHost? = null
    private val adapter: HomepageRelationListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        HomepageRelationListAdapter()
    }
    val mainBinding: LoveManorBinding by lazy { LoveManorBinding.inflate(layoutInflater) }
    /**
     * Inflated once per fragment instance, so the same header root can already be attached from an
     * earlier initRv call.
     */
    private val headerBinding: ProfileHeaderBinding by lazy {
        ProfileHeaderBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Maps the ids registered through addClick in initView to their actions; any other id is
     * ignored.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.ivLoveManorInvite -> onRelationClick()
            R.id.ivExplain -> RouterHelper.openWebPage(context, AppConfig.relationDetailUrl)
            R.id.loveManorView -> openRelationRule()
            R.id.ringView -> openLoveManorDetail()
            else -> Unit
        }
    }

    /**
     * Reloads on each resume, so returning from the invite or detail pages opened here refreshes
     * the card list.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.loadRelation()
    }

    override fun refresh() {
        // Does nothing while mIsLoaded is false; otherwise it repeats the header binding that
        // initView does, with the host's current data.
        if (!mIsLoaded) {
            return
        }
        bindLeftUser(homepageParent?.getUserInfo())
        bindLoveManorInfo(homepageParent?.getLoveManorInfo())
    }

    override fun initView() {
        // A safe cast, so a parent that is not a HomepageHost leaves homepageParent null instead
        // of throwing.
        homepageParent = parentFragment as? HomepageHost?
        val ivExplain = headerBinding.ivExplain
        val ivLoveManorInvite = headerBinding.ivLoveManorInvite
        val loveManorView = headerBinding.loveManorView
        val ringView = mainBinding.ringView
        // The ids of these four views are the ones handled in viewClick.
        addClick(ivExplain, ivLoveManorInvite, loveManorView, ringView)
        initRv()
        bindLeftUser(homepageParent?.getUserInfo())
        bindLoveManorInfo(homepageParent?.getLoveManorInfo())
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = mainBinding.root
    }


    /**
     * 初始化recyclerView展示关系列表
     */
    private fun initRv() {
        val headerRootView = headerBinding.root
        // Detaches the reused header root from any previous parent before it is added again,
        // because Android rejects adding a view that already has a parent; a failure is only
        // logged.
        try {
            if (headerRootView.parent is ViewGroup) {
                val parent = headerRootView.parent as ViewGroup
                parent.removeView(headerRootView)
            }
        } catch (e: Exception) {
            LogHelper.logError(
                "CatchUtils",
                "HomepageRelationFragment init rv clear headerRootView parent failure error = ${e.message}"
            )
        }
        // Three cards per row.
        mainBinding.list.layoutManager = GridLayoutManager(context, 3)
        adapter.addHeaderView(headerRootView)
        mainBinding.list.addItemDecoration(HeaderDividerDecoration(context, true))
        mainBinding.list.adapter = adapter
        // A zero-width footer, 40dp tall, that only adds space below the last row.
        adapter.addFooterView(View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                0, SizeHelper.dpToPx(
                    40
                )
            )
        })
        // The position is looked up with getItemOrNull, so a position with no item only logs a
        // warning.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItemOrNull(position)
            if (item == null) {
                LogHelper.logWarn(
                    TAG,
                    "initRv: [$position] item in adapter is null"
                )
                return@setOnItemClickListener
            }
            // Each card state has its own action: a relation card opens that user's homepage, a
            // locked slot starts the invite flow, and an invite slot opens the remove-relation
            // dialog.
            when (item) {
                is RelationCardState.RelationCardItemState -> {
                    RouterHelper.openOtherHomepage(context, userId = item.readIdentity())
                }

                is RelationCardState.LockedSlotState -> {
                    openRelationSelect()
                }

                is RelationCardState.InviteSlotState -> {
                    showRemoveRelationDialog()
                }
            }
        }
    }


    override fun showRelationInfo(
        hasRelation: Boolean,
        relationTypeList: List<String>,
        slot: RelationSlot?,
        listItemStates: List<RelationCardState>
    ) {
        // These fields are cached here because onRelationClick and showRemoveRelationDialog read
        // them after this call.
        this.hasRelation = hasRelation
        this.relationTypeList = relationTypeList
        this.relationSlot = slot
        adapter.setList(listItemStates)
    }

    override fun showRelationError() {
        showToast(getResString(R.string.did_not_invite_success))
        // Opens the charge page right after the failure toast.
        RouterHelper.openYeeCoinCharge(context, "4")
    }

    /**
     * 绑定爱情庄园信息
     */
    private fun bindLoveManorInfo(info: HomepageLoveManorInfo?) {
        // With null info, the empty image and the invite group are shown and the ring, right user
        // and manor view are hidden; with info present, the reverse.
        headerBinding.ivRelationEmpty.visibility = if (info == null) View.VISIBLE else View.GONE
        mainBinding.ringView.visibility = if (info != null) View.VISIBLE else View.GONE
        headerBinding.cgLoveManorInvite.visibility = if (info == null) View.VISIBLE else View.GONE
        headerBinding.cgRightUser.visibility = if (info != null) View.VISIBLE else View.GONE
        headerBinding.loveManorView.visibility = if (info != null) View.VISIBLE else View.GONE
        if (info != null) {
            // apply sets svgaFirst on the info's own avatarBox object before it is passed on.
            headerBinding.cavRightUserHead.setData(
                avatar = info.headUrl,
                national = info.countryInfo.code,
                avatarBox = info.avatarBox?.apply {
                    svgaFirst = true
                }
            )
            headerBinding.footerText.text = info.nickName
            val ring = info.ring
            // When ring is null, the level, manor name and stars keep whatever they showed before.
            if (ring != null) {
                mainBinding.ringView.showRing(ring.dressId, ring.ringRes)
                val ranking = info.ranking
                // A ranking below zero hides the level label; for example, 3 shows "LV.3".
                if (ranking != null && ranking >= 0) {
                    headerBinding.tvLoveManorLevel.visibility = View.VISIBLE
                    headerBinding.tvLoveManorLevel.text = "LV.$ranking"
                } else {
                    headerBinding.tvLoveManorLevel.visibility = View.GONE
                }
                // An empty manorOnlyName falls back to the default love manor string.
                val manorName = if (info.manorOnlyName.isNotEmpty()) {
                    info.manorOnlyName
                } else {
                    getResString(R.string.s_mine_love_manor)
                }
                headerBinding.nickText.text = manorName
                headerBinding.llStarContainer.removeAllViews()
                // No stars hides the container and ends the method, after removeAllViews has
                // already cleared the old icons.
                if (info.totalStarNum <= 0) {
                    headerBinding.llStarContainer.visibility = View.GONE
                    return
                } else {
                    headerBinding.llStarContainer.visibility = View.VISIBLE
                }
                val totalStarNum = info.totalStarNum
                // Builds totalStarNum icons and lights the first starNum; for example,
                // totalStarNum 5 with starNum 2 gives two lit icons and three unlit ones.
                for (index in 0 until totalStarNum) {
                    val icon = index < info.starNum
                    headerBinding.llStarContainer.addView(createStarIcon(icon))
                }
            }
        }

    }


    /**
     * 创建用户结缘星
     * @param active true点亮状态的星星,false未点亮的星星
     * @return AppCompatImageView? 星星icon
     */
    private fun createStarIcon(active: Boolean): AppCompatImageView? {
        // Returns null when the fragment has no context.
        val context = this.context ?: return null
        val ivStarIcon = AppCompatImageView(context)
        // A fixed 15dp square for each star.
        ivStarIcon.layoutParams = ViewGroup.LayoutParams(
            SizeHelper.dpToPx(15), SizeHelper.dpToPx(15)
        )
        val starRes = if (active) {
            R.drawable.profile_ic_love_token_on
        } else {
            R.drawable.profile_ic_love_token_off
        }
        ivStarIcon.setImageResource(starRes)
        return ivStarIcon
    }

    /**
     * 打开爱情庄园详情
     */
    private fun openLoveManorDetail() {
        // The elvis return skips navigation when there is no host, no manor info or no
        // userRelationshipId.
        RouterHelper.openRelationSymbol(
            context,
            homepageParent?.getLoveManorInfo()?.userRelationshipId ?: return
        )
    }

    fun openRelationRule() {
        RouterHelper.openRelationDetail(context, null, null)
    }

    /**
     * 发起关系邀请
     */
    fun openRelationSelect() {
        EventReporter.reportRelationAdd()
        RouterHelper.openInvite(context)
    }

    fun showRemoveRelationDialog() {
        val dialog = NoticeDialogUtil(context)
        val title = getResString(R.string.removing_relationship)
        // restCount fills the description's format argument; for example, a slot with restCount 2
        // formats 2, and no slot formats 0.
        val content = String.format(
            getResString(R.string.removing_relationship_desc),
            relationSlot?.restCount ?: 0
        )
        val commitLabel = getResString(R.string.quill_GuessTask_Alert_Confirm)
        val cancelLabel = getResString(R.string.bs_Cancel)
        // Confirming calls mPresenter.removeRelation; the dialog also has a close button and can
        // be cancelled.
        dialog.createDialog(
            CommonNoticeDialogParams(
                title = title,
                content = content,
                positiveText = commitLabel,
                negativeText = cancelLabel,
                showClose = true,
                onPositiveClick = {
                    mPresenter.removeRelation()
                },
                cancelAble = true
            )
        )
        dialog.show()
    }

    /**
     * 发起关系邀请
     */
    fun onRelationClick() {
        // There are three outcomes: with no relation, a tip is shown and then the invite page;
        // with a pending relation in the adapter, the love manor invite page opens; otherwise a
        // toast lists the occupied relation types and the invite page opens.
        if (hasRelation) {
            if (adapter.hasPendingRelation()) {
                EventReporter.reportLoveManorInvite(false)
                RouterHelper.openLoveManorInvite(context)
            } else {
                var relationTypeName =
                    SpannableStringBuilder()   //将关系类型标签用"/"拼接
                // Joins the labels with "/" and adds none after the last one; for example, ["A",
                // "B", "C"] gives "A/B/C".
                relationTypeList?.forEachIndexed { index, item ->
                    relationTypeName.append(item)
                    if (relationTypeList == null) {
                        relationTypeName.append("/")
                    } else if (index + 1 != relationTypeList?.size) {
                        relationTypeName.append("/")
                    }
                }
                val notice = String.format(
                    getResString(R.string.all_slots_occupied),
                    relationTypeName.toString()
                )
                ToastHelper.showShort(notice)
                RouterHelper.openInvite(context)
            }
        } else {
            ToastHelper.showShort(getResString(R.string.s_palace_tips430))
            RouterHelper.openInvite(context)
        }
    }


    /**
     * 绑定左侧用户信息
     * [user] 左侧用户信息
     */
    fun bindLeftUser(user: UserInfo?) {
        // A null user leaves the left header as it was.
        if (user == null) {
            return
        }
        // apply sets svgaFirst on the user's own avatarBox object before it is passed on.
        headerBinding.cavLeftUserHead.setData(
            avatar = user.headUrl,
            national = user.countryCode,
            avatarBox = user.avatarBox?.apply {
                svgaFirst = true
            }
        )
        headerBinding.nameText.text = UserExt.getAliasOrName(user)
    }

    companion object {
        /**
         * Used as the log tag for the click warning in initRv.
         */
        const val TAG = "HomepageRelationFragment"
        fun newInstance() = HomepageRelationFragment()
    }

    /**
     * Same reload as onResume, triggered through the host contract.
     */
    override fun reloadData() {
        mPresenter.loadRelation()
    }

    override fun createPresenter(): RelationPresenter {
        return RelationPresenter()
    }

}
