/*
 * Keeps the latest room info and turns it into a CaldeRiaState for CaldeRiaManage. A null room
 * info only clears the stored value. Otherwise the presenter reads the game config, member list
 * and current user, works out whether the apply button shows, and calls renderState synchronously.
 */
package calderia

import com.solvotec.commonbase.base.BasicPresenter
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember

class CaldeRiaPresenter(private val manage: CaldeRiaManage):BasicPresenter() {

    private var roomInfo: RoomInfo? = null

    fun isSelfGameOpen():Boolean{
        // No stored room info counts as closed.
        return roomInfo?.statusCode?:false
    }

    fun updateRoomInfo(roomInfo: RoomInfo?){
        this.roomInfo = roomInfo
        if (roomInfo == null) return
        val userInfo = roomInfo.user
        val miniGameJoinConfig = roomInfo.miniGameJoinConfig
        // Missing config gives empty strings for background and URL.
        val background = miniGameJoinConfig?.backgroundValue ?: ""
        val miniGameUrl = miniGameJoinConfig?.cocosH5UrlValue ?: ""
        val voiceInteractList = roomInfo.voiceInteractList?:emptyList()
        val applyingMember: RoomMember? = userInfo
        val applyEnabled = roomInfo.isInteractApplyEnabled
        var supportShowApply = false
        // Apply shows only when interact apply is disabled and the user's interaction status is
        // not three: enabled gives false, disabled with status three gives false, disabled
        // otherwise gives true.
        if (!applyEnabled){
            supportShowApply = true
            if (userInfo?.isInteractionStatusThree() == true){
                // 不可互动
                supportShowApply = false
            }
        }
        val interactState = CaldeRiaInteractState(
            members = voiceInteractList,
            supportShowApply = supportShowApply,
            applyingMember = applyingMember
        )
        val state = CaldeRiaState(
            background = background,
            miniGameUrl = miniGameUrl,
            interactState = interactState
        )
        manage.renderState(state)

    }
}
