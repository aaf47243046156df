/*
 * Shows the Yee coin top-up screen: two three-column product grids, one for Alipay and one for
 * WeChat Pay, with a toggle that shows one grid at a time, in the order configured in SpHelper.
 * Tapping a product checks login, then the stored terms-agreed flag, sends a start report and
 * hands the product to YeeCoinChargePresenter, which calls back through the View2 methods. WeChat
 * results return as a WxPayEvent on EventBus and are handled in wxPayResult. Every report from one
 * fragment instance carries the same outTradeNo, built once on first use.
 */
package com.solvotec.pay.coin

import charge.YeeCoinChargeAdapter
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.PayTask
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.YeeCoinChargeProductInfo
import com.solvotec.commonbase.type.PayResultStatus
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.pay.R
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import databinding.FragmentYeeCoinChargeBinding
import app.ui.binding3.TextPanelBinding
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.dialog.PopupDialog
import app.event.RefreshBalanceEvent
import app.event.WxPayEvent
import app.helper.EventReporter
import app.helper.LoadingDialogHelper
import app.helper.RouterHelper
import app.helper.SpHelper
import app.helper.UserVerifyHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.dialog.FraConfig
import ui.dialog.launch
import util.AppLogger
import util.CM
import util.EventBusHelper

/**
 * Yee 币充值
 */
class YeeCoinChargeFragment : BaseFragment<YeeCoinChargePresenter>(), YeeCoinChargeContract.View2 {
    /**
     * Read only when the lazy adapters are first built from initView, so it has to be set before
     * then to take effect.
     */
    @JvmField
    var isCompactStyle = false

    // 指定的充值产品ID
    @JvmField
    var selectedProductId = 0

    /**
     * Passed unchanged into the show, start and result reports.
     */
    @JvmField
    var orderId: String? = null

    // 来源
    @JvmField
    var sourceType = "0"

    /**
     * Both adapters are built on first access from the setup methods, so later changes to
     * isCompactStyle do not reach them.
     */
    val wxPayAdapter by lazy(LazyThreadSafetyMode.NONE) {
        YeeCoinChargeAdapter(isCompactStyle)
    }

    val aliPayAdapter by lazy(LazyThreadSafetyMode.NONE) {
        YeeCoinChargeAdapter(isCompactStyle)
    }

    // 用户 ID + 时间戳，用于充值事件上报
    val outTradeNo by lazy(LazyThreadSafetyMode.NONE) {
        "${UserInfoManager.getIdentity()}_${System.currentTimeMillis()}"
    }

