/*
 * Shows the VIP products for each pay channel, lets the user pick a channel and a product, and
 * starts the payment. The presenter calls showProducts, which fills an Alipay list (type 9 and 4
 * sets) and a WeChat list (type 3 set). It restores the earlier pick by productId or falls back to
 * the first item. payMode ("1" or "2") chooses which list the adapter shows and which selected
 * product the summary, submit and result reports use. submitPayment checks term agreement, then
 * hands off to PayTask, a web page (request 1005) or WeChat. WeChat results come back as
 * WxPayEvent over EventBus, and awaitingPayResult connects leaving the app with onResume.
 */
package com.solvotec.pay.vip

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.type.PayResultStatus
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.pay.R
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.ui.binding3.ListScreenBinding
import util.EventBusUtils
import util.getColor
import util.getString as getResString
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import event.BubbleInfo
import app.event.WxPayEvent
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import ext.isContextRtl
import app.version.callback.DataCallback
import app.model.VipProductInfo
import app.model.VipProductSetInfo
import ui.dialog.FraConfig
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import decoration.DividerDecoration
import pay.vip.VipPayAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipChargeFragment : BaseFragment<VipChargePresenter>(), VipContract.VipView, DataCallback {
    /**
     * Created on first access with no locking, so it must only be touched from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ListScreenBinding.inflate(layoutInflater)
    }

    private val productAdapter = VipPayAdapter()
    /**
     * Holds the type 9 products first, then the type 4 products, in the order showProducts adds
     * them.
     */
    private val alipayProducts = mutableListOf<VipProductInfo>()
    private val wechatProducts = mutableListOf<VipProductInfo>()
    /**
     * Kept across refreshes so showProducts can find the same productId again in the new list.
     */
    private var selectedAlipayProduct: VipProductInfo? = null
    private var selectedWechatProduct: VipProductInfo? = null
    /**
     * Set when the user leaves for an external sign or web page. onActivityResult and
     * onDataReceived clear it; resumePendingPayment reads it.
     */
    private var awaitingPayResult = false

    @JvmField
    var sceneCode = "11"
    /**
     * Built once, on first use, as identity plus "_" plus epoch millis. The show, click and result
     * reports of this fragment instance then all carry the same order id, even across retries.
     */
    private val outTradeNo by lazy(LazyThreadSafetyMode.NONE) {
        "${UserInfoManager.getIdentity()}_${System.currentTimeMillis()}"
    }

    @JvmField
    var activityCode: String? = null

    /** The page that opened the charge screen and the privilege it was opened for, as routed. */
    @JvmField
    var vipFromPage = 0

    @JvmField
    var uniqueCode: String? = null

    /**
     * "1" means the Alipay list and "2" the WeChat list. Any other value makes every product
     * lookup return null, so submit does nothing.
     */
    private var payMode = "1"

    /**
     * Built on the first WeChat payment and needs an attached context.
     */
    private val wxApi by lazy {
        WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        // EventBus must be on, or wxPayResult never receives WxPayEvent.
        fraConfig.useEventBus = true
        fraConfig.loadSirTarget = binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        EventReporter.reportVipChargeShow(
            orderId = outTradeNo,
            sceneCode = sceneCode,
            isVip = SpHelper.isChargedVip(),
            activityCode = activityCode
        )
        initRecyclerView()
        // Can run before any products arrive. The selected products are then null, so the summary
        // only clears its description.
        initPayModes()
        addClick(binding.itvAlipay, binding.itvWechat, binding.tvPay, binding.ivChargeTerm)
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.itvAlipay -> switchPayMode("1")
            R.id.itvWechat -> switchPayMode("2")
            R.id.tvPay -> submitPayment()
            R.id.ivChargeTerm -> {
                // Flips the stored agreement flag; submitPayment reads the same flag as its gate.
                SpHelper.setVipChargeTermAgreed(!SpHelper.isVipChargeTermAgreed())
                updateTermIcon()
            }
        }
    }

    @JvmField
    var couponCode: String? = null

    @JvmField
    var couponId: Int? = null

    private fun updateTermIcon() {
        binding.ivChargeTerm.setImageResource(
            if (SpHelper.isVipChargeTermAgreed()) R.drawable.ic_check_circle_checked else R.drawable.ic_check_circle_unchecked
        )
    }

    /**
     * Uses only the first set that matches each flag and stamps its type on every product. Later
     * code tells channel and auto-renew by that type. Example: sets [type 4: A, B] and [type 9: C]
     * give alipayProducts = [C, A, B].
     */
    override fun showProducts(data: List<VipProductSetInfo>) {
        alipayProducts.clear()
        alipayProducts.addAll(data.filter { it.isType9 }
            .getOrNull(0)?.products?.onEach { it.type = 9 } ?: emptyList<VipProductInfo>())
        alipayProducts.addAll(data.filter { it.isType4 }
            .getOrNull(0)?.products?.onEach { it.type = 4 } ?: emptyList<VipProductInfo>())
        wechatProducts.clear()
        wechatProducts.addAll(data.filter { it.isType3 }
            .getOrNull(0)?.products?.onEach { it.type = 3 } ?: emptyList<VipProductInfo>())
        alipayProducts.takeIf { it.isNotEmpty() }?.let {
            val index = it.indexOfFirst { product -> product.productId == selectedAlipayProduct?.productId }
            // Example: earlier pick B in [C, A, B] gives index 2. A missing or null earlier pick
            // gives -1, so the first item is chosen.
            val realIndex = if (index < 0) 0 else index
            it[realIndex].isSelected = true
            selectedAlipayProduct = it[realIndex]
        }

        wechatProducts.takeIf { it.isNotEmpty() }?.let {
            val index = it.indexOfFirst { product -> product.productId == selectedWechatProduct?.productId }
            val realIndex = if (index < 0) 0 else index
            it[realIndex].isSelected = true
            selectedWechatProduct = it[realIndex]
        }

        // Only the active mode's list goes to the adapter; the other waits for switchPayMode.
        if (payMode == "1") {
            productAdapter.setList(alipayProducts)
        } else if (payMode == "2") {
            productAdapter.setList(wechatProducts)
        }
        updateSelectedProduct()
    }

    override fun setAutoRenew(renewVip: Boolean) {
        binding.tvPay.text = if (renewVip) {
            getString(R.string.续费)
        } else {
            getString(R.string.充值)
        }
    }

    /**
     * Reports only when a product is given, and it needs price and productId to be set.
     */
    override fun showChargeResult(product: VipProductInfo?, chargeResultType: Int, channelType: Int) {
        product?.let {
            EventReporter.reportVipChargeResult(
                orderId = outTradeNo,
                sceneCode = sceneCode,
                isVip = SpHelper.isChargedVip(),
                activityCode = activityCode,
                payType = channelType,
                price = it.price!!,
                productId = it.productId!!,
                payResult = chargeResultType // 1=成功, 2=失败, 3=取消
            )
        }
    }

    override fun showSignPage(signUrl: String) {
        // Set before leaving the app so that resumePendingPayment runs on return.
        awaitingPayResult = true
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(signUrl)))
    }

    private fun initPayModes() {
        // Adds the items to the flow in the configured order. Only an entry at index 0 becomes
        // active. Example: ["2","1"] shows WeChat first and selects it. If the first entry is
        // unknown, payMode stays "1" and no icons are updated.
        SpHelper.getVipPayMethods().forEachIndexed { index, mode ->
            when (mode) {
                "1" -> {
                    binding.itvAlipay.isVisible = true
                    binding.flow.addView(binding.itvAlipay)
                    if (index == 0) {
                        switchPayMode("1")
                    }
                }

                "2" -> {
                    binding.itvWechat.isVisible = true
                    binding.flow.addView(binding.itvWechat)
                    if (index == 0) {
                        switchPayMode("2")
                    }
                }

                else -> {}
            }
        }
    }

    fun initRecyclerView() {
        productAdapter.setOnItemClickListener { _, _, position ->
            val item = productAdapter.data[position]
            onProductItemClick(item)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val color = getColor(R.color.colorSurfaceBase)
            val isRtl = context.isContextRtl()
            addItemDecoration(object : DividerDecoration(context) {
                override fun getDivider(itemPosition: Int): Divider? {
                    // 10 of spacing after each item and 0 after the last; the RTL branch mirrors
                    // the side.
                    val spacing = if (itemPosition == productAdapter.data.size - 1) 0f else 10f
                    return if (isRtl) {
                        DividerBuilder().setRtl(true, color, spacing, 0f, 0f).create()
                    } else {
                        DividerBuilder().setLtr(true, color, spacing, 0f, 0f).create()
                    }
                }
            })
            adapter = productAdapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onProductItemClick(product: VipProductInfo) {
        // A tap on the current pick does nothing, which saves a full redraw.
        if (product.isSelected) return
        // Type 3 goes to the WeChat slot and types 4 and 9 to the Alipay slot, so each channel
        // keeps its own pick.
        when (product.type) {
            3 -> selectedWechatProduct = product
            4, 9 -> selectedAlipayProduct = product
        }
        updateSelectedProduct()
        // Only the shown list is re-marked, so just one item with the tapped productId stays
        // highlighted.
        productAdapter.data.forEach {
            it.isSelected = product.productId == it.productId
        }
        productAdapter.notifyDataSetChanged()
    }

    private fun switchPayMode(payMode: String) {
        this.payMode = payMode
        when (payMode) {
            "1" -> showAlipayMode()
            "2" -> showWechatMode()
        }
        // Runs after the show method so the summary uses the selection that showAlipayMode or
        // showWechatMode may have just defaulted.
        updateSelectedProduct()
    }

    fun updateSelectedProduct() {
        val selectedProduct = when (payMode) {
            "1" -> selectedAlipayProduct
            "2" -> selectedWechatProduct
            else -> null
        }
        // A non-empty discountBottomDesc wins, then bottomDesc, then empty. Empty text hides the
        // view.
        val bottomDesc = selectedProduct?.discountBottomDesc
            ?.ifEmpty { null }
            ?: selectedProduct?.bottomDesc.orEmpty()
        binding.tvSelectedItemDesc.text = bottomDesc
        binding.tvSelectedItemDesc.isVisible = bottomDesc.isNotEmpty()
        // With no product, the old summary text is kept.
        selectedProduct ?: return
        // Needed so the ClickableUrlSpan links made by buildPriceHtml respond to taps.
        binding.firstText.movementMethod = LinkMovementMethod.getInstance()
        binding.firstText.text = buildPriceHtml(
            getResString(
                if (selectedProduct.type == 9) R.string.vip_charge_summary_auto
                else R.string.vip_charge_summary
            )
        )
        updateTermIcon()
    }

    private fun submitPayment() {
        val selectedProduct = when (payMode) {
            "1" -> selectedAlipayProduct
            "2" -> selectedWechatProduct
            else -> null
        } ?: return
        // Skipped when isGoogle() is true. On confirm, the dialog stores agreement and calls
        // submitPayment again, which then passes this gate.
        if (!SpHelper.isVipChargeTermAgreed() && isGoogle().not()) {
            val autoPay = selectedProduct.type == 9
            NoticeDialogUtil(context).apply {
                createDialog(
                    CommonNoticeDialogParams(
                        contentSpannable = buildPriceHtml(
                            getResString(if (autoPay) R.string.vip_charge_term_dialog_auto else R.string.vip_charge_term_dialog)
                        ),
                        onPositiveClick = {
                            dismiss()
                            SpHelper.setVipChargeTermAgreed(true)
                            updateTermIcon()
                            submitPayment()
                        }
                    )
                )
                show()
            }
            return
        }
        EventReporter.reportVipPurchasePurchase(
            sceneCode = sceneCode,
            productId = selectedProduct.title ?: "",
            hasOrder = UserInfoManager.hasActiveStatus()
        )
        when (payMode) {
            "1" -> payWithProduct(selectedProduct)

            "2" -> {
                EventReporter.reportVipChargeClick(
                    orderId = outTradeNo,
                    sceneCode = sceneCode,
                    isVip = SpHelper.isChargedVip(),
                    activityCode = activityCode,
                    payType = 3,//微信
                    price = selectedProduct.price!!,
                    productId = selectedProduct.productId!!
                )
                // The result arrives later as a WxPayEvent handled by wxPayResult.
                mPresenter.payByWeChat(selectedProduct, wxApi)
            }
        }
    }

    fun payWithProduct(selectProduct: VipProductInfo) {
        EventReporter.reportVipChargeClick(
            orderId = outTradeNo,
            sceneCode = sceneCode,
            isVip = SpHelper.isChargedVip(),
            activityCode = activityCode,
            payType = 4,//支付宝
            price = selectProduct.price!!,
            productId = selectProduct.productId!!
        )
        // Type 9 (auto-renew) goes through a web page with request code 1005 and marks a pending
        // result. Other Alipay products call startPay right away with a new PayTask.
        if (selectProduct.type != 9) {
            awaitingPayResult = false
            mPresenter.startPay(selectProduct, createPayTask(), sceneCode, couponId)
        } else {
            awaitingPayResult = true
            RouterHelper.openTranslateWeb(context, 1005, true)
        }
    }

    /**
     * A new PayTask is made for each payment from the current host activity.
     */
    fun createPayTask(): PayTask = PayTask(activity)

    override fun onResume() {
        super.onResume()
        // Runs before the load check so a pending result is handled even if no refresh follows.
        resumePendingPayment()
        if (mIsLoaded.not()) return
        // The product list is refreshed only after the first load.
        mPresenter.refresh()
    }

    fun resumePendingPayment() {
        if (awaitingPayResult.not()) return
        val selectedProduct = when (payMode) {
            "1" -> selectedAlipayProduct
            "2" -> selectedWechatProduct
            else -> null
        } ?: return
        // Only type 9 reports on return, as cancel (3) on channel 4. When the web page returns
        // RESULT_OK, Android calls onActivityResult before onResume. The flag is then already
        // cleared and no cancel is reported.
        when (selectedProduct.type) {
            9 ->
                showChargeResult(selectedProduct, 3, 4)
        }
    }

    override fun onDataReceived(data: Any) {
        // Clears the pending flag and passes the data to submitOrder with the current mode's
        // product, which may be null.
        awaitingPayResult = false
        mPresenter.submitOrder(data, when (payMode) {
            "1" -> selectedAlipayProduct
            "2" -> selectedWechatProduct
            else -> null
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK for request 1005 starts payment. It always uses the Alipay product,
            // whatever payMode is.
            if (requestCode == 1005) {
                awaitingPayResult = false
                selectedAlipayProduct?.let { mPresenter.startPay(it, createPayTask(), sceneCode, couponId) }
            }
        }
    }


    /**
     * 显示Alipay支付方式
     */
    fun showAlipayMode() {
        binding.itvAlipay.setStartIcon(R.drawable.ic_vip_alipay_checked)
        binding.itvAlipay.setTextColor(getColor(R.color.colorContentPrimary))
        binding.itvWechat.setStartIcon(R.drawable.ic_vip_wechat_unchecked)
        binding.itvWechat.setTextColor(getColor(R.color.colorContentSecondary))
        // Defaults to the first product when none is picked yet.
        if (selectedAlipayProduct == null && alipayProducts.isNotEmpty()) {
            selectedAlipayProduct = alipayProducts[0]
        }
        selectedAlipayProduct?.let { selectedProduct ->
            var hasSelected = false
            alipayProducts.forEach {
                it.isSelected = selectedProduct.productId == it.productId
                if (it.isSelected) hasSelected = true
            }
            // updateSelectedProduct runs next from switchPayMode and overwrites this text with the
            // discount-first description.
            binding.tvSelectedItemDesc.text = selectedProduct.bottomDesc
            // If the stored pick is no longer in the list, the first product takes its place.
            if (!hasSelected && alipayProducts.isNotEmpty()) {
                alipayProducts[0].isSelected = true
                selectedAlipayProduct = alipayProducts[0]
            }
        }
        productAdapter.setList(alipayProducts)
    }

    /**
     * 显示WeChat支付方式
     */
    fun showWechatMode() {
        binding.itvAlipay.setStartIcon(R.drawable.ic_vip_alipay_unchecked)
        binding.itvAlipay.setTextColor(getColor(R.color.colorContentSecondary))
        binding.itvWechat.setStartIcon(R.drawable.ic_vip_wechat_checked)
        binding.itvWechat.setTextColor(getColor(R.color.colorContentPrimary))
        // Mirrors showAlipayMode for the WeChat list and slot.
        if (selectedWechatProduct == null && wechatProducts.isNotEmpty()) {
            selectedWechatProduct = wechatProducts[0]
        }
        selectedWechatProduct?.let { selectedProduct ->
            var hasSelected = false
            wechatProducts.forEach {
                it.isSelected = selectedProduct.productId == it.productId
                if (it.isSelected) hasSelected = true
            }
            binding.tvSelectedItemDesc.text = selectedProduct.bottomDesc
            if (!hasSelected && wechatProducts.isNotEmpty()) {
                wechatProducts[0].isSelected = true
                selectedWechatProduct = wechatProducts[0]
            }
        }
        productAdapter.setList(wechatProducts)
    }

    override fun createPresenter() = VipChargePresenter()

    /**
     * Parses the HTML text and replaces its links with spans that open them inside the app.
     */
    private fun buildPriceHtml(content: String): SpannableStringBuilder {
        // Compact mode keeps block elements on single line breaks.
        val html = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
        val clickableHtmlBuilder =
            SpannableStringBuilder(html)
        val urlSpans = clickableHtmlBuilder.getSpans(0, html.length, URLSpan::class.java)
        // Each link's start, end and flags are copied before the URLSpan is removed. The visible
        // text and range stay the same, and only the click behaviour changes.
        for (span in urlSpans) {
            val clickableSpan = ClickableUrlSpan(
                span
            )
            val start = clickableHtmlBuilder.getSpanStart(span)
            val end = clickableHtmlBuilder.getSpanEnd(span)
            val flags = clickableHtmlBuilder.getSpanFlags(span)
            clickableHtmlBuilder.removeSpan(span)
            clickableHtmlBuilder.setSpan(
                clickableSpan,
                start,
                end,
                flags
            )
        }
        return clickableHtmlBuilder
    }

    override fun hideLoading5() {
        // Posts a BubbleInfo event and reports the finish with discountTitle, or title when that
        // is empty. Then it closes the host activity.
        EventBusUtils.post(BubbleInfo())
        val selectedProduct = when (payMode) {
            "1" -> selectedAlipayProduct
            "2" -> selectedWechatProduct
            else -> null
        }
        selectedProduct?.let {
            EventReporter.reportVipPurchaseFinish(
                sceneCode, (it.discountTitle?.ifEmpty { null } ?: it.title).orEmpty(),
                UserInfoManager.hasActiveStatus()
            )
        }
        activity?.finish()
    }

    private inner class ClickableUrlSpan(private val span: URLSpan) : ClickableSpan() {
        override fun onClick(view: View) {
            // Links starting with this fixed address open through openTranslateWeb with no request
            // code. All other links open as plain web URLs.
            if (span.url.startsWith("https://h5.app.example/alipayAutoRecharge/index.html")) {
                RouterHelper.openTranslateWeb(context, null, false)
            } else {
                RouterHelper.openWebUrl(context, span.url)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // Overrides the default link look with the accent colour and no underline.
            ds.color = getColor(R.color.colorAccentPrimary) // 设置链接文字颜色
            ds.isUnderlineText = false // 可以选择去掉下划线
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxPayResult(payEvent: WxPayEvent) {
        when (payEvent.status) {
            PayResultStatus.Success -> {//成功
                SpHelper.setChargedVip(false)
                showToast(getResString(R.string.vip_pay_success))
                hideLoading5()
                // hideLoading5 has already asked the activity to finish. The report still reads
                // the fields, which are unchanged.
                showChargeResult(getSelectedProduct(), 1, 3)
            }

            PayResultStatus.Cancel -> {//取消
                showToast(getResString(R.string.vip_pay_cancel))
                showChargeResult(getSelectedProduct(), 3, 3)
                mPresenter.trackSource(sceneCode)
                // A null code is reported as -999 and a null result as empty text.
                EventReporter.reportVipWxPayFailure(payEvent.code ?: -999, payEvent.result.orEmpty())
            }

            PayResultStatus.Failure -> {//失败
                showToast(getResString(R.string.vip_pay_fail))
                showChargeResult(getSelectedProduct(), 2, 3)
                mPresenter.trackSource(sceneCode)
                EventReporter.reportVipWxPayFailure(payEvent.code ?: -999, payEvent.result.orEmpty())
            }
        }
    }

    /**
     * The same mode-to-product lookup that submitPayment, resumePendingPayment and hideLoading5
     * write inline.
     */
    fun getSelectedProduct(): VipProductInfo? = when (payMode) {
        "1" -> selectedAlipayProduct
        "2" -> selectedWechatProduct
        else -> null
    }
}
