/*
 * Tests a video path string with FileHelper.isFile and returns that result unchanged.
 */
package com.solvotec.moment.publish

import app.log.FileHelper

internal fun videoPathValidityCheck(requestInfo: String) =
    FileHelper.isFile(requestInfo)
