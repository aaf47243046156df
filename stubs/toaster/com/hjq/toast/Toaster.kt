// Stand-in for the Toaster library (not served): shows Android toasts drawn with the set style.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.hjq.toast.style.IToastStyle
import com.hjq.toast.style.WhiteToastStyle

object Toaster {
    private var app: Application? = null
    private var style: IToastStyle = WhiteToastStyle()
    private var current: Toast? = null
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun isInit(): Boolean = app != null

    @JvmStatic
    fun setStyle(s: IToastStyle) {
        style = s
    }

    @JvmStatic
    fun cancel() {
        main.post { current?.cancel(); current = null }
    }

    @JvmStatic
    fun showShort(text: CharSequence?) = show(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(text: CharSequence?) = show(text, Toast.LENGTH_LONG)

    private fun show(text: CharSequence?, duration: Int) {
        // Before init, this stub drops the text without a word, whereas Toaster itself throws
        // IllegalStateException when it has not been initialized.
        val context = app ?: return
        if (text.isNullOrEmpty()) return
        main.post {
            current?.cancel()
            val view = TextView(context).apply {
                this.text = text
                setTextColor(style.getTextColor(context))
                background = style.getBackgroundDrawable(context)
                val h = style.getHorizontalPadding(context)
                val v = style.getVerticalPadding(context)
                setPadding(h, v, h, v)
            }
            current = Toast(context).apply {
                @Suppress("DEPRECATION")
                this.view = view
                this.duration = duration
                setGravity(style.getGravity(), style.getXOffset(), style.getYOffset())
                show()
            }
        }
    }
}
