/*
 * Shows one gift from a user's gift collection in a dialog-styled activity. It has a header, a
 * grade badge, an optional awaken panel and one or two ranking pages in a ViewPager2. init sets
 * the tab labels and click targets, then asks the presenter for the detail. The presenter answers
 * through showGiftDetail, which builds the pages, binds the header and stores the rank and awaken
 * data that the tabs and popup read later. The rank tab label is rebuilt both when the detail
 * arrives and when the total-rank fragment reports its count.
 */
package com.solvotec.user.homepage.gift_wall.ranking

import android.view.Gravity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import com.solvotec.commonbase.dao.resp.GiftCollectionGiftDetailSender
import com.solvotec.commonbase.edgetoedge.EdgeToEdgeHelper
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.homepage.gift_wall.ranking.get.SingleGiftCollectGetRankFragment
import com.solvotec.user.homepage.gift_wall.ranking.total.SingleGiftCollectTotalRankFragment
import app.binding4.GiftCollectionBinding
import app.binding4.PrinoLiaGradeBinding
import app.dialog.CustomDialog
import gift.AwakenGift
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.image.loadImageSafe
import edge.insets.EdgeToEdgeConfig
import edge.insets.InsetsListener
import listener.Callback
import app.model.GiftCollectionGiftDetail
import res.ResUtils
import app.room.service.RoomHelperService
import router.Autowired
import app.state.LoadConfig
import app.state.StateViewConfig
import app.common.flow.StringUtils

