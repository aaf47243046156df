/*
 * Shows the forgotten-password screen for teen mode: the toolbar layout is inflated lazily and
 * handed to the state view with the BlockAll policy, and init adds no behaviour.
 */
package com.solvotec.user.teen_mode

import com.solvotec.commonbase.base.common.CommonMvpActivity
import app.binding4.ToolbarTextBinding
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy

/**
 * 忘记青少年模式密码界面
 */
class ForgetTeenModePwdActivity : CommonMvpActivity() {

    private val binding : ToolbarTextBinding by lazy(LazyThreadSafetyMode.NONE){
        ToolbarTextBinding.inflate(layoutInflater)
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            this.typePolicy = VisibilityPolicy.BlockAll
            this.animateLayout = true
        }
    }

    override fun init() {

    }

    override fun supportRTL(): Boolean {
        return true
    }
}
