// Stand-in for XXPermissions: told which of the asked permissions are granted or denied.
package com.hjq.permissions

interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>, all: Boolean)
    fun onDenied(permissions: MutableList<String>, never: Boolean) {}
}
