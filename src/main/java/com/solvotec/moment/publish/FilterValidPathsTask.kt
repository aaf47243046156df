/*
 * Returns the paths FileHelper.isFile accepts, in input order; empty input gives empty.
 */
package com.solvotec.moment.publish

import app.log.FileHelper

internal fun filterValidPathsTask(requestInfo: List<String>): List<String> =
    requestInfo.filter {
        FileHelper.isFile(it)
    }
