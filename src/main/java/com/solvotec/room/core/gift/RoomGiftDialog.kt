/*
 * Builds the gift panel in code: a scrolling receiver row, gift and backpack tabs that host child
 * fragments, and a bar with the balance, count and send button. The open page's GiftPanelListener
 * reports the chosen item into selectedItem. onSendClick then routes that item to a prop use, a
 * backpack prop send or a gift send, behind a confirm dialog when needed. RoomGiftPresenter
 * reports back through the view methods: balance, combo state, prop counts, replaced gifts and
 * relation prop details. The room, room type, receivers and default receiver come from the
 * arguments that newInstance sets.
 */
package com.solvotec.room.core.gift

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.helper.RouterHelper
import app.helper.SpHelper
import app.log.getColor
import app.room.gift2.GiftNumPopup
import app.room.gift2.RoomGiftNumChooseUIState
import app.log.getString
import app.model.PropUseResult
import app.room.video.RoomHelper
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.dao.resp.PropsInfo
import com.solvotec.commonbase.dao.resp.RelationPropDetail
import com.solvotec.room.R
import com.solvotec.room.core.gift.backpack.RoomGiftBackpackFragment
import com.solvotec.room.core.gift.panel.RoomGiftPanelFragment
import com.solvotec.room.core.gift.receiver.RoomGiftReceiverUIState
import com.solvotec.room.core.gift.relation_prop.LoveDecoratePropDialog
import com.solvotec.room.core.gift.relation_prop.RelationDecoratePropDialog
import gift.GiftPanelListener
import java.lang.ref.WeakReference
import props.PropsCallback
import room.gift.RoomGiftUpgradeManage
import ui.dialog.DialogFraConfig

/**
 * The room's gift panel: who receives, the gift and backpack pages, the count, the balance and
 * the send button. Large sends are confirmed first; a send within the combo window counts up.
 */
class RoomGiftDialog : BaseDialogFragment<RoomGiftPresenter>(), RoomGiftContract.GiftPanelView {

