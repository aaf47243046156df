/*
 * Lets the user enable teen mode, or reach the teen-mode home when it is already on. If the mode
 * is off, init asks the presenter whether a password exists. The answer arrives in
 * showPasswordStatus, which stores it in pwdSet and shows either the set-password guide or the
 * change-password entry. Tapping the switch runs handlePasswordAction. It enables the mode when a
 * password exists, opens set-password when none exists, and queries again when no answer has
 * arrived yet.
 */
package com.solvotec.user.teen_mode

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import backpress.addBackPressedCallback
import app.api.AppMemoryCache
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.user.R
import app.binding4.ToolbarTextsBinding
import app.helper.Callback
import app.helper.RouterHelper
import app.helper.SpHelper
import res.getResString
import service.Tracker
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy
import app.util2.ActivityUtils

/*
青少年模式设置页面
 */
class TeenModeActivity : BaseActivity<TeenModePresenter>(), TeenModeContract.TeenModeView {

    private val tracker : Tracker? by lazy {
        RouterHelper.getService(Tracker :: class.java)
    }

    private val binding : ToolbarTextsBinding by lazy(LazyThreadSafetyMode.NONE){
        ToolbarTextsBinding.inflate(layoutInflater)
    }

    @JvmField
    var fromOnboarding: Boolean = false
    //是否已经设置密码了，需要根据当前的设置状态来展示布局内容
    private var pwdSet : Boolean? = null

    override fun createPresenter(): TeenModePresenter {
        return TeenModePresenter()
    }


    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            this.typePolicy = VisibilityPolicy.BlockAll
            this.animateLayout = true
        }
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is reset before the base class's onCreate runs.
        tracker?.reset()
        super.onCreate(savedInstanceState)
    }

    override fun init() {
        val spHelper = SpHelper
        binding.tvTitle.text = getResString(
            if (spHelper.isTeenMode()) R.string.teen_mode_premium_settings
            else R.string.teen_mode_premium_setup
        )
        binding.tvTeenModeSwitch.text = getResString(
            if (spHelper.isTeenMode()) R.string.my_open_permanent
            else R.string.teen_mode
        )
        binding.tvForgetPwd.isVisible = spHelper.isTeenMode()
        // Only queried while teen mode is off. When it is on, pwdSet stays null, which is harmless
        // because handlePasswordAction returns before checking it.
        if (!spHelper.isTeenMode()) {
            mPresenter.queryPasswordSet(true)
        }
        addClick(binding.tvChangePwd,binding.tvForgetPwd,binding.tvTeenModeSwitch)

        binding.toolbar.isInvisible = fromOnboarding
        // Combined with the blocked back press below, this screen is the only remaining page
        // during onboarding.
        if (fromOnboarding) {//如果是从引导页跳转过来的需要把之前的页面都关闭掉
            ActivityUtils.finishOtherActivities(TeenModeActivity :: class.java)
        }
        onBackPressedDispatcher.addBackPressedCallback {
            // Back presses are swallowed, so the user can leave only through the page's buttons.
            if (fromOnboarding) { // 当前是引导页，不允许执行返回操作
                return@addBackPressedCallback
            } else {
                finish()
            }
        }
    }


    override fun viewClick(viewId: Int) {
        when(viewId) {
            binding.tvChangePwd.id -> {//修改密码
                RouterHelper.openModifyTeenModePwd(this)
            }
            binding.tvForgetPwd.id -> {//忘记密码
                RouterHelper.openForgetTeenModePwd(this)
            }
            binding.tvTeenModeSwitch.id -> {//开关按钮的点击
                handlePasswordAction()
            }
        }
    }

    //button点击事件处理
    private fun handlePasswordAction() {
        val spHelper = SpHelper
        if (spHelper.isTeenMode()) { // 如果处于青少年模式状态，跳到青少年模式首页
            RouterHelper.openTeenMode(this@TeenModeActivity)
            return
        }
        when (pwdSet) {
            true -> { // 已设置密码 立即开启
                // The stored flag and the in-memory cache are both switched on, mirroring
                // CloseTeenModeActivity, which switches both off.
                spHelper.setTeenModeEnabled(true)
                AppMemoryCache.setInTeenMode(true)
                showToast(R.string.my_when_teen_mode_open_down)
                ActivityUtils.finishOtherActivities(TeenModeActivity :: class.java)
                RouterHelper.openHomeIndex(this@TeenModeActivity, navCallback = object : Callback {
                    override fun call() {
                        finish()
                    }
                })
            }
            false -> { // 未设置密码 设置密码按钮
                //设置密码
                RouterHelper.openSetTeenModePwd(this@TeenModeActivity)
            }
            null -> { // 未查询密码 再查询一遍
                // Passing false makes showPasswordStatus call handlePasswordAction again, so this
                // single tap completes once the answer arrives.
                mPresenter.queryPasswordSet(false)
            }
        }
    }


    //显示是否设置密码，并更改页面布局
    override fun showPasswordStatus(isSetPwd: Boolean,isInit: Boolean) {
        this@TeenModeActivity.pwdSet = isSetPwd
        // isInit true (first load) only records the status; false means a tap is waiting and is
        // replayed. The status is stored first, so the replay cannot fall into the null branch
        // again.
        if (!isInit) {
            handlePasswordAction()
        }
        // While teen mode is on, the guide and change-password views keep their layout defaults.
        if (SpHelper.isTeenMode()) return
        binding.tvSetPwdGuide.isGone = isSetPwd
        binding.tvChangePwd.isVisible = isSetPwd
    }
}
