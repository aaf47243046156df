/*
 * Shows a greeting conversation list fragment inside a dialog-style activity that the header icon
 * or the divider closes. init gets the fragment from the router, registers a listener on it when
 * it implements ListenerRegistry, and then adds it to the container. If the router returns null,
 * nothing is added and the dialog stays empty. The listener closes the dialog on onStart, and when
 * a conversation is picked it opens the room chat using this dialog's sourceId and isGroup.
 */
package com.solvotec.chat.room.conv

import app.chat.call2.C2cActionListener
import app.chat.call2.ListenerRegistry
import com.solvotec.chat.R
import com.solvotec.commonbase.base.DefaultBasePresenter
import com.solvotec.commonbase.base.PresenterContracts
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.type.ConvType
import app.binding.ItemHeaderBinding
import app.helper.RouterHelper
import marker.PageMarker
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.FragmentHelper

class RoomGreetListDialog : BaseDialogActivity<DefaultBasePresenter>(), PresenterContracts.ViewContract, PageMarker {
    /**
     * Public so that the caller can assign it before init runs. It defaults to empty and is passed
     * to the room chat unchanged.
     */
    @JvmField
    var sourceId = ""
    @JvmField
    var isGroup = false

    private val binding: ItemHeaderBinding by lazy {
        ItemHeaderBinding.inflate(layoutInflater)
    }

    override fun supportRTL() = true

    override fun createPresenter() = DefaultBasePresenter()

    override fun init() {
        binding.iconImage.setOnClickListener {
            close()
        }
        binding.divider.setOnClickListener {
            close()
        }

        val fragment = RouterHelper.openGreetConvList("room") ?: return
        // The listener is attached before the fragment is added to the container. A fragment that
        // does not implement ListenerRegistry is still shown, but picking from it triggers nothing
        // here.
        if (fragment is ListenerRegistry) {
            fragment.registerListener(object : C2cActionListener { // 注册
                override fun onStart() {
                    close()
                }

                override fun toC2c(
                    convId: String,
                    name: String,
                    avatar: String,
                    nationalFlag: String,
                    userSourceData: String?
                ) {
                    // Every picked entry is built as a C2C conversation. isGroup is passed
                    // separately to the room chat and does not change this type.
                    val convInfo = OpenConvInfo(convId, ConvType.C2C, name, avatar, nationalFlag)
                    RouterHelper.openRoomChat(this@RoomGreetListDialog, sourceId, isGroup, "房间打招呼列表", convInfo, userSourceData)
                }
            })
        }
        // The fragment is placed into the container view of the inflated header binding, which
        // initUiConfig also uses as the state view root.
        FragmentHelper.addFragment(supportFragmentManager, fragment, binding.containerLayout.id)
    }

    override fun initUiConfig(): LoadConfig {
        val stateConfig = StateViewConfig(binding.root)
        stateConfig.animateLayout = true
        return stateConfig
    }
}
