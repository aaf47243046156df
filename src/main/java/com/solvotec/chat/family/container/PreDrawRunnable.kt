/*
 * Runnable that sets up the fragment's panel switch helper when run.
 */
package com.solvotec.chat.family.container

import android.view.View

// 在窗口准备绘制之前执行 这是在View生命周期中的回调时机
class PreDrawRunnable(
    private val view: View?,
    private val fragment: FamilyChatContainerFragment,
) : Runnable {
    override fun run() {
        fragment.initPanelSwitchHelper()
    }
}
