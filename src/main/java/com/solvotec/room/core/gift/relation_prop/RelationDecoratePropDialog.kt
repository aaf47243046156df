/*
 * Shows a relation decoration prop with its price and duration, a pair of users taken from a
 * relationship list, and a count stepper, then submits the use through
 * RelationDecoratePropPresenter. create stores the prop id and detail in the fragment arguments.
 * initView reads them back and binds the first relationship. The arrows move currentIndex and
 * rebind the pair. The use action reads currentIndex and the count text, then calls useProp. On
 * success the presenter calls showResult, which notifies the callback and dismisses the dialog.
 * currentIndex and the tvCount text are the state shared between browsing, counting and
 * submitting.
 */
package com.solvotec.room.core.gift.relation_prop

import android.os.Bundle
import android.view.View
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.dao.resp.RelationPropDetail
import com.solvotec.commonbase.dao.resp.RelationPropUser
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R
import databinding.RelationDecoratePropBinding
import ui.dialog.DialogFraConfig
import app.image.loadImageSafe
import app.model.PropUseResult
import props.PropsCallback

class RelationDecoratePropDialog : BaseDialogFragment<RelationDecoratePropPresenter>(), RelationDecoratePropContract.View {

    /**
     * The binding is inflated on first access without synchronization, and initUiConfig hands its
     * root to the base dialog.
     */
    val binding: RelationDecoratePropBinding by lazy(LazyThreadSafetyMode.NONE) { RelationDecoratePropBinding.inflate(layoutInflater) }
    private var propDetail: RelationPropDetail? = null
    private var propId: Int? = null
    /**
     * Position in relationshipList that is shown on screen; switchRelation moves it, and
     * confirmUse reads it to pick the relationship to submit.
     */
    private var currentIndex = 0
    /**
     * Upper bound for the count stepper, taken from detail.count in bindDetail; it stays 1 when no
     * detail was passed.
     */
    private var maxCount = 1
    private var callback: PropsCallback? = null

    override fun createPresenter(): RelationDecoratePropPresenter = RelationDecoratePropPresenter()

