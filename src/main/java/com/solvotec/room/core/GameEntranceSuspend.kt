/*
 * Feeds every network connectivity change to a new NetworkStatusCollector, which may refresh the
 * lottery entrance.
 */
package com.solvotec.room.core

import app.api.AppConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest

/**
 * 游戏入口更新
 */
class GameEntranceSuspend(
    private val skipFirst: Ref.BooleanRef,
    private val presenter: RoomCorePresenter,
) {
    suspend operator fun invoke() {
        // collectLatest cancels a handler that is still running when a newer status arrives.
        AppConfig.networkConnected.collectLatest { NetworkStatusCollector(skipFirst, presenter)(it) }
    }
}
