/*
 * Shows a centered confirmation dialog before a gift is sent, with the gift's picture, name, price
 * and count, a horizontal list of receivers, and a tip checkbox whose state is stored through
 * SpHelper. newInstance packs every input into the fragment arguments, initView reads them back
 * and binds the views, and viewClick routes taps by view id. Confirming calls the callback set
 * through setSendGiftCallBack, may save the tip state, and then dismisses.
 */
package com.solvotec.room.core.gift

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.fragment.CommonDialogFragment
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.palpal.R
import com.solvotec.room.core.gift.receiver.RoomGiftReceiverUIState
import app.binding5.IndicatorListBinding
import ui.dialog.DialogFraConfig
import gift.GiftReceiverAdapter
import app.helper.SizeHelper
import app.helper.SpHelper
import app.image.loadImageSafe
import app.image.loadThumbnail

class RoomGiftSendConfirmDialog : CommonDialogFragment() {
    companion object {
        const val ARG_GIFT_ITEM_INFO = "arg_gift_item_info"
        const val ARG_GIFT_ITEM_INFO_COUNT = "arg_gift_item_info_count"
        const val ARG_SENDER_LIST = "arg_sender_list"
        const val ARG_IS_OVER_PRICE = "arg_is_over_price"

        /**
         * Every value travels in the arguments Bundle so that initView can read it back; senders
         * is copied into an ArrayList because putParcelableArrayList accepts only that type.
         */
        fun newInstance(
            giftItemInfo: RoomGiftPanelItemUIState,
            giftLastCount: Int,
            senders: List<RoomGiftReceiverUIState>,
            isOverPrice: Boolean
        ): RoomGiftSendConfirmDialog {
            val bundle = Bundle()
            val fragment = RoomGiftSendConfirmDialog()
            bundle.putInt(ARG_GIFT_ITEM_INFO_COUNT, giftLastCount)
            bundle.putParcelable(ARG_GIFT_ITEM_INFO, giftItemInfo)
            bundle.putParcelableArrayList(ARG_SENDER_LIST, ArrayList(senders))
            bundle.putBoolean(ARG_IS_OVER_PRICE, isOverPrice)
            fragment.arguments = bundle
            return fragment
        }
    }

    interface SendGiftCallBack {
        fun onSendGiftConfirmed()
    }

    private val binding: IndicatorListBinding by lazy {
        IndicatorListBinding.inflate(layoutInflater)
    }
    private var giftItemInfo: RoomGiftPanelItemUIState? = null
    private var senders: List<RoomGiftReceiverUIState>? = null
    /**
     * Starts unticked, is flipped by toggleTipStatus, and is written to SpHelper on confirm.
     */
    private var tipExpanded = false
    private val adapter = GiftReceiverAdapter()
    private var sendGiftCallBack: SendGiftCallBack? = null
    private var isOverPrice = false

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
        uiConfig.gravity = Gravity.CENTER
        uiConfig.dialogAnim = R.style.dialog_center_fade_anim_style
    }

    override fun initView() {
        // From API 33 the typed getParcelable overloads are used, and older releases fall back to
        // the deprecated untyped ones; both return null when the key is missing.
        giftItemInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_GIFT_ITEM_INFO, RoomGiftPanelItemUIState::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(ARG_GIFT_ITEM_INFO)
        }

        senders = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(ARG_SENDER_LIST, RoomGiftReceiverUIState::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList(ARG_SENDER_LIST)
        }

        // getInt yields 0 for a missing key, so the elvis only covers null arguments. For example,
        // a giftLastCount of 3 is shown below as x3.
        val giftCount = arguments?.getInt(ARG_GIFT_ITEM_INFO_COUNT) ?: 0
        isOverPrice = arguments?.getBoolean(ARG_IS_OVER_PRICE) ?: false

        // Without a gift item the method stops here, so no click targets are registered and the
        // views keep their layout content.
        val giftInfo = giftItemInfo ?: return

        val ivClose: View = binding.ivClose
        val tvCancel: CommonTextView = binding.tvCancel
        val tvSure: CommonTextView = binding.tvConfirm
        val ivTokenStatus: AppCompatImageView = binding.ivTipStatus
        val tvTokenHint: CommonTextView = binding.tvTip
        addClick(ivClose, tvCancel, tvSure, ivTokenStatus, tvTokenHint)

        val ivGift: AppCompatImageView = binding.ivGiftPic
        ivGift.loadThumbnail(giftInfo.pic, sizeType = 3, isCircle = false)

        val tvGiftName: CommonTextView = binding.textFourth
        tvGiftName.text = giftInfo.name

        val tvGiftPrice: CommonTextView = binding.iconText
        tvGiftPrice.text = giftInfo.price.toString()

        val tvGiftCount: CommonTextView = binding.textFifth
        tvGiftCount.text = "x$giftCount"

        initRecyclerView()
        adapter.setList(senders)

        // The tip icon and text share one condition: they are shown only when the gift is not over
        // price and the SpHelper flag is false, so they always show or hide together.
        binding.ivTipStatus.visibility = View.VISIBLE.takeIf { !isOverPrice && !SpHelper.isNeverNotShowConfirmDialog() } ?: View.GONE
        binding.tvTip.visibility = View.VISIBLE.takeIf { !isOverPrice && !SpHelper.isNeverNotShowConfirmDialog() } ?: View.GONE
        // Shown only for two or more receivers; null senders counts as zero.
        binding.tvSendDesc.visibility = View.VISIBLE.takeIf { (senders?.size ?: 0) > 1 } ?: View.GONE
    }

    private fun toggleTipStatus() {
        tipExpanded = !tipExpanded
        binding.ivTipStatus.loadImageSafe(
            if (tipExpanded) R.mipmap.room_gift_checkbox_top_selected_ic
            else R.mipmap.room_gift_checkbox_unselected_ic,
            SizeHelper.dpToPxFloat(14f),
            SizeHelper.dpToPxFloat(14f),
        )
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    /**
     * The R.id values point to the same views as the binding ones, through the extensions at the
     * end of the file: text_first is cancel, image_third is the tip icon and text_second is
     * confirm.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            binding.ivClose.id, R.id.text_first -> dismiss()
            R.id.image_third, binding.tvTip.id -> toggleTipStatus()
            R.id.text_second -> confirmSend()
        }
    }

    /**
     * The callback runs before the flag is saved and before dismiss. When the gift is over price
     * the flag is not written, which matches initView, where the tip is hidden in that case.
     */
    private fun confirmSend() {
        sendGiftCallBack?.onSendGiftConfirmed()
        if (!isOverPrice) {
            SpHelper.setNeverNotShowConfirmDialog(tipExpanded)
        }
        dismiss()
    }

    /**
     * If this is never set, confirming only saves the flag and dismisses.
     */
    fun setSendGiftCallBack(sendGiftCallBack: SendGiftCallBack) {
        this.sendGiftCallBack = sendGiftCallBack
    }
}

// Views of the bindings above under the names this file reads them by.
private val IndicatorListBinding.ivClose get() = imageFirst
private val IndicatorListBinding.ivGiftPic get() = imageSecond
private val IndicatorListBinding.ivTipStatus get() = imageThird
private val IndicatorListBinding.tvCancel get() = textFirst
private val IndicatorListBinding.tvConfirm get() = textSecond
private val IndicatorListBinding.tvSendDesc get() = textThird
private val IndicatorListBinding.tvTip get() = textNinth