class HomepagePrinoLiaGiftDetailDialog :
    BaseDialogActivity<HomepagePrinoLiaGiftDetailPresenter>(),
    GiftDetailContract.GiftDetailViewApi {
    /**
     * The router fills these before init runs; with giftId at -1 the presenter is still asked for
     * that id.
     */
    @Autowired
    @JvmField
    var user = ""

    @Autowired
    @JvmField
    var giftId = -1

    private val binding by lazy(LazyThreadSafetyMode.NONE) { GiftCollectionBinding.inflate(layoutInflater) }
    /**
     * The number of pages in the pager: 1 until a detail with senders arrives, then 2.
     */
    private var pageCount = 1

    private var selectedRank: Int? = null
    private var totalRank: Int? = null
    private var awakenGift: AwakenGift? = null

    override fun createPresenter() = HomepagePrinoLiaGiftDetailPresenter()

    private fun setupEdgeToEdge() {
        // Does nothing on the viewer's own collection. On someone else's, the helper background
        // grows by the navigation bar height, for example 90dp at 3x (270px) plus 48px gives
        // 318px.
        if (user == UserInfoManager.getUserCode()) return
        val root = binding.root
        EdgeToEdgeHelper.setInsetsListener(root, object : InsetsListener {
            override fun onInsetsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
                binding.ivHelperTargetCollectGiftBg.updateLayoutParams { height = SizeHelper.dpToPx(90) + navigationBarHeight }
            }
        })
    }

    override fun showGiftDetail(giftDetail: GiftCollectionGiftDetail) {
        // The "get" tab is hidden when there are no senders, which matches the single page built
        // below.
        binding.indicatorGet.isGone = giftDetail.senderTopList.isNullOrEmpty()
        // The collect tip shows only when the viewer is looking at another user's wall and that
        // user has not collected the gift.
        binding.cgCollectTip.isGone = !(user != UserInfoManager.getUserCode() && !giftDetail.collected)
        setupViewPager(giftDetail.senderTopList)

        bindGiftInfo(giftDetail)

        // 动态设置礼物星级背景
        val bgResId = when {
            giftDetail.awakenStatus == 2 -> 2131231613
            StringUtils.isNotEmpty(giftDetail.gradeSrUrl) -> 2131231614
            else -> return  // 不需要更新背景
        }
        binding.contentLayout.setBackgroundResource(bgResId)
    }

    private fun requestRankInfo() {
        mPresenter.requestCollectRank(user)
    }

    /** Looks up the room the user is in and opens it (openRoom), as requestRankInfo does. */
    private fun openRoomAction() = requestRankInfo()

    /**
     * With senders there are two pages: position 0 lists the senders and position 1 is the total
     * ranking. Without senders, the single page at position 0 is the total ranking.
     */
    private fun setupViewPager(senders: List<GiftCollectionGiftDetailSender>?) {
        pageCount = if (senders.isNullOrEmpty()) 1 else 2

        binding.vpRank.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pageCount
            override fun createFragment(position: Int): Fragment {
                return if (itemCount == 1 || position == 1) {
                    SingleGiftCollectTotalRankFragment.newInstance(user, giftId).apply {
                        setCallback(object : Callback {
                            override fun onCount(length: Int) {
                                // The total fragment reports how many entries it loaded, and the
                                // rank tab suffix depends on that count.
                                totalRank = length
                                updateRankText()
                            }
                        })
                    }
                } else {
                    SingleGiftCollectGetRankFragment.newInstance(senders ?: emptyList())
                }
            }
        }

        binding.vpRank.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The get tab is selected only on page 0 of a two-page pager, so a single page
                // always highlights the rank tab.
                selectTab(pageCount == 2 && position == 0)
            }
        })
        binding.vpRank.offscreenPageLimit = binding.vpRank.childCount
    }

    private fun showGiftPopup() {
        // Does nothing until showGiftDetail has seen a gift with awaken status 1 and stored
        // awakenGift.
        awakenGift?.let { awakenData ->
            val prinoLiaGradeBinding = PrinoLiaGradeBinding.inflate(
                layoutInflater,
                binding.root,
                false
            )
            // 设置礼物名称
            prinoLiaGradeBinding.tvGiftName.text = awakenData.name

            // 设置礼物图标
            prinoLiaGradeBinding.ivGiftIcon.loadImageSafe(awakenData.icon)

            // 设置星级
            if (!awakenData.gradeSrUrl.isNullOrEmpty()) {
                prinoLiaGradeBinding.ivGiftGradeSr.isVisible = true
                prinoLiaGradeBinding.ivGiftGradeSr.loadImageSafe(awakenData.gradeSrUrl)
            } else {
                prinoLiaGradeBinding.gradeView.isVisible = true
                prinoLiaGradeBinding.gradeView.setGrade(awakenData.grade)
            }

            // 设置数量信息
            prinoLiaGradeBinding.tvGiftCount.text = String.format(
                ResUtils.getString(2131886931),
                awakenData.count()
            )

            // 设置价格
            prinoLiaGradeBinding.tvGiftPrice.text = awakenData.price.toString()

            prinoLiaGradeBinding.tvGiftRank.text = String.format(
                ResUtils.getString(2131886932),
                awakenData.rank
            )

            // 显示弹窗
            CustomDialog.Builder(this, prinoLiaGradeBinding.root)
                .gravity(Gravity.CENTER)
                .create()
                .show()
        }
    }

    override fun supportRTL(): Boolean {
        return true
    }

    /**
     * The tab labels are set here because the indicators start with no text.
     */
    override fun init() {
        binding.indicatorGet.setText(ResUtils.getString(2131886818))
        binding.indicatorRank.setText(ResUtils.getString(2131887651))
        addClick(
            binding.indicatorGet,
            binding.indicatorRank,
            binding.ivBg,
            binding.tvHelperTargetCollectGift,
            binding.tvAwakenBtn,
            binding.vCommonBg
        )
        mPresenter.requestGiftDetail(user, giftId)
        setupEdgeToEdge()
    }

    /**
     * The update is posted to the root's message queue, so both indicators change together on a
     * later loop pass and not inside the pager callback.
     */
    private fun selectTab(selectGet: Boolean) {
        binding.root.post {
            binding.indicatorGet.updateSelection(selectGet)
            binding.indicatorRank.updateSelection(!selectGet)
        }
    }

    /**
     * A missing or non-positive own rank gives "(/)" under 20 total entries and "(20+)" otherwise.
     * For example, with selectedRank null and a total of 25, the label ends in "(20+)", and with
     * selectedRank 3 it ends in "(NO.3)".
     */
    private fun updateRankText() {
        val selectRankValue = selectedRank ?: -1
        val total = totalRank ?: 0
        val suffix = when {
            selectRankValue <= 0 -> if (total < 20) "(/)" else "(20+)"
            else -> "(NO.$selectRankValue)"
        }
        binding.indicatorRank.setText(ResUtils.getString(2131887651) + suffix)
    }

    private fun bindGiftInfo(giftDetail: GiftCollectionGiftDetail) {
        binding.tvGiftName.text = giftDetail.name
        binding.ivGift.loadImageSafe(giftDetail.icon, SizeHelper.dpFloatToPx(118F), SizeHelper.dpFloatToPx(118F))
        binding.gradeView.setGrade(giftDetail.grade)
        // Grades above 5 swap the grade view for the SR image: grade 6 hides gradeView and shows
        // ivGiftGradeSr.
        binding.gradeView.isGone = giftDetail.grade > 5
        binding.ivGiftGradeSr.isGone = giftDetail.grade <= 5
        binding.ivGiftGradeSr.loadImageSafe(giftDetail.gradeSrUrl, SizeHelper.dpFloatToPx(16F), SizeHelper.dpFloatToPx(16F))
        binding.tvGiftPrice.text = giftDetail.price.toString()
        val text = "x${giftDetail.count}"
        binding.tvGiftNum.text = text
        // The count badge shows only for two or more, so a single gift hides "x1".
        binding.tvGiftNum.isVisible = giftDetail.count > 1
        binding.tvGiftSource.isGone = giftDetail.desc.isNullOrEmpty()
        binding.tvGiftSource.text = giftDetail.desc
        // The rank is stored before updateRankText runs, so the label uses this detail's rank.
        selectedRank = giftDetail.rank
        //觉醒礼物处理
        updateAwakenInfo(giftDetail)
        updateRankText()
    }

    private fun updateAwakenInfo(giftDetail: GiftCollectionGiftDetail) {
        //觉醒礼物处理
        if (giftDetail.awakenStatus == 1) {
            // Only status 1 shows the awaken button and builds awakenGift. The button text gets
            // the progress appended, for example "（3/10）" for count 3 and awakenNum 10.
            binding.tvAwakenBtn.isVisible = true
            binding.tvAwakenDesc.isVisible = true
            val text = binding.tvAwakenBtn.text.toString() + "（${giftDetail.count}/${giftDetail.awakenNum}）"
            binding.tvAwakenBtn.text = text
//            构建觉醒礼物展示
            awakenGift = AwakenGift(
                giftDetail.name,
                giftDetail.awakenDesc.orEmpty(),
                giftDetail.grade,
                ((giftDetail.awakenNum ?: 0) - giftDetail.count),
                giftDetail.price,
                giftDetail.gradeSrUrl,
                giftDetail.awakenNum ?: 0
            )
        }
    }

    override fun initUiConfig(): LoadConfig =
        StateViewConfig(binding.root, binding.contentLayout).also {
            it.transition = EdgeToEdgeConfig.create(true)
        }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            // indicatorGet
            2131297095 -> binding.vpRank.setCurrentItem(0)
            // indicatorRank
            2131297097 -> {
                if (pageCount > 1) binding.vpRank.setCurrentItem(1)
            }

            2131299085 -> requestRankInfo()
            2131297312 -> openRoomAction()
            2131298817 -> showGiftPopup()
        }
    }

    /**
     * The presenter calls this with a room id, and the route service opens it under this screen's
     * source tag.
     */
    override fun openRoom(roomId: String) {
        RouterHelper.getService<RoomHelperService>(RoomHelperService::class.java)?.openRoomFromSource(
            roomId,
            "HomepagePrinoLiaGiftDetail",
            null
        )
    }
}
