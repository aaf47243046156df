package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// The view coroutine scopes of app.common.flow under the names this package's callers import.

typealias ViewScopes = app.common.flow.ViewScopes

typealias ViewScope = app.common.flow.ViewScopes

fun CoroutineScope.startIntervalOperate(intervalDelay: Long, block: suspend () -> Unit): Job =
    app.common.flow.startIntervalOperate(this, intervalDelay, block)
