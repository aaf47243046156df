/*
 * Declares a component that starts up with a context and an executor, reports a CalcResult through
 * a callback, and has a separate data-loading entry point.
 */
package app.shared

import android.content.Context
import androidx.annotation.RestrictTo
import app.calc.CalcResult
import util.ResultCallback
import java.util.concurrent.Executor

interface Initializer {

    fun initialize(context: Context, executor: Executor, callback: ResultCallback<CalcResult>)

    fun loadData(callback: ResultCallback<CalcResult>)

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun isEnabled(): Boolean {
        return false
    }

}
