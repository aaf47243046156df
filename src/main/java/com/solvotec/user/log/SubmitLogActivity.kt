/*
 * Shows a toolbar-title layout whose upload-log button asks UploadLogHelper to upload logs and
 * then shows a toast; the activity's click handling routes the button's id to uploadLog.
 */
package com.solvotec.user.log

import app.binding4.ToolbarTitleBinding
import app.log.UploadLogHelper
import app.state.StateViewConfig
import app.state.LoadConfig
import app.state.VisibilityPolicy
import com.solvotec.commonbase.base.common.CommonMvpActivity
import com.solvotec.user.R
import ext.stateTypeOf

class SubmitLogActivity : CommonMvpActivity() {
    /**
     * Inflated on first access; initUiConfig and init both read it, so whichever of them runs
     * first creates the view.
     */
    val binding: ToolbarTitleBinding by lazy {
        ToolbarTitleBinding.inflate(layoutInflater)
    }

    override fun supportRTL(): Boolean = true

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            loadingEnabled = false
            // Loading is turned off and the policy admits only the single state type that
            // stateTypeOf(5) returns.
            typePolicy = VisibilityPolicy.AllowOnly(stateTypeOf(5))
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.tvUploadLog -> {
                uploadLog()
            }
        }
    }

    fun uploadLog() {
        UploadLogHelper.uploadLog()
        // The toast shows right after the uploadLog call returns; nothing here waits for or checks
        // its result.
        showToast(getString(R.string.log_already_loading))
    }

    override fun init() {
        addClick(binding.tvUploadLog)
    }
}
