package app.call2

/**
 * 通话部分事件 Event的基类
 * */
sealed class CallBaseEvent(val type: Int)
