/*
 * Shows a web page in a transparent activity by asking RouterHelper for a transparent web fragment
 * for url and adding it to the fl_container view. All the work happens in init: if url is null or
 * no fragment comes back, nothing is added and the activity stays empty. When the fragment is a
 * CommonWebOperationHost, its callbacks reach back into this activity to switch screen capture
 * protection, return RESULT_OK, or close.
 */
package com.solvotec.web

import android.app.Activity
import android.view.WindowManager
import com.solvotec.commonbase.base.DefaultBasePresenter
import com.solvotec.commonbase.base.PresenterContracts
import com.solvotec.commonbase.base.activity.BaseActivity
import databinding.TransparentWebBinding
import app.helper.RouterHelper
import edge.insets.EdgeToEdgeConfig
import weboperation.CommonWebOperationHost
import listener.OperationListener
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.FragmentHelper

class CommonTransparentWebActivity : BaseActivity<DefaultBasePresenter>(), PresenterContracts.ViewContract {

    /**
     * A null value leaves the container empty, because init loads nothing without it.
     */
    @JvmField
    var url: String? = null

    /**
     * Inflated on first access without locking, so it must only be touched from one thread;
     * initUiConfig hands its root to the base class.
     */
    private val binding: TransparentWebBinding by lazy(LazyThreadSafetyMode.NONE) {
        TransparentWebBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DefaultBasePresenter {
        return DefaultBasePresenter()
    }

    override fun init() {
        url?.let {
            val transparentWebFragment = RouterHelper.openWebFragment(it, isTransparent = true)
            transparentWebFragment?.also {
                FragmentHelper.addFragment(supportFragmentManager, transparentWebFragment, R.id.fl_container)
                // Security, result and close callbacks are wired only when the fragment implements
                // CommonWebOperationHost.
                if (transparentWebFragment is CommonWebOperationHost) {
                    transparentWebFragment.bindOperationListener(object : OperationListener {
                        override fun onSecurityChanged(security: Boolean) {
                            // FLAG_SECURE keeps this window out of screenshots and non-secure
                            // displays while the page asks for protection.
                            if (security) {
                                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                            } else {
                                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                            }
                        }

                        override fun onResult() {
                            // The result is set before finishing so that the caller receives
                            // RESULT_OK.
                            setResult(Activity.RESULT_OK)
                            this@CommonTransparentWebActivity.finish()
                        }

                        override fun finish() {
                            // Unlike onResult, this close request goes through runOnCoroutine
                            // before finish is called.
                            runOnCoroutine {
                                this@CommonTransparentWebActivity.finish()
                            }
                        }
                    })
                }
            }
        }

    }


    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            this.rootView = binding.root
            this.transition = EdgeToEdgeConfig.createWithInsets()
            this.swipeEnabled = false
            this.autoRetry = false
        }
    }

}