    fun setCallback(callback: PropsCallback) {
        this.callback = callback
    }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root

    }

    /**
     * Restores the values written by create, registers the six clickable views for click handling,
     * and binds the detail when one is present.
     */
    override fun initView() {
        propId = arguments?.getInt(ARG_PROP_ID)
        propDetail = arguments?.getParcelable(ARG_PROP_INFO)
        addClick(binding.ivClose, binding.ivLeftArrow, binding.ivRightArrow, binding.ivReduce, binding.ivIncrease, binding.tvConfirmUse)

        propDetail?.let { bindDetail(it) }
    }

    /**
     * 切换CP
     * @param isNext true切换下一个CP，false切换上一个CP
     */
    fun switchRelation(isNext: Boolean) {
        val detail = propDetail ?: return

        val relationList = detail.relationshipList ?: return
        // Clamps to the list bounds rather than wrapping: with 3 entries, next from index 2 stays
        // at 2 and previous from index 0 stays at 0.
        currentIndex = if (isNext) {
            if (currentIndex + 1 < relationList.size) currentIndex + 1 else relationList.size - 1
        } else {
            if (currentIndex - 1 > 0) currentIndex - 1 else 0
        }
        relationList.getOrNull(currentIndex)?.let {
            // When the record's user is the current user, that user goes on the left; otherwise
            // the related user does. The titles follow the same swap.
            bindUsers(
                if (it.user.identity == UserInfoManager.getIdentity()) it.user else it.relatedUser,
                if (it.user.identity == UserInfoManager.getIdentity()) it.relatedUser else it.user,
                if (it.user.identity == UserInfoManager.getIdentity()) it.titleId else it.relatedTitleId,
                if (it.user.identity == UserInfoManager.getIdentity()) it.relatedTitleId else it.titleId,
                it.ranking
            )
            binding.ivRelationGift.loadImageSafe(it.gift.pic)
            binding.tvLevel.text = "LV.${it.ranking}"
        }
    }

    private fun changeCount(isIncrease: Boolean) {
        // The displayed text is the source of truth for the count, and confirmUse reads the same
        // text.
        var count = binding.tvCount.text.toString().toInt()
        count = if (isIncrease) count + 1 else count - 1
        // Clamped to the range 1 to maxCount: with maxCount 3 and 3 shown, increasing stays at 3,
        // and decreasing from 1 stays at 1.
        if (count > maxCount) {
            count = maxCount
        }
        if (count < 1) {
            count = 1
        }
        binding.tvCount.text = count.toString()
        // Duration scales with the count: an item count of 7 times 3 gives 21, shown with the
        // plural day string; a total of exactly 1 uses the singular.
        val quantity = (propDetail?.relationPropItem?.count ?: 1 )* count
        binding.tvDuration.text = "$quantity${resource.getString(if (quantity > 1) R.string.prop_days else R.string.prop_day)}"
    }

    /**
     * 点击"使用"
     */
    private fun confirmUse() {
        val id = propId ?: return
        val detail = propDetail ?: return
        val relatedList = detail.relationshipList ?: return
        // A missing id, detail, list or entry at currentIndex cancels the use without any message.
        val relatedItem = relatedList.getOrNull(currentIndex) ?: return
        val relationId = relatedItem.id
        val count = binding.tvCount.text.toString().toInt()
        // The partner is whichever side of the relationship record is not the current user.
        val currentRelationUser = detail.relationshipList?.getOrNull(currentIndex)?.let {
            if (it.user.identity == UserInfoManager.getIdentity()) it.relatedUser else it.user
        }
        mPresenter.useProp(UserInfoManager.getIdentity(), id, currentRelationUser?.identity ?: "", relationId, count)
    }

    private fun bindDetail(detail: RelationPropDetail) {
        val item = detail.relationPropItem
        binding.ivPropPic.loadImageSafe(item.pic)
        binding.icon.setText(item.price)
        binding.tvPropLabel.text = item.name
        binding.tvDuration.text =
            "${item.count}${resource.getString(if (item.count > 1) R.string.prop_days else R.string.prop_day)}"
        // Resets the stepper to 1 and sets its cap; currentIndex is still 0, which matches the
        // first entry bound below.
        binding.tvCount.text = "1"
        maxCount = detail.count

        // The arrows appear only when a relationship list exists, and the level badge appears only
        // when that list has a first entry to show.
        detail.relationshipList?.let { list ->
            binding.ivLeftArrow.visibility = View.VISIBLE
            binding.ivRightArrow.visibility = View.VISIBLE
            list.firstOrNull()?.let { info ->
                bindUsers(
                    if (info.user.identity == UserInfoManager.getIdentity()) info.user else info.relatedUser,
                    if (info.user.identity == UserInfoManager.getIdentity()) info.relatedUser else info.user,
                    if (info.user.identity == UserInfoManager.getIdentity()) info.titleId else info.relatedTitleId,
                    if (info.user.identity == UserInfoManager.getIdentity()) info.relatedTitleId else info.titleId,
                    info.ranking
                )
                binding.ivRelationGift.loadImageSafe(info.gift.pic)
                binding.tvLevel.visibility = View.VISIBLE
                binding.tvLevel.text = "LV.${info.ranking}"
            }

        }
    }

    /**
     * 绑定双方用户信息
     */
    private fun bindUsers(
        leftUser: RelationPropUser,
        rightUser: RelationPropUser,
        leftTitleId: Int,
        rightTitleId: Int,
        ranking: Int
    ) {
        // Both avatar boxes are flagged before setData so the avatar views receive them with
        // svgaFirst set.
        leftUser.avatarBox?.svgaFirst = true
        rightUser.avatarBox?.svgaFirst = true
        binding.commonAvatarLeft
            .setData(
                leftUser.head,
                leftUser.nationFlagUrl,
                avatarBox = leftUser.avatarBox
            )
        binding.commonAvatarRight.setData(
            rightUser.head,
            rightUser.nationFlagUrl,
            avatarBox = rightUser.avatarBox
        )
        binding.tvLeftName.text = leftUser.nickname
        binding.tvRightName.text = rightUser.nickname
        // Both level badges use the same ranking, each with its own side's title.
        binding.levelLeft.bindLevel(leftTitleId, ranking)
        binding.levelRight.bindLevel(rightTitleId, ranking)
    }

    /**
     * Dispatches a click by view id to relation switching, count changes, use or dismissal.
     */
    override fun viewClick(viewId: Int) {
        when(viewId){
            R.id.image_cp_scroll_left -> switchRelation(false)
            R.id.image_cp_scroll_right -> switchRelation(true)
            R.id.icon_use -> confirmUse()
            R.id.image_reduce -> changeCount(false)
            R.id.image_add -> changeCount(true)
            R.id.image_close_a -> dismiss()
        }
    }

    /**
     * Called by the presenter only after a successful use; it notifies the callback if one is set,
     * then closes the dialog.
     */
    override fun showResult(result: PropUseResult) {
        callback?.onPropsChanged(result)
        dismiss()
    }

    companion object {
        const val ARG_PROP_ID = "arg_prop_id"
        const val ARG_PROP_INFO = "arg_prop_info"

        /**
         * Packs the id and detail into the arguments so that initView can read them back,
         * including after the fragment is recreated.
         */
        fun create(
            propId: Int, relationPropDetail: RelationPropDetail
        ): RelationDecoratePropDialog {
            val args = Bundle().apply {
                putInt(ARG_PROP_ID, propId)
                putParcelable(ARG_PROP_INFO, relationPropDetail)
            }
            return RelationDecoratePropDialog().apply {
                arguments = args
            }
        }
    }
}
