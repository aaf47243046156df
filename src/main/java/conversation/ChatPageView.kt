package conversation

import app.model.GroupInfo
import com.solvotec.commonbase.entity.UserInfo

/** The page that hosts a chat container: what the container tells it. Each does nothing by default. */
interface ChatPageView {
    fun finishChat() {}

    fun refreshC2cUserInfo(user: UserInfo) {}

    fun refreshGroupInfo(group: GroupInfo) {}

    fun refreshUserCurrentRoom(roomId: String?) {}

    fun updateConvRiskBehaviorTip(show: Boolean) {}
}
