/*
 * Bundles two insertion-ordered, Int-keyed RtcMember maps with optional video and audio uid sets.
 */
package app.chat.call

data class ChatCallPageMemberConfigViewState(
    val fullScreenMemberMap: LinkedHashMap<Int, RtcMember>,
    val sidebarMemberMap: LinkedHashMap<Int, RtcMember>,
    val videoRtcUidSet: Set<Int>?,
    val audioRtcUidSet: Set<Int>?
)
