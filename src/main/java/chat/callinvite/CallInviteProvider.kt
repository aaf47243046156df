/*
 * Supplies the chat session state that serves as the invite-list source.
 */
package chat.callinvite

import chat.session.ChatSessionState

interface CallInviteProvider {

    /**
     * 通话邀请列表源
     */
    fun getInviteSource(): ChatSessionState

}
