package com.solvotec.moment.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Used by the moment list so onScrolled never reports horizontal movement.
 */
internal class MomentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollHorizontally(): Boolean = false
}
