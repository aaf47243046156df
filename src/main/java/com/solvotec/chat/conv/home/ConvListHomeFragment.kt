/*
 * Shows the main conversation list by embedding a router-supplied list fragment in its own layout.
 * That fragment's callbacks are wired to open one-to-one, community, group and greeting screens. A
 * create-chat button, hidden in teen mode, asks the presenter to check group-creation permission,
 * and the presenter calls onCreateGroupAllowed to open member selection. Page visibility and visit
 * duration are reported across resume and pause. On Android 13 and later, the notification
 * permission is requested at view setup.
 */
package com.solvotec.chat.conv.home

import ui.dialog.launch

import android.os.Build
import androidx.core.view.isVisible
import app.binding.InsetOverlayBinding
import app.chat.call2.C2cActionListener
import app.chat.call2.ListenerRegistry
import com.solvotec.chat.R
import com.solvotec.commonbase.base.fragment.BaseFragment
import app.event.TabSelection
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionHelper
import ui.dialog.FraConfig
import app.util2.FragmentHelper
import app.log.LogHelper

class ConvListHomeFragment : BaseFragment<ConvListHomePresenter>(), ConvListHomeContract.ConvListHomeView {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        InsetOverlayBinding.inflate(layoutInflater)
    }
    /**
     * Set on resume and consumed on pause; null means no duration is pending, so a pause without a
     * matching resume reports nothing.
     */
    private var resumeTimestamp: Long? = null

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        // Event bus registration is what lets toTopAndRefresh receive TabSelection events.
        fraConfig.useEventBus = true
    }

    override fun createPresenter(): ConvListHomePresenter {
        return ConvListHomePresenter()
    }

    override fun initView() {
        LogHelper.logInfo("ConvListHomeFragment", "initView")
        binding.ivCreateChat.isVisible = !SpHelper.isTeenMode()
        attachListFragment()
        addClick(binding.ivCreateChat)
        checkPostNotificationPermission()
    }

    override fun onResume() {
        resumeTimestamp = System.currentTimeMillis()
        super.onResume()
        EventReporter.reportPageState("会话列表页", true)
        EventReporter.reportPageShow("message_list_show")
    }

    override fun onPause() {
        super.onPause()
        EventReporter.reportPageState("会话列表页", false)
        resumeTimestamp?.let {
            // For example, resuming at 10000 ms and pausing at 13500 ms reports 3500 ms, then
            // clears the timestamp.
            EventReporter.reportPageDuration("message_list_pause", System.currentTimeMillis() - it)
            resumeTimestamp = null
        }
    }

    override fun viewClick(viewId: Int) {
        // Only a click whose id is imageOne starts the permission check; any other id is ignored.
        if (viewId == R.id.imageOne) {
            mPresenter.checkCreateGroupPower()
        }
    }

    override fun onCreateGroupAllowed() {
        RouterHelper.openChatMemberChoose(activity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toTopAndRefresh(event: TabSelection) {
        val tab = event.tab
    }

    private fun checkPostNotificationPermission() {
        // Before Android 13 (TIRAMISU), the check and request are skipped entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }
        launch {
            // The permission is requested only when the check reports it is not granted.
            if (!PermissionHelper.checkGranted(context, 1)) {
                PermissionHelper.requestPermission(context, 1)
            }
        }
    }

    private fun attachListFragment() {
        val fra = RouterHelper.openConvListFragment()
        // If the router returns null, no fragment is attached and no callbacks are wired.
        fra?.let {
            // The fragment is added through the child fragment manager, so its lifecycle follows
            // this fragment's.
            FragmentHelper.addFragment(childFragmentManager, it, binding.frameLayout.id)
            if (it is ListenerRegistry) {
                it.registerListener(object : C2cActionListener {
                    override fun toC2c(convId: String, name: String, avatar: String, nationalFlag: String, userSourceData: String?) {
                        RouterHelper.openC2CChat(context, convId, name, avatar, nationalFlag, "会话列表", userSourceData = userSourceData)
                    }

                    override fun toCommunity(convId: String, name: String) {
                        RouterHelper.openCommunityChat(context, convId, name, "会话列表", 2)
                    }

                    // The list fragment's onStop callback navigates to the greeting conversation
                    // list page.
                    override fun onStop() {
                        RouterHelper.openGreetConvListPage(context)
                    }

                    // A conversation name change opens the group chat with the given id and name.
                    override fun onConvNameChanged(convId: String, name: String) {
                        RouterHelper.openGroupChat(context, convId, name, "会话列表")
                    }
                })
            }
        }
    }
}
