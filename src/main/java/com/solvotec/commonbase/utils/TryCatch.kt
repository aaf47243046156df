package com.solvotec.commonbase.utils

import app.log.LogHelper

/**
 * Runs block and returns its value, or null when it throws (the exception is logged).
 */
inline fun <T> tryCatch(block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    LogHelper.logError("CatchUtils", "tryCatch failure error = ${e.message}")
    null
}
