/*
 * Keeps the chosen users as an observable, insertion-ordered map keyed by userId. Each change
 * copies the current map, edits the copy and assigns it. A map with contents equal to the current
 * one is not emitted again, so removing an absent id notifies no one.
 */
package app.chat.chosen

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ChosenUsersViewModel : ViewModel() {

    @JvmField
    val users: MutableStateFlow<LinkedHashMap<String, ChatChosenConvUserInfo>> =
        MutableStateFlow(linkedMapOf())

    fun addUser(user: ChatChosenConvUserInfo?) {
        if (user == null) return
        val temp = linkedMapOf<String, ChatChosenConvUserInfo>()
        temp.putAll(users.value)
        // Re-adding an existing userId replaces its entry but keeps its original position in the
        // order.
        temp[user.userId] = user
        users.value = temp
    }

    fun removeUser(userId: String?) {
        if (userId == null) return
        val temp = linkedMapOf<String, ChatChosenConvUserInfo>()
        temp.putAll(users.value)
        temp.remove(userId)
        users.value = temp
    }

    fun getUsers() = users

}
