package com.solvotec.room

import app.dorvarel.DorvaRelHelper
import room.RoomServiceGate

/** Closes the floating room window (and leaves its room); does nothing when none shows. */
fun RoomServiceGate.dismissWindow() {
    if (DorvaRelHelper.isShowing()) {
        DorvaRelHelper.closeFloatByOuter()
    }
}
