/*
 * Callback contract for taps on a gift notice or on a scheme string.
 */
package app.room.manage

import app.room.broadcast.NoticeState

interface GiftActionListener {
    fun onGiftClick(gift: NoticeState.GiftState)
    fun onSchemeClick(scheme: String)
}
