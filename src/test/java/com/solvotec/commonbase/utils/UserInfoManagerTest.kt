/*
 * Tests UserInfoManager's login storage through its public put and get calls, under Robolectric so
 * the persistent store has an Android context. The first test writes successive UserInfo versions
 * and reads the completion step after each one. The second test writes a token and a user, then
 * wipes the in-memory cache fields by reflection so that every read must come back from persistent
 * storage. It ends by checking that clearUserInfo empties that storage as well. Each test puts its
 * own token and user first instead of relying on whatever an earlier test left in the shared
 * object.
 */
package com.solvotec.commonbase.utils

import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager.InfoCompletion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What login stores: the token and user, how complete the profile is (which sign-up step comes next), and logout. */
@RunWith(RobolectricTestRunner::class)
class UserInfoManagerTest {

    /**
     * Sets identity, gender, nickname and avatar but leaves nationality and both language lists at
     * their defaults, which the first test reads as LACK_LANG_INFO.
     */
    private fun user() = UserInfo().apply {
        identity = "u1"
        gender = 1
        nickName = "Mia"
        headUrl = "https://example.invalid/a.png"
    }

    /** Drops the in-memory copies, as a new process would. */
    private fun forgetCache() {
        // The names must match the private fields exactly, or getDeclaredField throws
        // NoSuchFieldException. Setting each to null forces the next read to load from storage.
        for (name in listOf("userInfoCache", "localUserInfoCache", "accessTokenCache")) {
            UserInfoManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(UserInfoManager, null)
        }
    }

    @Test
    fun profileCompletionPicksTheSignUpStep() {
        UserInfoManager.putAccessToken("tok")
        UserInfoManager.putUserInfo(user())
        assertFalse(UserInfoManager.isLoggedOut)
        assertEquals(InfoCompletion.LACK_LANG_INFO, UserInfoManager.getInfoCompletion())

        UserInfoManager.putUserInfo(user().apply {
            // A nationality plus both language lists is what moves the step from LACK_LANG_INFO to
            // COMPLETE.
            nationality = 86
            learnLanguages = listOf(LanguageInfo(2, "English"))
            skilledLanguages = listOf(LanguageInfo(1, "Chinese"))
        })
        assertEquals(InfoCompletion.COMPLETE, UserInfoManager.getInfoCompletion())

        // Basic info is checked first: a user without an avatar goes back to it.
        UserInfoManager.putUserInfo(user().apply { headUrl = null; nationality = -1 })
        assertEquals(InfoCompletion.LACK_BASIC_INFO, UserInfoManager.getInfoCompletion())
    }

    @Test
    fun storedLoginSurvivesARestartUntilLogout() {
        UserInfoManager.putAccessToken("tok")
        UserInfoManager.putUserInfo(user().apply {
            learnLanguages = listOf(LanguageInfo(2, "English"))
            skilledLanguages = listOf(LanguageInfo(1, "Chinese"), LanguageInfo(3, "Thai"))
            isVip = 1
            vipExpire = 1_900_000_000
            registerTime = "1700000000"
        })
        // From here on, each assertion shows that a field survived the write to storage, including
        // the order of the two skilled languages and the VIP and register fields.
        forgetCache()

        val stored = UserInfoManager.userInfo!!
        assertEquals("u1", UserInfoManager.getIdentity())
        assertEquals("tok", UserInfoManager.getAccessToken())
        assertEquals("Mia", stored.nickName)
        assertEquals(listOf("English"), stored.learnLanguages.map { it.mainName })
        assertEquals(listOf("Chinese", "Thai"), stored.skilledLanguages.map { it.mainName })
        assertTrue(stored.isVipActive)
        assertEquals(1_900_000_000, stored.vipExpire)
        assertEquals("1700000000", stored.registerTime)

        UserInfoManager.clearUserInfo()
        // Dropping the cache again shows that logout is persisted and not only in memory; with no
        // stored user the identity reads as an empty string.
        forgetCache()
        assertTrue(UserInfoManager.isLoggedOut)
        assertEquals("", UserInfoManager.getIdentity())
    }
}
