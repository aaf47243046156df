// Stand-in for LoadSir (not served): builds a LoadService that wraps a view with state views.
package com.kingja.loadsir.core

import android.view.View
import com.kingja.loadsir.callback.Callback

class LoadSir private constructor(private val builder: Builder) {

    class Builder {
        internal val callbacks = ArrayList<Callback>()
        internal var defaultCallback: Class<out Callback>? = null

        fun addCallback(callback: Callback): Builder = apply { callbacks.add(callback) }
        fun setDefaultCallback(callback: Class<out Callback>): Builder = apply { defaultCallback = callback }
        fun build(): LoadSir = LoadSir(this)

        /** Makes this builder's LoadSir the app-wide one. */
        fun commit() {
            default = LoadSir(this)
        }
    }

    fun register(target: View, onReload: Callback.OnReloadListener? = null): LoadService<Any> =
        LoadService(target, builder.callbacks.toList(), builder.defaultCallback, onReload)

    companion object {
        @Volatile
        private var default: LoadSir? = null

        @JvmStatic
        fun beginBuilder(): Builder = Builder()
    }
}
