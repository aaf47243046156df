/*
 * Clears the saved publish-moment draft through SpHelper and returns whatever that call returns.
 */
package com.solvotec.moment.publish

import app.helper.SpHelper

internal fun publishSuccessTask() =
    SpHelper.clearPublishMomentDraft()