    /**
     * Inflated on first use; initUiConfig hands its root to the base fragment as rootView.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentYeeCoinChargeBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): YeeCoinChargePresenter {
        return YeeCoinChargePresenter()
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        // Set for wxPayResult, which is an EventBus subscriber for WxPayEvent.
        fraConfig.useEventBus = true
    }

    override fun initView() {
        AppLogger.logWarn("yee_coin_charge_show", "YeeCoinChargeFragment mSource $sourceType")
        // 进入充值界面-上报事件
        EventReporter.reportYeeCoinChargeShow(
            outTradeNo, sourceType, SpHelper.isChargedYeeCoin(), orderId
        )

        // LinkMovementMethod is what makes the ClickableSpans from buildClickableText respond to
        // taps.
        binding.firstText.movementMethod = LinkMovementMethod.getInstance()
        binding.firstText.text = buildClickableText(CM.getString(R.string.lib_bean_charge_term_text))

        updateAgreementIcon()

        setupAlipayList()
        setupWxPayList()
        setupPayMethods()
        // Taps on these three views arrive in viewClick, keyed by view id.
        addClick(binding.itvAlipay, binding.itvWechat, binding.ivChargeTerm)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after initView, so pending orders are
        // checked each time the screen comes back to the foreground.
        mPresenter.syncPendingOrders()
    }

    override fun refreshBalance() {
        EventBusHelper.post(RefreshBalanceEvent())
    }

    override fun toFaceIdAuth(authUrl: String) {
        RouterHelper.openWebUrl(context, authUrl)
    }

    override fun reportChargeResult(
        productInfo: YeeCoinChargeProductInfo?, resultType: Int, channelType: Int
    ) {
        // Price and coin count come from the product, so no report is sent without one.
        productInfo ?: return
        EventReporter.reportYeeCoinChargeResult(
            outTradeNo, sourceType, SpHelper.isChargedYeeCoin(), orderId,
            channelType, productInfo.price, productInfo.yeeCoinCount, resultType
        )
    }

    override fun showAlipayProducts(products: List<YeeCoinChargeProductInfo>?) {
        products?.forEach {
            // Any product whose id equals selectedProductId is marked selected before the adapter sees
            // the list. A null list still goes through to setList.
            if (it.id == selectedProductId) {
                it.isSelected = true
            }
        }
        aliPayAdapter.setList(products)
    }

    override fun showWxPayProducts(products: List<YeeCoinChargeProductInfo>?) {
        products?.forEach {
            if (it.id == selectedProductId) {
                it.isSelected = true
            }
        }
        wxPayAdapter.setList(products)
    }

    override fun showFaceIdAuthDialog() {
        // The contact line opens customer service, thirdText only closes the dialog, and
        // fourthText closes it and asks the presenter for face-ID auth info.
        val layoutBinding = TextPanelBinding.inflate(LayoutInflater.from(context))
        val dialog = PopupDialog.Builder(context, layoutBinding.root).setWindowAnim(17).create()
        layoutBinding.tvContactYeetalkTeam.visibility = View.VISIBLE
        val tipText = CM.getString(R.string.lib_open_vip_for_international_accounts) + " >"
        layoutBinding.tvContactYeetalkTeam.text = tipText
        layoutBinding.tvContactYeetalkTeam.setOnClickListener {
            RouterHelper.openCustomerService(context, true, "Yee币充值")
        }
        layoutBinding.thirdText.setOnClickListener {
            dialog.dismiss()
        }
        layoutBinding.fourthText.setOnClickListener {
            dialog.dismiss()
            mPresenter.getFaceIdAuthInfo()
        }
        dialog?.show()
    }

    /**
     * 文本中的链接可以点击
     * @param content 支持html格式
     */
    fun buildClickableText(content: String): SpannableStringBuilder {
        // Parses the HTML, then swaps every URLSpan for a custom ClickableSpan so links open
        // inside the app through RouterHelper instead of with the default URLSpan handling.
        val html = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
        val spannableHtmlBuilder = SpannableStringBuilder(html)
        val urlSpans = spannableHtmlBuilder.getSpans(0, html.length, URLSpan::class.java)
        for (span in urlSpans) {
            replaceUrlSpan(spannableHtmlBuilder, span)
        }
        return spannableHtmlBuilder
    }

    fun replaceUrlSpan(
        clickableHtmlBuilder: SpannableStringBuilder, b: URLSpan
    ) {
        // Start, end and flags are read before the span is removed, so the replacement covers
        // exactly the same range with the same edge behaviour.
        val start = clickableHtmlBuilder.getSpanStart(b)
        val end = clickableHtmlBuilder.getSpanEnd(b)
        val flags = clickableHtmlBuilder.getSpanFlags(b)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                RouterHelper.openWebUrl(context, b.url)
            }

