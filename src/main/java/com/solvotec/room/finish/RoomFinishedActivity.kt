/*
 * Hosts the room-finished screen. It checks the room id it was given and clears the current room
 * state when that room is the one that ended. It then mounts RoomFinishedFragment in the container
 * frame, passing on roomId and needFinish. Both public JvmFields are read when init runs.
 */
package com.solvotec.room.finish

import com.solvotec.commonbase.base.common.CommonMvpActivity
import com.solvotec.room.R
import app.binding5.FrameContainerBinding
import edge.insets.EdgeToEdgeConfig
import app.dorvarel.DorvaRelHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.FragmentHelper
import app.util2.KeyboardHelper
import app.room.video.RoomHelper

class RoomFinishedActivity : CommonMvpActivity() {
    @JvmField
    var roomId: String? = null

    @JvmField
    var needFinish: Boolean = false

    private val binding: FrameContainerBinding by lazy(LazyThreadSafetyMode.NONE) {
        FrameContainerBinding.inflate(layoutInflater)
    }

    override fun init() {
        KeyboardHelper.hideKeyboard(this)
        val finishedRoomId = roomId
        // Without a room id there is nothing to show, so the activity closes before it touches
        // room state or adds the fragment.
        if (finishedRoomId.isNullOrEmpty()) {
            finish()
            return
        }

        // Shared room info and the floating window are cleared only when the ended room is the one
        // currently held, so a finished page for another room leaves the active room alone.
        if (RoomHelper.getRoomId() == finishedRoomId) {
            RoomHelper.resetRoomInfo()
            DorvaRelHelper.closeFloat()
        }
        val fragment = RoomFinishedFragment.newInstance(finishedRoomId, needFinish)
        FragmentHelper.addFragmentWithBackStack(
            supportFragmentManager,
            fragment,
            binding.frame.id,
            false
        )
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            rootView = binding.root
            emptyEnabled = false
            transition = EdgeToEdgeConfig.createWithInsets().apply {
                lightNavigationBarIcon = true
                lightStatusBarIcon = true
            }
        }
    }

    override fun supportRTL() = true
}
