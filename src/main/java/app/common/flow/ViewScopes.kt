package app.common.flow

import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.util.WeakHashMap

/**
 * One coroutine scope per view, on the main thread, cancelled when the view leaves its window; the
 * next call after that makes a fresh one.
 */
object ViewScopes {

    private val scopes = WeakHashMap<View, CoroutineScopeHolder>()

    @JvmStatic
    fun scopeOf(view: View): CoroutineScope = synchronized(scopes) {
        scopes.getOrPut(view) {
            val holder = CoroutineScopeHolder(SupervisorJob() + Dispatchers.Main.immediate)
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    synchronized(scopes) { if (scopes[v] === holder) scopes.remove(v) }
                    holder.close()
                }
            })
            holder
        }
    }

    /** The scope of the lifecycle owner that holds the view, else the view's own scope. */
    @JvmStatic
    fun lifecycleScopeOf(view: View): CoroutineScope =
        ViewTreeLifecycleOwner.get(view)?.lifecycleScope ?: scopeOf(view)
}

val View.viewScope: CoroutineScope get() = ViewScopes.scopeOf(this)

fun View.viewScope(): CoroutineScope = ViewScopes.scopeOf(this)

@JvmName("viewScopeOf")
fun viewScope(view: View): CoroutineScope = ViewScopes.scopeOf(view)

fun View.scopeOf(): CoroutineScope = ViewScopes.scopeOf(this)

fun View.flow(): CoroutineScope = ViewScopes.scopeOf(this)

val View.lifecycleScope: CoroutineScope get() = ViewScopes.lifecycleScopeOf(this)

fun lifecycleScopeOf(view: View): CoroutineScope = ViewScopes.lifecycleScopeOf(view)

/** Runs the block right away, then again after every interval, in this scope. */
fun CoroutineScope.startIntervalOperate(interval: Long, block: suspend () -> Unit): Job =
    startIntervalOperate(this, interval, block)
