/*
 * Hosts a greeting conversation list fragment, obtained from the router, inside a
 * toolbar-and-frame layout. During init, the toolbar's more icon is wired to an explanatory
 * dialog. The fragment is fetched and, if it accepts listeners, given one before being added to
 * the content frame. The listener closes this activity when the fragment reports onStart and opens
 * a one-to-one chat when the fragment asks for one.
 */
package com.solvotec.chat.conv.greet

import android.view.Gravity
import app.binding.ToolbarFrameBinding
import app.chat.call2.C2cActionListener
import app.chat.call2.ListenerRegistry
import com.solvotec.chat.R
import com.solvotec.commonbase.base.common.CommonMvpActivity
import app.dialog.CommonDialog
import app.helper.RouterHelper
import edge.insets.EdgeToEdgeConfig
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.FragmentHelper
import util.resString

class GreetConvListActivity : CommonMvpActivity() {
    /**
     * Inflated on first access and shared by init and initUiConfig, so both work on the same view
     * tree.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarFrameBinding.inflate(layoutInflater)
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun init() {
        binding.toolbar.setMoreIcClickListener { showMoreMenu() }
        // A null fragment ends init early: the toolbar click is already wired, but the content
        // frame stays empty.
        val greetFra = RouterHelper.openGreetConvList("home") ?: return
        // The listener is registered before the fragment is added, so it is already in place when
        // the fragment starts.
        if (greetFra is ListenerRegistry) {
            greetFra.registerListener(object : C2cActionListener {
                override fun onStart() {
                    finish()
                }

                override fun toC2c(
                        convId: String,
                        name: String,
                        avatar: String,
                        nationalFlag: String,
                        userSourceData: String?
                ) {
                    // A fixed source label naming this greeting list is passed along with the chat
                    // details.
                    RouterHelper.openC2CChat(this@GreetConvListActivity, convId, name, avatar, nationalFlag, "打招呼会话列表", userSourceData = userSourceData)
                }
            })
        }
        FragmentHelper.addFragment(supportFragmentManager, greetFra, binding.contentFrame.id)
    }

    private fun showMoreMenu() {
        CommonDialog.Builder(this)
                .setTitle(resString(R.string.sayhi_greet_notice_title))
                .setContent(resString(R.string.sayhi_greet_notice_content))
                .setContentGravity(Gravity.START)
                .setPositiveText(resString(R.string.gotit))
                .create()
                .show()
    }

    override fun initUiConfig(): LoadConfig {
        // The state view wraps the binding's root and applies an inset-aware transition.
        val config = StateViewConfig(binding.root).apply {
            animateLayout = true
            transition = EdgeToEdgeConfig.createWithInsets()
        }
        return config
    }
}
