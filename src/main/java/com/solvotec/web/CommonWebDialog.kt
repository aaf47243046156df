/*
 * Hosts a web page inside a dialog-style activity. init asks RouterHelper for a fragment built
 * from url and fullScreen, pads the container for the navigation bar and adds the fragment to it.
 * If the fragment is a CommonWebOperationHost, a listener is bound to it so the page can toggle
 * screen security, report success or close the dialog. The url, fullScreen and marginFlag fields
 * are read only once, in init, so they must already hold their values by then.
 */
package com.solvotec.web

import android.app.Activity
import android.view.WindowManager
import android.view.ViewGroup
import com.solvotec.commonbase.base.DefaultBasePresenter
import com.solvotec.commonbase.base.PresenterContracts
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import app.util2.FragmentHelper
import databinding.CommonWebDialogBinding
import app.helper.RouterHelper
import app.helper.SizeHelper
import edge.insets.getNavigationBarHeight
import app.state.LoadConfig
import app.state.StateViewConfig
import weboperation.CommonWebOperationHost
import listener.OperationListener as CommonWebOperationListener

class CommonWebDialog : BaseDialogActivity<DefaultBasePresenter>(), PresenterContracts.ViewContract {

    private val binding: CommonWebDialogBinding by lazy(LazyThreadSafetyMode.NONE) {
        CommonWebDialogBinding.inflate(layoutInflater)
    }

    @JvmField var url: String? = null

    @JvmField var fullScreen: Boolean = false

    @JvmField var marginFlag: Any? = null

    override fun createPresenter(): DefaultBasePresenter {
        return DefaultBasePresenter()
    }

    override fun initUiConfig(): LoadConfig {
        val config = StateViewConfig(binding.root)
        config.autoRetry = false
        return config
    }

    override fun init() {
        // With no url, init returns before anything is added, including the close button's click
        // handler.
        val url = this.url ?: return
        // If no fragment is returned, nothing is added and the close button gets no handler.
        val fragment = RouterHelper.openWebFragment(url, fullScreen) ?: return
        // The bottom padding equals the navigation bar height, so the web content ends above that
        // bar.
        binding.dialogContent.setPadding(0, 0, 0, binding.dialogContent.getNavigationBarHeight())
        FragmentHelper.addFragment(supportFragmentManager, fragment, binding.dialogContent.id)
        if (fragment is CommonWebOperationHost) {
            fragment.bindOperationListener(object : CommonWebOperationListener {
                override fun onSecurityChanged(security: Boolean) {
                    if (security) {
                        // FLAG_SECURE stops the window from being captured in screenshots or shown
                        // on non-secure displays while the page asks for security.
                        this@CommonWebDialog.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    } else {
                        this@CommonWebDialog.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                }

                override fun onResult() {
                    // RESULT_OK is set before closing so that it is the result the caller
                    // receives.
                    setResult(Activity.RESULT_OK)
                    closeDialog()

                }

                override fun finish() {
                    // Unlike onResult, this sets no result, and it closes through runOnCoroutine
                    // instead of calling closeDialog directly.
                    runOnCoroutine {
                        closeDialog()
                    }
                }

            })
        }
        binding.closeButton.setOnClickListener { closeDialog() }
        // The flag may arrive either as a Boolean or as the string "true"
        if (marginFlag is Boolean && marginFlag as Boolean == true || marginFlag is String && marginFlag as String == "true" ) {
            // Only a Boolean true or the exact string "true" gets here; values such as "TRUE" or 1
            // leave the margin unchanged.
            val params = binding.dialogContent.layoutParams as ViewGroup.MarginLayoutParams
            // The 170dp top margin is converted to pixels for the current screen density.
            params.topMargin = SizeHelper.dpToPx(170f)
            // The params are assigned back so that the new margin takes effect.
            binding.dialogContent.layoutParams = params
        }

    }
}
