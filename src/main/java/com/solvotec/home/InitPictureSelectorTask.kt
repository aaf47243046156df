/*
 * Waits three seconds, then initializes the picture selector's file directory map with whatever
 * activity is on top at that moment.
 */
package com.solvotec.home

import com.luck.picture.lib.utils.FileDirMap
import app.log.LogHelper
import app.util2.ActivityUtils
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class InitPictureSelectorTask {

    suspend fun run() {
        delay(3.toDuration(DurationUnit.SECONDS))
        LogHelper.info("HomePresenter", "initPictureSelector start")
        FileDirMap.init(ActivityUtils.getTopActivity())
    }
}
