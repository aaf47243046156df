/*
 * Hosts a homepage fragment, obtained from RouterHelper, inside a window-inset layout with a back
 * button that finishes the activity. tabIndex must be set before init runs, because init passes it
 * to the router. updateBackIcon lets callers swap the back drawable.
 */
package com.solvotec.user.mine

import app.binding4.WindowInsetBinding
import edge.insets.EdgeToEdgeConfig
import app.helper.RouterHelper
import app.state.StateViewConfig
import app.state.LoadConfig
import app.util2.FragmentHelper
import com.solvotec.commonbase.base.common.CommonMvpActivity
import com.solvotec.user.R
import kotlin.LazyThreadSafetyMode

class HomepageActivity : CommonMvpActivity() {
    /**
     * NONE skips synchronization, so the binding should only be touched from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        WindowInsetBinding.inflate(layoutInflater)
    }
    override fun supportRTL(): Boolean = true
    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            rootView = binding.root
            // The edge-to-edge handling is given the bottom and top inset views of this layout.
            transition = EdgeToEdgeConfig.create(binding.insetBottomView, binding.insetTopView)
        }
    }
    fun updateBackIcon(useLightIcon:Boolean){
        binding.ivBack.setImageResource(
            if(useLightIcon){
                R.drawable.ml_nav_back_light
            }else{
                R.drawable.ml_nav_back_now
            }
        )
    }
    /**
     * Exposed as a plain field for Java callers; if nobody sets it, -1 goes to the router
     * unchanged.
     */
    @JvmField
    var tabIndex : Int = -1

    override fun viewClick(viewId: Int) {
        if(viewId == R.id.ivBack){
            finish()
        }
    }

    override fun init() {
        addClick(binding.ivBack)

        // If the router returns null, nothing is added and the screen shows only the layout and
        // its back button.
        val fragment = RouterHelper.openHomepage(tabIndex, true)?: return
        FragmentHelper.addFragment(supportFragmentManager,fragment,binding.frameContainer.id)
    }
}
