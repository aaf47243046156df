/*
 * Dialog for sending a gift to a target user, with the gift list split into pages of eight and a
 * label showing the coin balance. newInstance packs the uid, nickname and gifts into arguments,
 * and initView reads them back; missing arguments or an empty gift list close the dialog. A click
 * on a gift in the pager reaches sendGift, which checks the cached balance, deducts it on screen
 * and asks ChatGiftPresenter to send. The presenter reports back through showBalance and
 * sendGiftFailure. The balance is reloaded when the dialog opens, on each RefreshBalanceEvent, and
 * after a failed send.
 */
package com.solvotec.chat.chat.gift

import android.os.Build
import android.os.Bundle
import app.binding.TabPagerBinding
import com.solvotec.chat.R
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.dao.resp.PropsInfo
import com.solvotec.commonbase.weight.indicator.ScaleCircleNavigator
import ui.dialog.DialogFraConfig
import app.event.RefreshBalanceEvent
import app.helper.RouterHelper
import app.helper.SizeHelper
import indicator.PagerIndicatorHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.log.getColor

/**
 * 送礼物
 */
class ChatGiftDialog : BaseDialogFragment<ChatGiftPresenter>(), ChatGiftContract.View {

    companion object {
        /** 目标uid **/
        const val ARG_TARGET_UID = "arg_target_uid"

        /** 目标昵称 **/
        const val ARG_TARGET_NICKNAME = "arg_target_nickname"

        /** 礼物的数据 **/
        const val ARG_GIFT_DATA = "arg_gift_data"

        /**
         * 实例化对象
         * @param uid 用户的id
         * @param nickname 用户的昵称
         * @param giftData 礼物的数据
         */
        fun newInstance(
            uid: String,
            nickname: String,
            giftData: List<PropsInfo>
        ): ChatGiftDialog {
            // putParcelableArrayList only accepts an ArrayList, so the incoming list is copied
            // into one.
            val args = Bundle()
            val fragment = ChatGiftDialog()
            args.putString(ARG_TARGET_UID, uid)
            args.putString(ARG_TARGET_NICKNAME, nickname)
            args.putParcelableArrayList(ARG_GIFT_DATA, ArrayList<PropsInfo>(giftData))
            fragment.arguments = args
            return fragment
        }


    }

