package Qh

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback

/** A LoadSir state view known by its short member names. */
abstract class a_2 : Callback() {
    abstract fun j(): Int
    open fun n(context: Context?, view: View?) {}
    open fun k() {}

    override fun getLayoutId(): Int = j()
    override fun bindView(context: Context?, view: View?) = n(context, view)
    override fun onRelease() = k()
}
