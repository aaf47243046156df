package com.solvotec.commonbase.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** The scroll container that layouts name for scrolling pages. */
class MyScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs)
