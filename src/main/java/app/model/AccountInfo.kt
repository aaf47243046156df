/*
 * Gson-mapped account record pairing a user with an optional mutable list of third-party accounts,
 * which the methods search or prune by type.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.UserInfo

data class AccountInfo(
        @SerializedName("third_accounts")
        val thirdAccounts: MutableList<UserSummary>? = null,
        @SerializedName("user")
        val userInfo: UserInfo
) {
    val userInfoValue: UserInfo get() = userInfo


    /**
     * True only when userInfo.mobile is non-null and non-empty.
     */
    fun hasNickname(): Boolean {
        return !userInfo.mobile.isNullOrEmpty()
    }

    fun hasThirdAccountOfType(type: Int): Boolean {
        thirdAccounts?.forEach {
            if (it.type == type) {
                return true
            }
        }
        return false
    }

    /**
     * Removes every matching entry in place through the iterator; a null list is left alone.
     */
    fun removeAccountsByType(type: Int) {
        val accounts = thirdAccounts
        if (accounts != null && accounts.size > 0) {
            val iter = accounts.iterator()
            while (iter.hasNext()) {
                if (iter.next().type == type) {
                    iter.remove()
                }
            }
        }
    }

    /**
     * Returns the first match's name, else null, including when the list is null.
     */
    fun getAccountNameByType(accountType: Int): String? {
        thirdAccounts?.forEach {
            if (it.type == accountType) {
                return it.name
            }
        }
        return null
    }
}
