package insets

import android.view.View
import edge.insets.getNavigationBarHeight as navigationBarHeightOf

// The navigation bar height of edge.insets under the names this package's callers import.

@get:JvmName("navigationBarHeightValue")
val View.navigationBarHeight: Int get() = navigationBarHeightOf()
