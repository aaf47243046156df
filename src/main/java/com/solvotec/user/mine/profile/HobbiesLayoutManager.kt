/*
 * Lays hobby items out in rows that wrap onto a new line when full, and lets the list scroll only
 * vertically.
 */
package com.solvotec.user.mine.profile

import android.content.Context
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class HobbiesLayoutManager(
    context: Context?
) : FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
    override fun canScrollHorizontally(): Boolean = false
    override fun canScrollVertically(): Boolean = true
}
