// Stand-in for LoadSir's hook that edits a state view before it shows.
package com.kingja.loadsir.core

import android.content.Context
import android.view.View

fun interface Transport {
    fun order(context: Context, view: View)
}
