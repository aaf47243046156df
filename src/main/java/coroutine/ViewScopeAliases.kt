package coroutine

import android.view.View
import app.common.flow.ViewScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// The view coroutine scope of app.common.flow under the names this package's callers import.

val View.viewScope: CoroutineScope get() = ViewScopes.scopeOf(this)

fun View.viewScope(): CoroutineScope = ViewScopes.scopeOf(this)

fun CoroutineScope.startIntervalOperate(interval: Long, block: suspend () -> Unit): Job =
    app.common.flow.startIntervalOperate(this, interval, block)
