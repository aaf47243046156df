package app.notice

import com.solvotec.commonbase.dao.resp.AvatarBox

/**
 * 通知中的用戶資訊資料類
 */
data class NoticeUserInfo(
    val identity: String,        // 用戶識別碼
    val headUrl: String,         // 頭像 URL
    val nickname: String,        // 暱稱
    val nationFlag: String,      // 國家旗幟
    val avatarBox: AvatarBox? = null,  // 頭像框資訊
    val gender: Int = 0,         // 性別
    var alias: String? = null,   // 別名
    val birthday: String = ""    // 生日
)
