/*
 * Shows the room's conversation list in a dialog-style activity and turns list actions into
 * navigation. init adds the list fragment from the router. If that fragment implements
 * ListenerRegistry, init registers one listener whose callbacks open the greet list, a room chat
 * or a community chat. sourceTag and showFriendsOnly are passed on to the greet list and room chat
 * screens. A tap on the divider closes the dialog.
 */
package com.solvotec.chat.room.conv

import com.solvotec.chat.R
import com.solvotec.commonbase.base.DefaultBasePresenter
import com.solvotec.commonbase.base.PresenterContracts
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import com.solvotec.commonbase.base.activity.binding
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.type.ConvType
import app.chat.call2.C2cActionListener
import app.chat.call2.ListenerRegistry
import app.binding.WindowInsetBinding
import app.helper.RouterHelper
import page.PageView
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.FragmentHelper

/**
 * 房间-C2C聊天列表
 */
class RoomConvListDialog : BaseDialogActivity<DefaultBasePresenter>(), PresenterContracts.ViewContract, PageView {

    /**
     * Forwarded unchanged to the greet list and to every room chat opened from this list.
     */
    @JvmField
    var sourceTag: String = ""

    @JvmField
    var showFriendsOnly: Boolean = false

    private val binding: WindowInsetBinding by binding(WindowInsetBinding::inflate)

    override fun createPresenter(): DefaultBasePresenter = DefaultBasePresenter()

    override fun init() {
        // 点击外部消失
        binding.divider.setOnClickListener { closeDialog() }

        // 显示会话列表
        val fragment = RouterHelper.openConvListFragment(true) ?: return
        // Reached only when the router returned a fragment; otherwise init stopped before adding
        // anything or registering a listener.
        FragmentHelper.addFragment(supportFragmentManager, fragment, binding.frameLayout.id)

        // Fragments that do not implement ListenerRegistry are still shown, but their actions are
        // not routed by this dialog.
        if (fragment is ListenerRegistry) {
            fragment.registerListener(object : C2cActionListener {
                override fun onStop() {
                    RouterHelper.openGreetList(this@RoomConvListDialog, sourceTag, showFriendsOnly)
                }

                override fun toC2c(
                    convId: String,
                    name: String,
                    avatar: String,
                    nationalFlag: String,
                    sourceData: String?
                ) {
                    // A C2C chat is opened with the name, avatar and flag taken from the list
                    // item, plus its sourceData.
                    val info = OpenConvInfo(
                        convId,
                        ConvType.C2C,
                        name,
                        avatar,
                        nationalFlag
                    )
                    RouterHelper.openRoomChat(this@RoomConvListDialog, sourceTag, showFriendsOnly, "房间会话列表", info, sourceData)
                }

                override fun onConvNameChanged(convId: String, name: String) {
                    // Opens the conversation as a group room chat, with the changed name and no
                    // sourceData.
                    val info = OpenConvInfo(
                        convId,
                        ConvType.Group,
                        name
                    )
                    RouterHelper.openRoomChat(this@RoomConvListDialog, sourceTag, showFriendsOnly, "房间会话列表", info, null)
                }

                override fun onUserNameChanged(convId: String , name: String ) {
                    var curBindName = name
                    // An empty name falls back to the id, so ("c1", "") opens the community chat
                    // titled "c1".
                    if (curBindName.isEmpty()) {
                        curBindName = convId
                    }
                    val info = OpenConvInfo(convId, ConvType.Community, curBindName)

                    RouterHelper.openCommunityChat(this@RoomConvListDialog, info.convId, info.convName, "房间会话列表", 2)
                }
            })
        }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply { animateLayout = true }
    }

    override fun supportRTL(): Boolean {
        return true
    }
}
