/*
 * Shows a switch that reflects whether permission type 4 is granted, and tapping the bottom row
 * opens that permission's screen. The switch is only re-read in onResume, so coming back from that
 * screen updates it to whatever the user chose there.
 */
package com.solvotec.user.float_window

import android.view.View
import com.solvotec.commonbase.base.common.CommonMvpActivity
import app.binding4.SwitchSettingBinding
import kotlin.LazyThreadSafetyMode
import app.permission.PermissionHelper
import app.state.LoadConfig
import app.state.StateViewConfig

class FloatWindowSettingActivity : CommonMvpActivity() {
    val binding: SwitchSettingBinding by lazy(LazyThreadSafetyMode.NONE) {
        SwitchSettingBinding.inflate(
            layoutInflater
        )
    }

    override fun init() {
        binding.lineBottom.setOnClickListener { this.onSwitchClicked(it) }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).also {
            it.animateLayout = true
        }
    }

    override fun onResume() {
        // 4 is the floating window permission type
        binding.switchBt.isChecked =
            PermissionHelper.isGrantedForType(applicationContext, 4)
        super.onResume()
    }

    override fun supportRTL(): Boolean {
        return true
    }

    /**
     * The switch state is not changed here; it is set from the actual grant status when the
     * activity resumes.
     */
    private fun onSwitchClicked(view: View) {
        PermissionHelper.openPermissionActivity(this, 4)
    }

}
