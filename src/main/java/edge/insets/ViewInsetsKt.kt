/*
 * Lets any view ask EdgeToEdgeHelper for the navigation bar height.
 */
package edge.insets

import android.view.View
import com.solvotec.commonbase.edgetoedge.EdgeToEdgeHelper

fun View.getNavigationBarHeight(): Int {
    return EdgeToEdgeHelper.getNavigationBarHeight(this)
}
