/*
 * Classifies activities for ActivityFilter. isRoomActivity accepts either Flutter container
 * activity, while containsRoomActivity returns true only when the list holds a
 * FlutterTranslateContainerActivity.
 */
package app.flutter

import android.app.Activity
import app.config3.ActivityFilter
import com.solvotec.flutter_container.FlutterContainerActivity
import com.solvotec.flutter_container.FlutterTranslateContainerActivity
import register.AutoRegister

@AutoRegister
class FlutterExportServiceImpl : ActivityFilter {
    override fun isRoomActivity(activity: Activity): Boolean {
        return activity is FlutterTranslateContainerActivity || activity is FlutterContainerActivity
    }

    override fun containsRoomActivity(activities: List<Activity>): Boolean {
        if (activities.isEmpty()) return false
        for (activity in activities) {
            if (activity is FlutterTranslateContainerActivity) {
                return true
            }
        }
        return false
    }

}
