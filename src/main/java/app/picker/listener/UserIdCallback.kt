/*
 * Single-method callback that receives the chosen user's id as a String.
 */
package app.picker.listener

interface UserIdCallback {
    fun onUserSelected(userId: String)
}
