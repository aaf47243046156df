/*
 * Holds the texts, lifecycle flag and callback for a reward-ad dialog, read only through getters
 * because every property is private.
 */
package ad.dialog

data class CommonRewardAdDialogParam(
    private val title: String,
    private val content: String,
    private val clickBtn: String,
    private val privilegeDesc: String,
    private val manageActivityLifecycle: Boolean = true,
    private val callback: DialogCallback
) {

    fun getCallbackListener(): DialogCallback {
        return callback
    }

    fun getClickButtonText(): String {
        return clickBtn
    }

    fun getContentText(): String {
        return content
    }

    /**
     * Returns the constructor flag as given, which is true unless a caller passed false.
     */
    fun isManageActivityLifecycleEnabled(): Boolean {
        return manageActivityLifecycle
    }

    fun getPrivilegeDescription(): String {
        return privilegeDesc
    }

    fun getTitleText(): String {
        return title
    }
}