    /**
     * Empty when no room id argument is given.
     */
    private val roomId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(ARG_ROOM_ID).orEmpty() }
    private val receivers by lazy(LazyThreadSafetyMode.NONE) {
        // The flags are set on the list's own objects, so the later taps in showReceivers flip
        // them in place.
        arguments?.getParcelableArrayList<RoomGiftReceiverUIState>(ARG_RECEIVERS).orEmpty().onEach {
            it.isSelected = it.identity == arguments?.getString(ARG_DEFAULT_RECEIVER)
        }
    }
    private val panelFragment by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or non-numeric room type becomes 0.
        RoomGiftPanelFragment.newInstance(roomId, arguments?.getString(ARG_ROOM_TYPE)?.toIntOrNull() ?: 0)
    }
    private val backpackFragment by lazy(LazyThreadSafetyMode.NONE) { RoomGiftBackpackFragment.newInstance() }
    /**
     * The page now shown; showPage and send compare it by identity.
     */
    private var currentPage: Fragment? = null
    /**
     * Null until the page reports a pick; onSendClick then falls back to asking the page.
     */
    private var selectedItem: RoomGiftPanelItemUIState? = null
    /**
     * Gifts per send, chosen from COUNTS; starts at 1.
     */
    private var count = 1

    private val content by lazy(LazyThreadSafetyMode.NONE) {
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(getColor(R.color.bg_main))
        }
    }
    private val receiverRow by lazy(LazyThreadSafetyMode.NONE) { LinearLayout(requireContext()) }
    private val pageContainer by lazy(LazyThreadSafetyMode.NONE) { FrameLayout(requireContext()).apply { id = View.generateViewId() } }
    private val tvBalance by lazy(LazyThreadSafetyMode.NONE) { newText("0") }
    /**
     * Built on first use with the count at that moment; the count popup updates it afterwards.
     */
    private val tvCount by lazy(LazyThreadSafetyMode.NONE) { newText("x$count") }
    private val tvSend by lazy(LazyThreadSafetyMode.NONE) { newText(getString(R.string.room_gift_send)) }

    override fun createPresenter() = RoomGiftPresenter()

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        content.addView(HorizontalScrollView(requireContext()).apply { addView(receiverRow) })
        content.addView(LinearLayout(requireContext()).apply {
            addView(newText(getString(R.string.room_gift_tab_gift)).apply { setOnClickListener { showPage(panelFragment) } })
            addView(newText(getString(R.string.room_gift_tab_backpack)).apply { setOnClickListener { showPage(backpackFragment) } })
        })
        // Pages take a third of the screen height at full width (-1 is MATCH_PARENT).
        content.addView(pageContainer, LinearLayout.LayoutParams(-1, resources.displayMetrics.heightPixels / 3))
        content.addView(LinearLayout(requireContext()).apply {
            addView(tvBalance, LinearLayout.LayoutParams(0, -2, 1f))
            addView(tvCount)
            addView(tvSend)
        })
        uiConfig.rootView = FrameLayout(requireContext()).apply {
            // The panel sits at the bottom of a full-size frame.
            addView(content, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        }
    }

    override fun initView() {
        showReceivers()
        tvBalance.setOnClickListener { RouterHelper.openYeeCoinCharge(context, "2") }
        tvCount.setOnClickListener {
            GiftNumPopup(this).apply {
                // An option is marked chosen when it equals the current count, e.g. 66 after 66
                // was picked.
                setData(COUNTS.map { RoomGiftNumChooseUIState(it.toString(), it == count) })
                // The popup returns the number as text, which toInt turns back into one of the
                // COUNTS values.
                setOnNumSelectedListener { count = it.toInt(); tvCount.text = "x$count" }
            }.showPopupWindow(tvCount)
        }
        tvSend.setOnClickListener { onSendClick() }
        showPage(panelFragment)
        // The balance reads 0 until the presenter calls updateYeeCoin.
        mPresenter.refreshBalance()
    }

    private fun showReceivers() {
        // Rebuilds the whole row on each toggle so that every name's colour follows its isSelected
        // flag.
        receiverRow.removeAllViews()
        receivers.forEach { receiver ->
            receiverRow.addView(newText(receiver.name).apply {
                setTextColor(getColor(if (receiver.isSelected) R.color.common_themeColor else R.color.common_white))
                setOnClickListener {
                    receiver.isSelected = !receiver.isSelected
                    showReceivers()
                }
            })
        }
    }

    private fun showPage(page: Fragment) {
        // Tapping the tab that is already open keeps its current selection.
        if (currentPage === page) return
        // Each page is added once and then shown or hidden: a page keeps its one binding for its life.
        val transaction = childFragmentManager.beginTransaction()
        currentPage?.let { transaction.hide(it) }
        if (page.isAdded) transaction.show(page) else transaction.add(pageContainer.id, page)
        currentPage = page
        // Switching pages clears the selection and restores the send label before the new page
        // registers its callback.
        select(null)
        (page as GiftPanelListener).registerCallback { select(it) }
        transaction.commitAllowingStateLoss()
    }

    /** A backpack prop turns the send button into its use button. */
    private fun select(item: RoomGiftPanelItemUIState?) {
        selectedItem = item
        // Only a prop item changes the label, to its useBtnText; a null text falls back to the
        // send label too.
        tvSend.text = item?.takeIf { it.hasPropInfo() }?.useBtnText ?: getString(R.string.room_gift_send)
    }

    private fun onSendClick() {
        // With nothing selected here or on the page, the click is ignored.
        val item = selectedItem ?: (currentPage as? GiftPanelListener)?.getSelectedItem() ?: return
        val selected = receivers.filter { it.isSelected }
        // A prop is used on its own or on a relation; one that may be given goes to a single receiver.
        if (item.hasPropInfo() && !item.isEnableGive()) return useProp(item)
        // A giveable prop with two receivers chosen shows the toast, while a gift may go to many
        // receivers.
        if (selected.isEmpty() || item.hasPropInfo() && selected.size > 1) {
            showToast(R.string.room_gift_choose_receiver)
            return
        }
        // single() is reached only with exactly one receiver, because of the check above.
        if (item.hasPropInfo()) return mPresenter.sendBackpackProp(item, selected.single().identity, count)
        val isOverPrice = RoomHelper.isPriceAllowed(item.price)
        // The confirm dialog shows when RoomHelper.isPriceAllowed returns true for the price, or
        // when confirmations have not been turned off in SpHelper; otherwise the gift goes
        // straight out.
        if (isOverPrice || !SpHelper.isNeverNotShowConfirmDialog()) {
            RoomGiftSendConfirmDialog.newInstance(item, count, selected, isOverPrice).apply {
                setSendGiftCallBack(object : RoomGiftSendConfirmDialog.SendGiftCallBack {
                    // Confirming sends with the item and receivers captured at click time.
                    override fun onSendGiftConfirmed() = send(item, selected)
                })
            }.display(childFragmentManager, RoomGiftSendConfirmDialog::class.java)
        } else {
            send(item, selected)
        }
    }

    private fun send(item: RoomGiftPanelItemUIState, selected: List<RoomGiftReceiverUIState>) {
        val ids = selected.map { it.identity }
        // The open page decides the call: backpack gifts and panel gifts go through different
        // presenter methods.
        if (currentPage === backpackFragment) {
            mPresenter.sendBackpackGift(roomId, item, ids, count, true)
        } else {
            mPresenter.sendPanelGift(roomId, item, ids, count)
        }
    }

    // A prop's button link opens; type 3 decorates a relation, type 4 the love manor's couple (the server's detail picks the dialog).
    private fun useProp(item: RoomGiftPanelItemUIState) = when {
        // A use-button link, when present, takes precedence over the prop type.
        item.hasUseBtnActionUrl() -> RouterHelper.openSplashTransit(context, item.useBtnActionUrl!!)
        item.isPropType3() || item.isPropType4() -> mPresenter.getRelationDecoratePropInfo(item.id)
        else -> mPresenter.useProp(item.id)
    }

    override fun showRelationProp(data: RelationPropDetail, id: Int) {
        // The dialog's result updates the prop's count in the backpack.
        val used = object : PropsCallback {
            override fun onPropsChanged(propsInfo: PropUseResult?) { propsInfo?.let { updateGiftStatus(id, it) } }
        }
        // The relation dialog opens only when there is no manor love ship info and a relationship
        // list exists; every other case gets the love decorate dialog.
        if (data.manorLoveShipInfo == null && data.relationshipList != null) {
            RelationDecoratePropDialog.create(id, data).apply { setCallback(used) }.display(childFragmentManager, RelationDecoratePropDialog::class.java)
        } else {
            LoveDecoratePropDialog.newInstance(id, data).apply { setCallback(used) }.display(childFragmentManager, LoveDecoratePropDialog::class.java)
        }
    }

    override fun updateGiftStatus(id: Int, data: PropUseResult) {
        (currentPage as? GiftPanelListener)?.onInfoUpdated(data)
    }

    override fun updateYeeCoin(yeeCoinNum: Int) {
        tvBalance.text = yeeCoinNum.toString()
    }

    override fun trackSource(source: String) {
        RouterHelper.openYeeCoinCharge(context, source)
    }

    override fun increaseGiftCount(id: Int, increaseCount: Double?) {
        (currentPage as? GiftPanelListener)?.onInfoUpdated(null)
    }

    override fun refreshPanel() {
        // Closes even when the state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun replaceGift(needReplaceId: Int, replaceUIState: RoomGiftPanelItemUIState, relatedGifts: List<PropsInfo>) {
        panelFragment.onItemReplaced(needReplaceId, replaceUIState)
        // The panel shows the replacement at once. When the upgrade prompt's action runs, the
        // replacement becomes selectedItem and goes through onSendClick again.
        RoomGiftUpgradeManage(WeakReference(requireContext())) { selectedItem = replaceUIState; onSendClick() }.show(replaceUIState, relatedGifts)
    }

    override fun comboStatusChange(start: Boolean, count: Int?) {
        // Shows the number of the next send: a combo count of 2 gives "x3" after the send text.
        // The label goes back to plain send when the combo ends or no count is given.
        tvSend.text = if (start && count != null) "${getString(R.string.room_gift_send)} x${count + 1}" else getString(R.string.room_gift_send)
    }

    override fun updatePropCount(propId: Int, count: Int) {
        // Only the backpack page tracks prop counts.
        backpackFragment.onCountChanged(propId, count)
    }

    private fun newText(text: String) = TextView(requireContext()).apply {
        this.text = text
        setTextColor(getColor(R.color.common_white))
        // Padding is given in pixels, not dp.
        setPadding(32, 24, 32, 24)
    }

    companion object {
        private const val ARG_ROOM_ID = "arg_room_id"
        private const val ARG_ROOM_TYPE = "arg_room_type"
        private const val ARG_RECEIVERS = "arg_receivers"
        private const val ARG_DEFAULT_RECEIVER = "arg_default_receiver"
        /**
         * The choices in the count popup; tvCount shows the chosen one as x followed by the
         * number.
         */
        private val COUNTS = listOf(1, 10, 66, 99, 188, 520, 1314)

        fun newInstance(
            roomId: String,
            roomType: String?,
            receivers: List<RoomGiftReceiverUIState>,
            defaultSelectReceiverId: String?,
        ) = RoomGiftDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_ROOM_ID, roomId)
                putString(ARG_ROOM_TYPE, roomType)
                // Copied into an ArrayList for the bundle.
                putParcelableArrayList(ARG_RECEIVERS, ArrayList(receivers))
                putString(ARG_DEFAULT_RECEIVER, defaultSelectReceiverId)
            }
        }
    }
}
