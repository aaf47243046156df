/*
 * Shows a confirmation dialog for using a relation symbol prop between two users, built from a
 * ConfirmSendRelationSymbolState passed in the fragment arguments. initView fills the avatars,
 * names, levels, price and picture from that state and starts the count at 1. The plus and minus
 * areas step the count, and each step updates the count text, the day text and the button images
 * together. Confirming passes the shown count and the state's ids to the presenter. Its onResult
 * forwards the PropUseResult to the callback set through setPropUseSuccessCallback and then closes
 * the dialog.
 */
package com.solvotec.room.core.gift.relation.confirm

import android.os.Bundle
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.edgetoedge.EdgeToEdgeHelper
import app.helper.SizeHelper
import com.solvotec.room.R
import app.binding5.UserProfileBinding
import ui.dialog.DialogFraConfig
import app.image.loadImageSafe
import app.image.loadThumbnail
import app.model.PropUseResult
import props.PropsCallback
import app.log.LogHelper
import app.log.getString as getResString
import kotlin.LazyThreadSafetyMode

class ConfirmSendRelationSymbolDialog : BaseDialogFragment<ConfirmSendRelationSymbolPresenter>(),
    ConfirmSendRelationSymbolContract.View2 {

    companion object {
        const val TAG = "ConfirmSendRelationSymbolDialog"
        const val ARG_STATE = "arg_state"

        /**
         * Stores the state in the arguments under ARG_STATE, where the lazy state property reads
         * it back; fragment arguments are kept when the system recreates the fragment.
         */
        fun newInstance(state: ConfirmSendRelationSymbolState) =
            ConfirmSendRelationSymbolDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_STATE, state)
                }
            }
    }

    /**
     * Yields null when there are no arguments or nothing under ARG_STATE;
     * LazyThreadSafetyMode.NONE does no locking, so it must only be read from one thread.
     */
    private val state: ConfirmSendRelationSymbolState? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable(ARG_STATE)
    }

    private val binding: UserProfileBinding by lazy(LazyThreadSafetyMode.NONE) {
        UserProfileBinding.inflate(layoutInflater)
    }

    /**
     * Receives the PropUseResult in onResult; if it is never set, the result is dropped but the
     * dialog still closes.
     */
    private var propUseSuccessCallback: PropsCallback? = null

    fun setPropUseSuccessCallback(propUseSuccessCallback: PropsCallback?) {
        this.propUseSuccessCallback = propUseSuccessCallback
    }

    override fun createPresenter(): ConfirmSendRelationSymbolPresenter {
        return ConfirmSendRelationSymbolPresenter()
    }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
    }

    override fun initView() {
        // Every displayed value comes from the state, so without it nothing can be shown and the
        // dialog closes at once.
        val currentState = state
        if (currentState == null) {
            LogHelper.logWarn(TAG, "initView: state == null")
            dismiss()
            return
        }
        with(EdgeToEdgeHelper) {
            // Each time the insets are reported, the bottom inset is added to the spacer's 20dp
            // base height, so the content stays clear of whatever occupies the bottom edge.
            binding.root.observeInsets { _, bottom ->
                adjustSpaceBottom(bottom)
            }
        }
        val ivImg = binding.ivPropPic
        ivImg.loadThumbnail(currentState.propPic, sizeType = 2, circleCrop = false)

        binding.iconText.text = currentState.propPrice.toString()

        binding.textFive.text = currentState.propName

        binding.ivSymbol.loadImageSafe(
            currentState.propPic,
            SizeHelper.dpToPx(80),
            SizeHelper.dpToPx(80)
        )

        // The counter starts at 1, so the first day text is one prop's propCount, e.g. 7 days, and
        // the minus image starts disabled.
        setDayText(currentState.propCount)

        binding.textOne.text = "1"

        updateSymbolImages(1)


        val userFrom = currentState.self
        val userTo = currentState.relatedUser
        // These flags are set on the RelationPropUser objects held by the state itself, before
        // those objects are handed to the avatar views.
        userFrom.avatarBox?.svgaFirst = true
        userTo.avatarBox?.svgaFirst = true

        binding.commonAvatarLeft.setData(
            avatar = userFrom.head,
            national = userFrom.nationFlagUrl,
            avatarBox = userFrom.avatarBox,
            sex = 2
        )
        binding.commonAvatarRight.setData(
            avatar = userTo.head,
            national = userTo.nationFlagUrl,
            avatarBox = userTo.avatarBox,
            sex = 2
        )

        binding.textThree.text = userFrom.nickname
        binding.textSix.text = userTo.nickname

        binding.levelViewOne.bindLevel(
            currentState.leftTitleId,
            currentState.relationLevel
        )
        binding.levelViewTwo.bindLevel(
            currentState.rightTitleId,
            currentState.relationLevel
        )

        // Clicks on these four views arrive in viewClick by id.
        addClick(
            binding.viewIncreaseClickArea,
            binding.viewReduceClickArea,
            binding.rbtvConfirmUse,
            binding.ivClose
        )
    }

    override fun onResult(result: PropUseResult) {
        propUseSuccessCallback?.onPropsChanged(result)
        dismiss()
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.viewIncreaseClickArea -> changeCount(true)
            R.id.viewReduceClickArea -> changeCount(false)
            R.id.rbtvConfirmUse -> {
                // Nothing is sent when the state or its propId is null; the count is the number
                // currently shown, or 1 if that text does not parse.
                state?.let { state ->
                    state.propId?.let { propId ->
                        mPresenter.sendRelationSymbol(
                            userId = state.self.identity,
                            propId = propId,
                            relatedUserId = state.relatedUser.identity,
                            relationId = state.relationId,
                            count = binding.textOne.text.toString().toIntOrNull() ?: 1
                        )
                    }
                }
            }
            R.id.ivClose -> dismiss()
        }
    }

    private fun adjustSpaceBottom(bottom: Int) {
        // Reassigning layoutParams, rather than only changing the height field, makes the view
        // request a new layout with the new height.
        binding.spaceBottom.layoutParams =
            binding.spaceBottom.layoutParams.apply {
                height = SizeHelper.dpToPx(20) + bottom
            }
    }

    /**
     * Example with maxCount 3: at 3, plus keeps 3; at 2, minus gives 1; at 1, minus keeps 1. The
     * plus step stops only when the shown value equals maxCount. The day text becomes count times
     * propCount, e.g. 2 × 7 = 14, with propCount taken as 1 when the state is null.
     */
    private fun changeCount(isAdd: Boolean) {
        var count = state?.maxCount ?: 0

        val originalText = binding.textOne.text.toString().toIntOrNull() ?: 1

        // Stays at the maximum when increasing, stays at 1 when reducing
        if (originalText == count && isAdd) {
            count = originalText
        } else {
            count = if (originalText == 1 && isAdd.not()) {
                1
            } else {
                if (isAdd) {
                    originalText + 1
                } else {
                    originalText - 1
                }
            }
        }
        binding.textOne.text = count.toString()
        setDayText(count * (state?.propCount ?: 1))
        updateSymbolImages(count)
    }

    /**
     * Values of 2 or more use common_bas_txt_days_yyes_pluralo. Everything else, including 0 and
     * negatives, uses common_bas_txt_day. The number is written directly in front of that text.
     */
    private fun setDayText(day: Int) {
        binding.textFour.text = buildString {
            append(day)
            append(
                getResString(
                    when (day) {
                        in 2..Int.MAX_VALUE -> R.string.common_bas_txt_days_yyes_pluralo
                        else -> R.string.common_bas_txt_day
                    }
                )
            )
        }
    }

    /**
     * imageFive shows the minus state and imageThree shows the plus state. Minus is disabled only
     * at exactly 1, and plus at or above maxCount, so with a null state (maxCount 0) plus always
     * shows disabled.
     */
    private fun updateSymbolImages(count: Int) {
        val maxCount = state?.maxCount ?: 0
        val leftImageRes = if (count == 1) R.drawable.ic_symbol_reduce_disable else R.drawable.ic_symbol_reduce_enable
        val rightImageRes = if (count >= maxCount) R.drawable.ic_symbol_increase_disable else R.drawable.ic_symbol_increase_enable
        binding.imageFive.setImageResource(leftImageRes)
        binding.imageThree.setImageResource(rightImageRes)
    }
}

// Views of the bindings above under the names this file reads them by.
private val UserProfileBinding.commonAvatarLeft get() = avatarMain
private val UserProfileBinding.commonAvatarRight get() = avatarSide
private val UserProfileBinding.ivClose get() = imageOne
private val UserProfileBinding.ivPropPic get() = imageTwo
private val UserProfileBinding.ivSymbol get() = imageFour
private val UserProfileBinding.spaceBottom get() = spacer
private val UserProfileBinding.viewIncreaseClickArea get() = dividerOne
private val UserProfileBinding.viewReduceClickArea get() = dividerTwo
