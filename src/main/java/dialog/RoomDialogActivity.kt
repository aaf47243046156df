package dialog

/** Any activity shown as a dialog over the room (BaseDialogActivity, whatever its presenter). */
typealias RoomDialogActivity = com.solvotec.commonbase.base.activity.BaseDialogActivity<*>
