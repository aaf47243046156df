/*
 * Tests a draft path string with FileHelper.isFile and returns that result unchanged.
 */
package com.solvotec.moment.publish

import app.log.FileHelper

internal fun draftPathValidityCheck(requestInfo: String) =
    FileHelper.isFile(requestInfo)
