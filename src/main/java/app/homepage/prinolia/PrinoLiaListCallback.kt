/*
 * Both members have defaults, so implementers may override neither; giftStates defaults to null.
 */
package app.homepage.prinolia

import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState

interface PrinoLiaListCallback {
    fun onEditModeChanged(inEdit: Boolean) {}
    val giftStates: List<PrinoLiaNormalGiftState>? get() = null
}
