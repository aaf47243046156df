/*
 * Shows a URL in a custom web view and passes native events and results into the page's
 * JavaScript. initView resets the view, loads url, ties it to this fragment's lifecycle, hands it
 * the operation listener and registers a back handler. Back presses and back() both give the page
 * a chance to consume the action and finish the activity if it does not. EventBus subscriptions
 * and a contact-picker result are forwarded to named JavaScript functions. bindOperationListener
 * must be called before initView, because the listener is handed to the view only there.
 */
package com.solvotec.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import callback.BackListener
import com.solvotec.commonbase.base.DefaultBasePresenter
import com.solvotec.commonbase.base.PresenterContracts
import com.solvotec.commonbase.base.fragment.BaseFragment
import ui.dialog.FraConfig
import app.binding5.WebBinding
import app.event.GroupInnerDeliverDataToWebEvent
import app.event.ServiceNoticeH5Event
import event.YeeCoinBalanceChangeEvent
import app.helper.SpHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.log.JsonHelper
import app.log.LogHelper
import weboperation.CommonWebOperationHost
import listener.OperationListener as CommonWebOperationListener

class CommonWebFragment : BaseFragment<DefaultBasePresenter>(), PresenterContracts.ViewContract,
    BackListener, CommonWebOperationHost {

    companion object {
        private const val TAG = "CommonWebFragment"
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WebBinding.inflate(layoutInflater)
    }

    var createTime: Long = 0

    @JvmField
    var url: String? = null

    @JvmField
    var reloadOnStart: Boolean? = false

    /**
     * This copies reloadOnStart's starting value (false) once, at construction; later changes to
     * reloadOnStart do not update it.
     */
    @JvmField
    var refreshOnStart: Boolean? = reloadOnStart

    /**
     * The listener is passed to the web view only in initView, so binding it after that point
     * never reaches the view.
     */
    private var operationListener: CommonWebOperationListener? = null

    /**
     * OnBackPressedCallback(true) starts enabled, so while it is registered it takes every back
     * press from the activity.
     */
    private val backCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The page handles the gesture only when the preference allows it and the page is
                // ready; otherwise the whole host activity finishes.
                if (SpHelper.isWebHandleBackGestureSupport() && binding.webView.isPageReady()) {
                    val handled = binding.webView.dispatchBackGesture()
                    LogHelper.logInfo(TAG, "handleBackGestureResult $handled")
                    if (!handled) {
                        activity?.finish()
                    }
                } else {
                    activity?.finish()
                }
            }
        }
    }

    override fun bindOperationListener(commonWebOperationListener: CommonWebOperationListener) {
        operationListener = commonWebOperationListener
    }

    override fun createPresenter(): DefaultBasePresenter {
        return DefaultBasePresenter()
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        fraConfig.useEventBus = true
    }

    override fun initView() {
        LogHelper.logInfo(TAG, "url：$url")
        binding.webView.apply {
            resetWebView()
            loadWebUrl(this@CommonWebFragment.url)
            bindLifecycle(this@CommonWebFragment.lifecycle)
            setOperationListener(operationListener)
            // If both flags are true, both calls run, and the default background is set last.
            if (refreshOnStart == true) setTransparentBackground()
            if (reloadOnStart == true) setDefaultBackground()
        }
        // Registering with this fragment as the LifecycleOwner limits the callback to the
        // fragment's started lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        createTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1003 with RESULT_OK and non-null data is forwarded. The id can still
        // be null if that extra is missing.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK && data != null) {
            val id = data.getStringExtra("id")
            // The Boolean extras become 1 or 0. For example, is_group true and is_chat false give
            // "is_group":1 and "is_chat":0 in the JSON.
            val groupFinished = if (data.getBooleanExtra("is_group", false)) 1 else 0
            val needDecrypt = if (data.getBooleanExtra("is_chat", false)) 1 else 0
            val map = mapOf(
                "id" to id,
                "is_group" to groupFinished,
                "is_chat" to needDecrypt
            )
            binding.webView.callJsMethod("onChooseContactResult", JsonHelper.toJson(map))

        }
    }

    override fun back() {
        // Any result other than true, including null, finishes the activity.
        binding.webView.checkBackHandled {
            if (it != true) {
                activity?.finish()
            }
        }
    }

    /**
     * MAIN delivery lets the web view be called safely from whatever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleServiceNoticeH5Event(event: ServiceNoticeH5Event) {
        LogHelper.logInfo(TAG, "handleServiceNoticeH5Event：${event.data}")
        binding.webView.callJsMethod("h5HandleMessage", event.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleYeeCoinBalanceChange(event: YeeCoinBalanceChangeEvent) {
        LogHelper.logInfo(TAG, "handleYeeCoinBalanceChange")
        binding.webView.callJsMethod("refreshYeeCoinBalance")
    }

    /**
     * With no threadMode, EventBus uses POSTING, so this runs on the poster's thread. It shares
     * its name with the handler above and differs only by event type.
     */
    @Subscribe
    fun handleServiceNoticeH5Event(event: GroupInnerDeliverDataToWebEvent) {
        LogHelper.logInfo(TAG, "handleServiceNoticeH5Event GroupInnerDeliverDataToWebEvent：${event.data}")
        binding.webView.callJsMethod("h5HandleMessage", event.data)
    }

    override fun onDestroy() {
        // Removing the callback makes sure it no longer intercepts back presses once the fragment
        // is destroyed.
        backCallback.remove()
        super.onDestroy()
    }
}
