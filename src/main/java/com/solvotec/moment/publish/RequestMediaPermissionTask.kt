/*
 * Requests the media permission for the user's tier and branches on the result. Success runs the
 * callback. A permanent denial shows a cancelable dialog whose button opens the permission
 * settings screen for that type. Any other failure shows a toast.
 */
package com.solvotec.moment.publish

import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.permission.PermissionHelper
import util.getString

internal suspend fun requestMediaPermissionTask(
        isVip: Boolean,
        activity: PublishMomentActivity,
        onSuccess: () -> Unit
) {
    val permissionType = if (isVip) 30 else 29
    val result = PermissionHelper.requestPermission(activity, permissionType)
    // isNever is tested with == true, so a null value takes the toast branch.
    if (result.isSuccess) {
        onSuccess.invoke()
    } else if (result.isNever == true) {
        // permission can only be granted from the system settings now
        NoticeDialogUtil(activity).createDialog(
            CommonNoticeDialogParams(
                title = getString(2131887470),
                content = getString(if (isVip) 2131887503 else 2131887502),
                positiveText = getString(2131886843),
                onPositiveClick = {
                    PermissionHelper.openPermissionActivity(activity, permissionType)
                },
                cancelAble = true
            )
        ).show()
    } else {
        activity.showToastText(getString(2131887170))
    }
}
