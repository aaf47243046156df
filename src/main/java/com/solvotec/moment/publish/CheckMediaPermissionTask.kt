/*
 * Runs the callback at once if the media permission for the user's tier is already held. Otherwise
 * it shows a cancelable notice dialog. The dialog's positive button goes through
 * requestPermissionListener, which hands the same arguments to the activity's
 * secureCheckMediaPermission. A cancelled dialog never runs the callback.
 */
package com.solvotec.moment.publish

import com.solvotec.media.picker.MediaPickerHelper
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import util.getString

internal suspend fun checkMediaPermissionTask(isVip: Boolean,
                                  activity: PublishMomentActivity,
                                  onSuccess: () -> Unit) {
    // VIP users check permission type 30 and others check 29. The same type also chooses the
    // dialog's content text.
    val permissionType = if (isVip) 30 else 29
    // if permission is granted, do follow.
    if (MediaPickerHelper.checkPermission(activity, permissionType)) {
        onSuccess.invoke()
        return
    }

    NoticeDialogUtil(activity).createDialog(
        CommonNoticeDialogParams(
            title = getString(2131887470),
            content = getString(if (permissionType == 30) 2131887503 else 2131887502),
            positiveText = getString(2131886588),
            negativeText = getString(2131886419),
            onPositiveClick = {
                requestPermissionListener(isVip, activity, onSuccess)
            },
            cancelAble = true
        )
    ).show()
}

internal fun requestPermissionListener(
        isVip: Boolean,
        activity: PublishMomentActivity,
        onSuccess: () -> Unit
) {
    activity.secureCheckMediaPermission(isVip, onSuccess)
}
