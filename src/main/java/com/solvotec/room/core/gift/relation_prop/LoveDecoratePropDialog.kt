/*
 * Dialog for using a relation prop on an existing love relationship: it shows the prop, both
 * partners and a quantity stepper, then asks its presenter to apply the chosen count. Data arrives
 * only through the arguments built by newInstance, which initView reads into propId and propDetail
 * before binding the views. Clicks route through viewClick to the stepper, the submit step or
 * closing. A result arriving through showResult goes to the callback set with setCallback, and the
 * dialog then dismisses itself.
 */
package com.solvotec.room.core.gift.relation_prop

import android.os.Bundle
import app.binding5.RelationProfileBinding
import app.image.loadThumbnail
import app.model.PropUseResult
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.dao.resp.RelationPropDetail
import com.solvotec.commonbase.dao.resp.RelationPropUser
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R
import props.PropsCallback
import ui.dialog.DialogFraConfig

class LoveDecoratePropDialog : BaseDialogFragment<LoveDecoratePropPresenter>(), LoveDecoratePropContract.View2 {

    /**
     * Inflated on first use; NONE skips locking, so it assumes access from a single thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { RelationProfileBinding.inflate(layoutInflater) }

    private var propId: Int? = null
    private var propDetail: RelationPropDetail? = null
    private var callback: PropsCallback? = null
    /**
     * Upper bound for the stepper, replaced by detail.count when details are bound; stays 1 if no
     * detail was passed.
     */
    private var maxCount = 1

    /**
     * 数量增加或减少
     */
    private fun changeQuantity(isIncrease: Boolean) {
        var count = binding.text2.text.toString().toInt()
        if (isIncrease) count += 1 else count -= 1
        // The upper bound is applied before the lower one, so with maxCount 0 the count still ends
        // at 1.
        if (count > maxCount) count = maxCount
        if (count < 1) count = 1
        binding.text2.setText(count.toString())
        // The total is quantity times the per-prop count, e.g. 3 props of count 2 give 6 with the
        // plural label; without detail the multiplier is 1.
        val coin = count * (propDetail?.relationPropItem?.count ?: 1)
        binding.text5.setText(coin.toString() + app.log.getString(if (coin > 1) R.string.props_n_count else R.string.props_single))
    }

    /**
     * 提交使用道具
     */
    private fun submitUseProp() {
        // Nothing is sent unless both the prop id and the relationship info are present.
        propId?.let {
            propDetail?.manorLoveShipInfo?.let { ship ->
                val relatedUser = if (ship.user.identity == UserInfoManager.getIdentity()) ship.relatedUser else ship.user
                mPresenter.useProp(
                    UserInfoManager.getIdentity(), it, relatedUser.identity, ship.id, binding.text2.text.toString().toInt()
                )
            }
        }
    }

    /**
     * 加载数据
     */
    private fun bindPropDetail(detail: RelationPropDetail) {
        // 礼物信息
        binding.ivPropPic.loadThumbnail(detail.relationPropItem.pic, sizeType = 2, isCircle = false)
        binding.iconText.setText(detail.relationPropItem.price)
        binding.text6.setText(detail.relationPropItem.name)
        binding.text5.setText(detail.relationPropItem.count.toString() + app.log.getString(if (detail.relationPropItem.count > 1) R.string.props_n_count else R.string.props_single))
        binding.text2.setText("1")
        maxCount = detail.count
        // 亲密关系信息
        val relationShip = detail.manorLoveShipInfo
        // Without relationship info the ring and both users stay unbound.
        relationShip ?: return
        binding.ivRelationGift.loadThumbnail(relationShip.ringInfo.ringPic, sizeType = 2, isCircle = false)
        // The pair is reoriented so the current user sits on the left with their own title, and
        // the partner on the right.
        val user = if (relationShip.user.identity == UserInfoManager.getIdentity()) relationShip.user else relationShip.relatedUser
        val relatedUser = if (relationShip.user.identity == UserInfoManager.getIdentity()) relationShip.relatedUser else relationShip.user
        val userTitleId = if (relationShip.user.identity == UserInfoManager.getIdentity()) relationShip.titleId else relationShip.relatedTitleId
        val relatedUserTitleId = if (relationShip.user.identity == UserInfoManager.getIdentity()) relationShip.relatedTitleId else relationShip.titleId
        bindUsers(user, relatedUser, userTitleId, relatedUserTitleId, relationShip.ranking)
    }

    /**
     * 加载双方用户信息
     */
    private fun bindUsers(user: RelationPropUser, relatedUser: RelationPropUser, userTitleId: Int, relatedUserTitleId: Int, ranking: Int) {
        // These flags are set on the avatar box objects inside the passed detail before the avatar
        // views read them.
        user.avatarBox?.svgaFirst = true
        relatedUser.avatarBox?.svgaFirst = true
        binding.commonAvatarLeft.setData(user.head, user.nationFlagUrl, avatarBox = user.avatarBox, sizeType = 2)
        binding.commonAvatarRight.setData(relatedUser.head, relatedUser.nationFlagUrl, avatarBox = relatedUser.avatarBox, sizeType = 2)
        binding.text4.setText(user.nickname)
        binding.text7.setText(relatedUser.nickname)
        binding.relationLevel1.bindLevel(userTitleId, ranking)
        binding.relationLevel2.bindLevel(relatedUserTitleId, ranking)
    }

    fun setCallback(callback: PropsCallback) {
        this.callback = callback
    }

    override fun createPresenter() = LoveDecoratePropPresenter()

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
    }

    override fun initView() {
        // A Bundle without the key yields 0 here; only a missing arguments bundle leaves propId
        // null.
        propId = arguments?.getInt(ARG_PROP_ID)
        propDetail = arguments?.getParcelable(ARG_PROP_INFO)
        addClick(binding.ivClose, binding.ivReduce, binding.ivIncrease, binding.tvConfirmUse)
        propDetail?.let { bindPropDetail(it) }
    }

    override fun showResult(result: PropUseResult) {
        callback?.onPropsChanged(result)
        dismiss()
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            binding.ivClose.id -> dismiss()
            // These ids follow view binding naming: image_4 is the view mapped as ivReduce,
            // image_2 ivIncrease and text_1 tvConfirmUse, per the mappings at the end of the file.
            R.id.image_4 -> changeQuantity(false)
            R.id.image_2 -> changeQuantity(true)
            R.id.text_1 -> submitUseProp()
            else -> {}
        }
    }

    companion object {
        const val ARG_PROP_ID = "arg_prop_id"
        const val ARG_PROP_INFO = "arg_prop_info"
        /**
         * This is the only path that fills the arguments initView reads; creating the dialog
         * directly leaves it empty.
         */
        fun newInstance(propId: Int, relationPropDetail: RelationPropDetail): LoveDecoratePropDialog = LoveDecoratePropDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_PROP_ID, propId)
                putParcelable(ARG_PROP_INFO, relationPropDetail)
            }
        }
    }
}

// Views of the bindings above under the names this file reads them by.
private val RelationProfileBinding.commonAvatarLeft get() = avatar1
private val RelationProfileBinding.commonAvatarRight get() = avatar2
private val RelationProfileBinding.ivClose get() = image1
private val RelationProfileBinding.ivIncrease get() = image2
private val RelationProfileBinding.ivPropPic get() = image3
private val RelationProfileBinding.ivReduce get() = image4
private val RelationProfileBinding.ivRelationGift get() = image5
private val RelationProfileBinding.tvConfirmUse get() = text1
