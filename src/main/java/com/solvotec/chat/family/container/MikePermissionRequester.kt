/*
 * Function object that asks the fragment to request microphone permission when invoked.
 */
package com.solvotec.chat.family.container

// 申请录音的权限
class MikePermissionRequester (
    private val receiver: FamilyChatContainerFragment
) : () -> Unit {
    override fun invoke() {
        receiver.requestMikePermission()
    }
}
