/*
 * Hosts a web view that loads url and connects it to the rest of the app. It relays EventBus
 * events and a contact-picking activity result into page functions through callJsMethod. Back
 * presses go to the page first, and the activity finishes only if the page does not handle them.
 * url, the paddings and the operation listener must be set before initView, which reads each of
 * them once.
 */
package com.solvotec.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import callback.BackListener
import com.solvotec.commonbase.base.common.CommonMvpFragment
import databinding.CommonFamilyWebBinding
import app.event.GroupInnerDeliverDataToWebEvent
import app.event.ServiceNoticeH5Event
import event.YeeCoinBalanceChangeEvent
import ext.isFragmentRtl
import com.solvotec.commonbase.base.BaseView
import listener.OperationListener as CommonWebOperationListener
import weboperation.CommonWebOperationHost
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.dialog.FraConfig
import app.log.JsonHelper
import app.log.LogHelper

class CommonFamilyWebFragment : CommonMvpFragment(), BackListener, BaseView, CommonWebOperationHost {

    companion object {
        private const val TAG = "CommonFamilyWebFragment"
    }

    private var createTime: Long = 0

    /**
     * Public fields filled by whoever creates the fragment. They are read only in initView.
     */
    @JvmField
    var url: String? = null

    @JvmField
    var portraitPadding: Int = 0

    @JvmField
    var landscapePadding: Int = 0

    /**
     * Inflated on first access, which is initUiConfig's binding.root. Without synchronization,
     * access is limited to the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CommonFamilyWebBinding.inflate(layoutInflater)
    }
    private var operationListener: CommonWebOperationListener? = null

    /**
     * initView hands this listener to the web view once, so a listener bound after initView never
     * reaches it.
     */
    override fun bindOperationListener(commonWebOperationListener: CommonWebOperationListener) {
        operationListener = commonWebOperationListener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        createTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
    }

    /**
     * The page reports through onBackRequest whether it consumed the back action. Any result other
     * than true, including null, finishes the activity.
     */
    override fun back() {
        binding.webView.onBackRequest {
            if (it != true) {
                activity?.finish()
            }
        }
    }

    /**
     * JS 数据推送，转发给 h5
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleServiceNoticeH5Event(event: ServiceNoticeH5Event) {
        LogHelper.logInfo(TAG, "handleServiceNoticeH5Event：" + event.data)
        // Both overloads send event.data to the page's h5HandleMessage. This one is delivered on
        // the main thread. The overload below uses EventBus's default posting-thread delivery.
        binding.webView.callJsMethod("h5HandleMessage", event.data)
    }

    /**
     * 群内部数据转发给 h5
     */
    @Subscribe
    fun handleServiceNoticeH5Event(event: GroupInnerDeliverDataToWebEvent) {
        LogHelper.logInfo(TAG, "handleServiceNoticeH5Event GroupInnerDeliverDataToWebEvent：" + event.data)
        binding.webView.callJsMethod("h5HandleMessage", event.data)
    }


    override fun initUiConfig(fraConfig: FraConfig) {
        // Marks the fragment for EventBus so the @Subscribe handlers here receive events.
        fraConfig.rootView = binding.root
        fraConfig.useEventBus = true
    }

    override fun initView() {
        LogHelper.logInfo(TAG, "url：$url")
        binding.webView.setupWebView()
        binding.webView.loadWebUrl(url)
        binding.webView.bindLifecycle(lifecycle)
        binding.webView.setOperationListener(operationListener)

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)


        // The with block's receiver is the RTL flag. In left-to-right layouts, left gets
        // portraitPadding and right gets landscapePadding, and RTL swaps them. For example, with
        // portrait 16 and landscape 32 in RTL, left is 32 and right is 16.
        with(isFragmentRtl()) {
            binding.container.setContentPadding(
                if (!this) portraitPadding else landscapePadding,
                0,
                if (!this) landscapePadding else portraitPadding,
                0
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Skips the page call while the fragment is not added. Otherwise it sends "1" for visible
        // and "0" for hidden.
        if (!isAdded) {
            return
        }
        binding.webView.callJsMethod("onVisibilitychange", if (isVisibleToUser) "1" else "0")
    }

    override fun onDestroy() {
        // Removes the callback from the activity's dispatcher before teardown.
        backPressedCallback.remove()
        super.onDestroy()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to request code 1003 with RESULT_OK and a non-null Intent. It sends JSON
        // such as {"id":"x","is_group":1,"is_chat":0} to onChooseContactResult, the page function
        // that chooseContact's documentation names.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK && data != null) {
            val params = mapOf(
                "id" to data.getStringExtra("id"),
                "is_group" to if (data.getBooleanExtra("is_group", false)) 1 else 0,
                "is_chat" to if (data.getBooleanExtra("is_chat", false)) 1 else 0
            )
            binding.webView.callJsMethod("onChooseContactResult", JsonHelper.toJson(params))
        }
    }

    /**
     * 收到余额变化通知，刷新 YeeCoin 余额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleYeeCoinBalanceChange(event: YeeCoinBalanceChangeEvent) {
        LogHelper.logInfo(TAG, "handleYeeCoinBalanceChange")
        // Only notifies the page. No balance value is passed along.
        binding.webView.callJsMethod("refreshYeeCoinBalance")
    }

    private val backPressedCallback by lazy { BackPressedCallback(this) }

    /**
     * Enabled from creation, so it intercepts every back press while registered. It applies the
     * same rule as back(): finish unless the page returns true.
     */
    class BackPressedCallback(private val fragment: CommonFamilyWebFragment) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            fragment.binding.webView.onBackRequest {
                if (it != true) {
                    fragment.activity?.finish()
                }
            }
        }
    }
}
