/*
 * Hides a RoomVideoView's speaking animation when it ends, so showSpeakingAnim can start it again.
 */
package com.solvotec.room.weight

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideSpeakingAnimListener(private val view: RoomVideoView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.mBinding.lavSpeaking.visibility = View.GONE
    }
}
