package ext

import android.content.Context
import androidx.fragment.app.Fragment
import app.ext.isContextRtl as contextRtl
import app.ext.isFragmentRtl as fragmentRtl

// Layout-direction checks known in this package under these names; each is the app.ext one.

fun isContextRtl(context: Context): Boolean = context.contextRtl()

@JvmName("isContextRtlExt")
fun Context.isContextRtl(): Boolean = contextRtl()

fun Fragment.isFragmentRtl(): Boolean = fragmentRtl()
