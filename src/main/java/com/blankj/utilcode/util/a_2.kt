package com.blankj.utilcode.util

import android.content.Context

/** utilcode's ActivityUtils under its short name, with the members the app calls. */
object a_2 {
    @JvmStatic fun S(context: Context?): Boolean = ActivityUtils.isActivityAlive(context)
}
