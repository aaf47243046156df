/*
 * Declares a conversation-change listener with a nullable id, plus enabled, visible and selected
 * queries.
 */
package app.version.callback

interface ConversationCallback {
    fun onConversationChanged(convId: String?)
    fun isEnabled(): Boolean
    fun isVisible(): Boolean
    fun isSelected(): Boolean
}