    /** ViewBinding **/
    private val mBinding: TabPagerBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The binding is inflated on first access, when initUiConfig reads its root, and is then
        // reused by every other method.
        TabPagerBinding.inflate(layoutInflater)
    }

    /** 目标的uid **/
    private var mUid = ""

    /** vp的adapter **/
    private val mGiftVpAdapter = ChatGiftVpAdapter()

    /** 余额 **/
    private var mBalance = 0

    /**
     * 发送礼物，先在本地扣除余额，失败后再重新获取余额
     * @param propsInfo 需要发送的礼物信息
     */
    private fun sendGift(propsInfo: PropsInfo) {
        // The balance is deducted on screen before the request is sent, and sendGiftFailure reloads
        // the balance. For example, a balance of 100 and a price of 30 show 70, and a failure
        // shows the balance held by the server again.
        val needSubBalance = propsInfo.price
        // mBalance holds whatever showBalance last stored. Before the first refresh returns it is
        // 0, so any gift with a positive price takes the recharge branch.
        val oldBalance = mBalance
        // A balance equal to the price is enough: a balance of 30 and a price of 30 show 0.
        if (oldBalance >= needSubBalance) {
            showBalance(oldBalance - needSubBalance)
            mPresenter.sendGift(mUid, propsInfo)
        } else {
            showToast(resource.getString(R.string.insufficient_balance))
            // The charge page opens instead of sending, and nothing is sent to the presenter.
            RouterHelper.openYeeCoinCharge(context, "2")
            return
        }
    }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = mBinding.root
        // Turns on the EventBus registration that the refreshBalance(event) subscriber below
        // depends on.
        uiConfig.useEventBus = true
        uiConfig.lightNavigationBarIcon = isDarkModel()
    }

    override fun initView() {
        val bundle = this.arguments
        if (bundle == null) {
            dismiss()
            return
        }
        // API 33 and above use the typed lookup, and older versions use the untyped one. A missing
        // list becomes empty and closes the dialog below.
        val giftData = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelableArrayList(ARG_GIFT_DATA, PropsInfo::class.java)
        } else {
            bundle.getParcelableArrayList<PropsInfo>(ARG_GIFT_DATA)
        } ?: emptyList()
        if (giftData.isEmpty()) {
            dismiss()
            return
        }
        // A missing uid becomes an empty string and is passed to the presenter unchanged.
        mUid = bundle.getString(ARG_TARGET_UID) ?: ""
        val nickname = bundle.getString(ARG_TARGET_NICKNAME) ?: ""
        mBinding.subtitleView.text = nickname
        mBinding.pager.adapter = mGiftVpAdapter
        // Every send request from the pager pages goes through the balance check in sendGift.
        mGiftVpAdapter.sendGiftClickListener = ChatGiftVpAdapter.SendGiftClickListener {
            sendGift(it)
        }
        val itvBalance = mBinding.titleIcon
        // Clicks on the balance label reach viewClick by view id.
        addClick(itvBalance)
        showGiftData(giftData)
        mPresenter.refreshBalance()

    }

    /**
     * 刷新余额
     * @param event 刷新余额的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalance(event: RefreshBalanceEvent) {
        mPresenter.refreshBalance()
    }

    override fun createPresenter(): ChatGiftPresenter {
        return ChatGiftPresenter()
    }

    override fun showGiftData(data: List<PropsInfo>) {
        if (data.isEmpty()) {
            return
        }
        val giftData = arrayListOf<MutableList<PropsInfo>>()
        val sizeForOnePage = 8
        // This is a ceiling division. For example, 17 gifts give 17 / 8 = 2 plus 1 for the
        // remainder, so 3 pages.
        val pageSize = data.size / sizeForOnePage + if (data.size % sizeForOnePage == 0) 0 else 1
        for (index in 0 until pageSize) {
            // With 17 gifts, the pages cover the ranges 0 to 8, 8 to 16 and 16 to 17. The last
            // page is cut off at data.size by coerceAtMost.
            val start = index * sizeForOnePage
            val end = (start + sizeForOnePage).coerceAtMost(data.size)
            // Each page is copied into its own ArrayList, so it does not stay a view into data.
            giftData.add(ArrayList(data.subList(start, end)))
        }
        val scaleCircleNavigator = ScaleCircleNavigator(requireContext())
        scaleCircleNavigator.setNormalCircleColor(getColor(R.color.color_d6dde3))
        scaleCircleNavigator.setSelectedCircleColor(getColor(R.color.color_00aeee))
        scaleCircleNavigator.setCircleClickListener {
            mBinding.pager.currentItem = it
        }
        scaleCircleNavigator.setMinRadius(SizeHelper.dpToPx(2))
        scaleCircleNavigator.setMaxRadius(SizeHelper.dpToPx(3))
        scaleCircleNavigator.setFollowTouch(false)
        mBinding.indicator.setNavigator(scaleCircleNavigator)
        // The indicator shows one circle per page.
        scaleCircleNavigator.setCircleCount(giftData.size)
        // Keeps every page alive, so no page is rebuilt while the user swipes.
        mBinding.pager.offscreenPageLimit = giftData.size
        PagerIndicatorHelper.bind(mBinding.indicator, mBinding.pager)
        mGiftVpAdapter.setList(giftData)

    }

    /**
     * This stores the value that sendGift checks against. sendGift also calls it with the deducted
     * amount, so a second send is checked against the already reduced balance.
     */
    override fun showBalance(yeeCoinNum: Int) {
        mBalance = yeeCoinNum
        mBinding.titleIcon.text = yeeCoinNum.toString()
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.titleIcon -> {
                RouterHelper.openYeeCoinCharge(context, "6")
            }
        }
    }

    override fun sendGiftFailure(consumeYeeCoin: Int) {
        // The balance is loaded again, which replaces the deduction made in sendGift.
        mPresenter.refreshBalance()
    }


}
