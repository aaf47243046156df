package Rh

import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadSir

/** LoadSir's app-wide builder under its short names: b begins, a adds, h sets the default, d commits. */
class c_2 private constructor() {

    private val builder = LoadSir.Builder()

    fun a(callback: Callback): c_2 = apply { builder.addCallback(callback) }

    fun h(callback: Class<out Callback>): c_2 = apply { builder.setDefaultCallback(callback) }

    fun d() {
        default = builder.build()
    }

    companion object {
        @JvmStatic
        var default: LoadSir? = null
            private set

        @JvmStatic
        fun b(): c_2 = c_2()
    }
}
