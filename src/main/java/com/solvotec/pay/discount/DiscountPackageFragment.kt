/*
 * Shows a discount package's price and image and lets the user pay for it by WeChat or Alipay. The
 * package comes either from AppMemoryCache or from the presenter's load, which answers through
 * onPackageLoaded. Both paths go through showPackageInfo, which sets the package that the pay
 * click needs. WeChat results arrive as a WxPayEvent on the main thread. Any result other than
 * success is reported back to the presenter.
 */
package com.solvotec.pay.discount

import app.api.AppConfig
import app.api.AppMemoryCache
import app.event.WxPayEvent
import app.helper.LoadingDialogHelper
import app.helper.UserVerifyHelper
import app.image.loadUrl
import app.ui.binding3.OptionsBinding
import com.alipay.sdk.app.PayTask
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.DiscountPackageInfo
import app.version.callback.Finishable
import com.solvotec.commonbase.type.PayResultStatus
import com.solvotec.pay.R
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.dialog.FraConfig
import ui.dialog.launch

class DiscountPackageFragment :
    BaseFragment<DiscountPackagePresenter>(),
    DiscountPackageContract.View {

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        OptionsBinding.inflate(layoutInflater)
    }
    /**
     * Stays null until showPackageInfo runs, and the pay click returns early while it is null.
     */
    private var selectedPackage: DiscountPackageInfo? = null
    /**
     * Being lazy, it reads activity at first use rather than at construction, when the fragment is
     * not yet attached.
     */
    private val payTask: PayTask by lazy {
        PayTask(activity)
    }
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", true)
    }

    val callback: Finishable? by lazy {
        // The host activity must implement Finishable, or this cast throws on
        // first access.
        activity as Finishable
    }

    override fun createPresenter(): DiscountPackagePresenter {
        return DiscountPackagePresenter()
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        // 是否使用 EventBus
        fraConfig.useEventBus = true
    }

    override fun initView() {
        addClick(binding.tvPay)
        AppMemoryCache.pluginConfig?.isShowDialog = false

        // A cached package is shown at once; otherwise the presenter fetches it and calls
        // onPackageLoaded later.
        val pkg = AppMemoryCache.discountPackage
        if (pkg == null) {
            mPresenter.getDiscountPackageData()
            return
        }
        showPackageInfo(pkg)
    }

    override fun onPackageLoaded(data: DiscountPackageInfo) {
        showPackageInfo(data)
    }

    /**
     * Finishes the host without the success toast that onPaySuccess shows.
     */
    override fun onPayCallbackFinished() {
        callback?.onFinished()
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.btn_pay -> {
                // A true result stops the payment here.
                if (UserVerifyHelper.promptLogin(isCharge = true)) {
                    return
                }
                val pkg = selectedPackage ?: return
                // If neither option is checked, checkedRadioButtonId is -1 and no order is
                // created.
                when (binding.optionGroup.checkedRadioButtonId) {
                    R.id.option_wechat -> mPresenter.createWxOrder(pkg, wxApi)
                    R.id.option_alipay -> mPresenter.createAlipayOrder(pkg, payTask)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxPayResult(wxPayEvent: WxPayEvent) {
        when (wxPayEvent.status) {
            PayResultStatus.Success -> onPaySuccess()
            PayResultStatus.Failure -> showToast(app.log.getString(R.string.pay_error))
            PayResultStatus.Cancel -> showToast(app.log.getString(R.string.pay_cancel))
        }
        // Failure and Cancel are both reported; Success is not.
        if (wxPayEvent.status != PayResultStatus.Success) {
            mPresenter.reportPayFailure()
        }
        // The loading dialog is dismissed for every outcome.
        launch {
            LoadingDialogHelper.dismiss(activity)
        }
    }

    override fun onPaySuccess() {
        showToast(app.log.getString(R.string.pay_success))
        callback?.onFinished()
    }

    fun showPackageInfo(discountPackageInfo: DiscountPackageInfo?) {
        selectedPackage = discountPackageInfo
        // A null package still formats, with "0" as the price argument.
        binding.tvPay.text = app.log.getString(R.string.discount_desc)
            .format(discountPackageInfo?.priceValue ?: "0")
        // The image is requested as a square, with both sides equal to the screen width.
        binding.ivGift.loadUrl(discountPackageInfo?.picUrlValue, AppConfig.screenWidth, AppConfig.screenWidth)
    }
}
