package chat.session

import kotlinx.coroutines.flow.Flow

/**
 * The shared selection of a call invite: which users can be invited and which are checked. Each
 * invite list reads and changes it, and follows the changes other lists make.
 */
interface ChatSessionState {

    fun isSelectable(userId: String): Boolean

    fun isSelected(userId: String): Boolean

    fun setUserSelected(userId: String, selected: Boolean)

    /** Each change as (user id, checked). */
    fun getSourceFlow(): Flow<Pair<String, Boolean>>?
}
