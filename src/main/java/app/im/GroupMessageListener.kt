package app.im

/**
 * 群消息监听
 */
abstract class GroupMessageListener(val groupId: String) : MessageListener
