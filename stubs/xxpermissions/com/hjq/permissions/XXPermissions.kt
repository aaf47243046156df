// Stand-in for XXPermissions: answers from the permissions the system has granted; asks nothing (the system dialog is the device's).
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

class XXPermissions private constructor(private val context: Context) {
    private val permissions = ArrayList<String>()
    private var description: OnPermissionDescription? = null

    fun permission(list: List<String>): XXPermissions = apply { permissions.addAll(list) }

    fun permission(list: Array<String>): XXPermissions = apply { permissions.addAll(list) }

    fun description(description: OnPermissionDescription): XXPermissions = apply { this.description = description }

    /**
     * Unlike XXPermissions, whose request shows the system dialog for permissions not yet granted,
     * this stub asks for nothing and only reports the current grant state. onDenied always gets
     * never = false, so a permanently denied permission is not told apart.
     */
    fun request(callback: OnPermissionCallback) {
        val activity = context as? Activity
        activity?.let { description?.onRequestPermissionStart(it, permissions.toMutableList()) }
        val granted = permissions.filter { isGranted(context, it) }.toMutableList()
        val denied = permissions.filterNot { isGranted(context, it) }.toMutableList()
        activity?.let { description?.onRequestPermissionEnd(it, permissions.toMutableList()) }
        if (granted.isNotEmpty() || denied.isEmpty()) callback.onGranted(granted, denied.isEmpty())
        if (denied.isNotEmpty()) callback.onDenied(denied, false)
    }

    companion object {
        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)

        private fun isGranted(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun isGrantedPermissions(context: Context, permissions: List<String>): Boolean = permissions.all { isGranted(context, it) }

        @JvmStatic
        fun isGrantedPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all { isGranted(context, it) }

        /** Opens this app's page in the system settings. */
        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: List<String>) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
