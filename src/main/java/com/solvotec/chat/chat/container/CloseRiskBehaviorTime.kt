/*
 * Returns how many timed records are stored for the conversation id.
 */
package com.solvotec.chat.chat.container

import app.storage.TimedRecordStore

fun closeRiskBehaviorTime(convId: String): Int = TimedRecordStore.getRecordCount(convId)
