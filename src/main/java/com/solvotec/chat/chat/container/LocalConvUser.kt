/*
 * Fetches the stored user record for the identity UserInfoManager currently holds.
 */
package com.solvotec.chat.chat.container

import com.solvotec.commonbase.utils.UserInfoManager
import app.storage.UserRepository

fun localConvUser() =
    UserRepository.getUser(UserInfoManager.getIdentity())
