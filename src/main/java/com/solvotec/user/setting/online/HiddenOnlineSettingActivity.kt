/*
 * Screen with a single switch that hides the user's online status. Clicks and reloads go to
 * HiddenOnlineSettingPresenter, which does the network calls and then calls back setHiddenState or
 * openPage. The switch never changes on its own: its state only follows what the presenter
 * reports.
 */
package com.solvotec.user.setting.online

import com.solvotec.user.R
import app.binding4.SettingsSwitchBinding2
import app.helper.RouterHelper
import resource.getStringRes
import app.state.LoadConfig
import app.state.StateViewConfig
import com.solvotec.commonbase.base.activity.BaseActivity
import kotlin.LazyThreadSafetyMode

class HiddenOnlineSettingActivity : BaseActivity<HiddenOnlineSettingPresenter>(),
    HiddenOnlineSettingContract.View2 {

    private val binding: SettingsSwitchBinding2 by lazy(LazyThreadSafetyMode.NONE) {
        SettingsSwitchBinding2.inflate(layoutInflater)
    }

    override fun init() {
        addClick(binding.viewHiddenOnline)
        mPresenter.loadData()
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun openPage() {
        RouterHelper.openBuyVip(this, "7")
    }

    override fun initUiConfig(): LoadConfig {
        // The load and error views replace only contentLayout, so the rest of the screen stays
        // visible while loading or after an error.
        return StateViewConfig(binding.root).apply {
            animateLayout = true
            loadSirTarget = binding.contentLayout
        }
    }

    override fun createPresenter(): HiddenOnlineSettingPresenter {
        return HiddenOnlineSettingPresenter()
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.clickView -> {
                // Asks for the opposite of the switch's current state; the switch itself is only
                // updated by setHiddenState once the server accepts the change.
                mPresenter.refreshHideSwitch(!binding.switchButton.isChecked)
            }
        }
    }

    override fun onReload() {
        mPresenter.loadData()
    }


    override fun setHiddenState(hidden: Boolean) {
        binding.switchButton.isChecked = hidden
        // The title text follows the same flag, so the switch and its explanation always change
        // together.
        binding.titleText.text = getStringRes(
            if (hidden) R.string.the_service_is_enabled
            else R.string.hidden_online_help
        )
    }
}
