/*
 * Tries to join an IM group and, on failure, waits one second, bumps the shared retry counter and
 * calls joinImGroup again.
 */
package com.solvotec.room.core

import com.solvotec.im.manager.ImManager
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

internal suspend fun RoomCorePresenter.joinImGroupCoroutine(groupId: String) {
    val ret = ImManager.sJoinGroup(groupId)
    if (ret.isSuccess()) {
        return
    }
    // Once the counter exceeds 3, a failed join is dropped without any further attempt.
    if (mJoinImGroupRetryCount > 3) {
        return
    }
    // Wait a second before the next attempt
    delay(1000.milliseconds)
    mJoinImGroupRetryCount++
    joinImGroup(groupId)
}
