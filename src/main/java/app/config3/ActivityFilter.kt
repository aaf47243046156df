/*
 * Declares room-activity checks for one Activity and for a list.
 */
package app.config3

import android.app.Activity

interface ActivityFilter {
    fun containsRoomActivity(activities: List<Activity>): Boolean

    fun isRoomActivity(activity: Activity): Boolean
}
