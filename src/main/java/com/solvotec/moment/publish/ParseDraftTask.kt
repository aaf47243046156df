/*
 * Parses a JSON string into PublishMomentDraftInfo. Any exception thrown while parsing is logged
 * with its message and becomes a null result.
 */
package com.solvotec.moment.publish

import app.publish.PublishMomentDraftInfo
import app.log.JsonHelper
import app.log.LogHelper

internal fun parseDraftTask(requestInfo: String): PublishMomentDraftInfo? =
    try {
        JsonHelper.fromJson(requestInfo, PublishMomentDraftInfo::class.java)
    } catch (e: Exception) {
        LogHelper.e(
            "CatchUtils", "initDraftData parse draft failure error = ${e.message}"
        )
        null
    }
