/*
 * Immutable value pairing a Long seq, an optional groupID and string data.
 */
package app.chat.call

data class ChatCallNoticeCacheInfo(val seq: Long, val groupID: String?, val data: String)
