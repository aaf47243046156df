package visitor

import com.solvotec.commonbase.entity.LanguageInfo

/**
 * 单个来访用户的状态。
 */
data class UserVisitorItemState(
    val headUrl: String,
    val identity: String,
    val nickname: String,
    val nationFlagUrl: String,
    val displayLocation: String,
    val skilledLanguage: List<LanguageInfo>? = null,
    val interestLang: List<LanguageInfo>? = null,
    val count: Int,
    val lastTime: Long,
    /** 是否还有广告解锁次数可用（仅未解锁项有效） */
    var canUnlockByAd: Boolean = false,
    /** 是否已解锁：决定头像、名字、位置等是否模糊显示 */
    var unlocked: Boolean = false,
    /** 未解锁时用来展示的名字 */
    val lockedUsername: String,
    val gender: Int,
    val birthday: String,
)
