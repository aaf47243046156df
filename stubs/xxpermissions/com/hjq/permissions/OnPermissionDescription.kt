// Stand-in for XXPermissions: shows why permissions are asked while a request runs.
package com.hjq.permissions

import android.app.Activity

interface OnPermissionDescription {
    fun onRequestPermissionStart(activity: Activity, requestPermissions: MutableList<String>)
    fun onRequestPermissionEnd(activity: Activity, requestPermissions: MutableList<String>)
}
