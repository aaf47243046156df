package app.chat.call2

/**
 * c2c 操作监听
 * */
interface C2cActionListener {

    fun onStart() {}

    fun onStop() {}

    /**
     * Only toC2c lacks a default body; callers may omit userSourceData.
     */
    fun toC2c(
        convId: String,
        name: String,
        avatar: String,
        nationalFlag: String,
        userSourceData: String? = null // 用户来源数据
    )

    /** A community conversation was picked; the room's lists take it under [onUserNameChanged]. */
    fun toCommunity(convId: String, name: String) = onUserNameChanged(convId, name)

    fun onUserNameChanged(convId: String, name: String) {}
    fun onConvNameChanged(convId: String, name: String) {}
}
