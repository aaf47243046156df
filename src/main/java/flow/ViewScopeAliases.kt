package flow

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// The view coroutine scope of app.common.flow under the names this package's callers import.

typealias ViewScopes = app.common.flow.ViewScopes

typealias ViewScope = app.common.flow.ViewScopes

val View.viewScope: CoroutineScope get() = app.common.flow.ViewScopes.scopeOf(this)

fun View.viewScope(): CoroutineScope = app.common.flow.ViewScopes.scopeOf(this)

fun scopeOf(view: View): CoroutineScope = app.common.flow.ViewScopes.scopeOf(view)

fun CoroutineScope.startIntervalOperate(intervalDelay: Long, block: suspend () -> Unit): Job =
    app.common.flow.startIntervalOperate(this, intervalDelay, block)