            // Links are drawn in the notice URL colour, with no underline and no highlight
            // background.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = CM.getColor(R.color.notice_text_url_70)
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
            }
        }
        clickableHtmlBuilder.removeSpan(b)
        clickableHtmlBuilder.setSpan(clickable, start, end, flags)
    }

    /**
     * 初始化支付宝充值档位列表
     */
    fun setupAlipayList() {
        // Three products per row.
        binding.rvAlipay.layoutManager = GridLayoutManager(context, 3)
        binding.rvAlipay.adapter = aliPayAdapter
        aliPayAdapter.setOnItemClickListener { _, _, position ->
            if (UserVerifyHelper.promptLogin(true)) {
                return@setOnItemClickListener
            }
            // The cast relies on the adapter data being the YeeCoinChargeProductInfo list given to
            // showAlipayProducts.
            val currentProduct = aliPayAdapter.data[position] as YeeCoinChargeProductInfo
            payByAlipay(currentProduct)
        }
    }

    /**
     * 初始化微信充值档位列表
     */
    fun setupWxPayList() {
        binding.rvWxPay.layoutManager = GridLayoutManager(context, 3)
        binding.rvWxPay.adapter = wxPayAdapter
        wxPayAdapter.setOnItemClickListener { _, _, position ->
            if (UserVerifyHelper.promptLogin(true)) {
                return@setOnItemClickListener
            }
            val currentProduct = wxPayAdapter.data[position] as YeeCoinChargeProductInfo
            payByWechat(currentProduct)
        }
    }

    /**
     * 设置支付方式
     */
    fun setupPayMethods() {
        // 按配置顺序展示支付方式，第一个作为默认选中
        SpHelper.getYeeCoinPayMethods().forEachIndexed { index, vType ->
            when (vType) {
                "1" -> {
                    // Both branches follow the same pattern: show the option, add it to the flow
                    // layout in configuration order, and select it only if it comes first. For
                    // example, ["2", "1"] puts WeChat first and selected, with Alipay second.
                    // Values other than "1" and "2" are skipped, and if one of them is first, no
                    // mode is selected here.
                    binding.itvAlipay.visibility = View.VISIBLE
                    binding.flow.addView(binding.itvAlipay)
                    if (index == 0) {
                        switchPayMode("1")
                    }
                }
                "2" -> {
                    binding.itvWechat.visibility = View.VISIBLE
                    binding.flow.addView(binding.itvWechat)
                    if (index == 0) {
                        switchPayMode("2")
                    }
                }
            }
        }
    }

    /**
     * 支付宝充值
     */
    fun payByAlipay(product: YeeCoinChargeProductInfo) {
        val spHelper = SpHelper
        // Without agreement a notice dialog is shown instead; confirming stores the flag, updates
        // the checkbox icon and calls payByAlipay again, which then passes this check and starts
        // the charge.
        if (!spHelper.isYeeCoinChargeTermAgreed()) {
            val dialog = NoticeDialogUtil(requireContext())
            dialog.createDialog(CommonNoticeDialogParams(
                contentSpannable = buildClickableText(CM.getString(R.string.lib_wallet_yee_bean_charge_notice)),
                onPositiveClick = {
                    dialog.dismiss()
                    spHelper.setYeeCoinChargeTermAgreed(true)
                    updateAgreementIcon()
                    // 同意协议后直接支付
                    payByAlipay(product)
                },
            ))
            dialog.show()
            return
        }

        // 发起充值-上报事件
        EventReporter.reportYeeCoinChargeStart(
            outTradeNo, sourceType, spHelper.isChargedYeeCoin(),
            channelType = 4, price = product.price, coins = product.yeeCoinCount
        )
        // channelType 4 marks Alipay in the reports and 3 marks WeChat. aliPayTask is built from
        // the activity on its first use here.
        mPresenter.startAlipayCharge(product, aliPayTask)
    }

    /**
     * 微信充值
     */
    fun payByWechat(product: YeeCoinChargeProductInfo) {
        val spHelper = SpHelper
        // Same terms gate as payByAlipay, re-entering payByWechat once the user agrees.
        if (!spHelper.isYeeCoinChargeTermAgreed()) {
            val dialog = NoticeDialogUtil(requireContext())
            dialog.createDialog(CommonNoticeDialogParams(
                contentSpannable = buildClickableText(CM.getString(R.string.lib_wallet_yee_bean_charge_notice)),
                onPositiveClick = {
                    dialog.dismiss()
                    spHelper.setYeeCoinChargeTermAgreed(true)
                    updateAgreementIcon()
                    // 同意协议后直接支付
                    payByWechat(product)
                },
            ))
            dialog.show()
            return
        }

        // 发起充值-上报事件
        EventReporter.reportYeeCoinChargeStart(
            outTradeNo, sourceType, spHelper.isChargedYeeCoin(),
            channelType = 3, price = product.price, coins = product.yeeCoinCount
        )
        // wxApi is created on first use here; the payment outcome arrives later as a WxPayEvent
        // handled in wxPayResult.
        mPresenter.startWxPayCharge(product, wxApi)
    }

    fun updateAgreementIcon() {
        // The icon only reflects the stored flag, so it has to be refreshed after each change to
        // it, as the dialog callbacks and viewClick do.
        val image = if (SpHelper.isYeeCoinChargeTermAgreed()) {
            R.drawable.decoration_choose
        } else {
            R.drawable.decoration_choose_no
        }
        binding.ivChargeTerm.setImageResource(image)
    }

    /**
     * 选择支付方式：1-支付宝 2-微信
     */
    fun switchPayMode(payMode: String) {
        // Only the visual state changes here: icons, text colours and which grid is visible. Any
        // value other than "1" or "2" leaves the views as they are.
        if (payMode == "1") {
            binding.itvAlipay.setStartIcon(R.drawable.decoration_aplipay)
            binding.itvAlipay.setTextColor(CM.getColor(R.color.black))
            binding.itvWechat.setStartIcon(R.drawable.decoration_wechat_not)
            binding.itvWechat.setTextColor(CM.getColor(R.color.gray_three))
            binding.rvAlipay.visibility = View.VISIBLE
            binding.rvWxPay.visibility = View.GONE
        } else if (payMode == "2") {
            binding.itvAlipay.setStartIcon(R.drawable.decoration_aplipay_not)
            binding.itvAlipay.setTextColor(CM.getColor(R.color.gray_three))
            binding.itvWechat.setStartIcon(R.drawable.decoration_wechat)
            binding.itvWechat.setTextColor(CM.getColor(R.color.black))
            binding.rvAlipay.visibility = View.GONE
            binding.rvWxPay.visibility = View.VISIBLE
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.itvAlipay -> {
                switchPayMode("1")
            }

            R.id.itvWechat -> {
                switchPayMode("2")
            }

            R.id.ivChargeTerm -> {
                SpHelper.apply {
                    // Flips the stored agreement. If it was agreed, it becomes not agreed, and the
                    // next product tap shows the notice dialog again.
                    setYeeCoinChargeTermAgreed(!isYeeCoinChargeTermAgreed())
                    updateAgreementIcon()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxPayResult(wxPayEvent: WxPayEvent) {
        // Read once before the branch so that each outcome reports the same product;
        // reportChargeResult sends nothing if it is null.
        val selectedProduct = mPresenter.getSelectedProduct()
        when (wxPayEvent.status) {
            PayResultStatus.Success -> {
                // 更新本地充值状态
                SpHelper.setChargedYeeCoin(false)

                //刷新余额
                EventBusHelper.post(RefreshBalanceEvent())
                // 支付成功后的回调
                refreshBalance()

                // Result types are 1 for success, 2 for failure and 3 for cancel; channel 3 is
                // WeChat.
                reportChargeResult(selectedProduct, 1, 3)
            }

            PayResultStatus.Failure -> {
                // 支付失败后的回调
                showToast(CM.getString(R.string.lib_pay_fail))
                reportChargeResult(selectedProduct, 2, 3)
            }

            PayResultStatus.Cancel -> {
                // 支付取消后的回调
                showToast(CM.getString(R.string.lib_pay_cancel))
                reportChargeResult(selectedProduct, 3, 3)
            }
        }
        // Both failure and cancel reset the presenter's pay state and report the raw error, using
        // -999 when the code is null and an empty string when the result is null.
        if (wxPayEvent.status != PayResultStatus.Success) {
            // 重置支付进度
            mPresenter.resetPayState()
            // 上报支付错误码
            EventReporter.reportYeeCoinWxPayFailure(wxPayEvent.code ?: -999, wxPayEvent.result ?: "")
        }
        // The loading dialog is dismissed on every outcome, through launch.
        launch {
            LoadingDialogHelper.dismiss(activity)
        }
    }

    /**
     * Built lazily on the first Alipay charge from the host activity, and then reused for later
     * Alipay charges.
     */
    val aliPayTask by lazy {
        PayTask(activity)
    }

    /**
     * Built lazily on the first WeChat charge; the third argument asks the SDK to check the app
     * signature.
     */
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true)
    }
}
