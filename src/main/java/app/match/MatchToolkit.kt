/*
 * Gives the overlay manager the match screen's context, lifecycle, list adapter and RecyclerView.
 */
package app.match

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

interface MatchToolkit {
    val context: Context?
    val lifecycleOwner: LifecycleOwner
    val adapter: MatchAdapter
    val recyclerView: RecyclerView
}
