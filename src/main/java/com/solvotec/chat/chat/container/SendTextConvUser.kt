/*
 * Looks up a stored user, using the conversation id as the user key.
 */
package com.solvotec.chat.chat.container

import app.storage.UserRepository

fun sendTextConvUser(convId: String) = UserRepository.getUser(convId)
