package app.room

/**
 * A downloaded full-screen gift animation: an mp4 (played by the VAP player, with the mix map
 * that puts avatars and names into it) or an svga with its own sound.
 */
sealed class AnimConfig(open val attachGiftId: Int, open val path: String) {

    data class Mp4(
        override val attachGiftId: Int,
        override val path: String,
        val coverageMap: Map<String, String>? = null,
    ) : AnimConfig(attachGiftId, path)

    data class Svga(
        override val attachGiftId: Int,
        override val path: String,
        val audioPath: String? = null,
    ) : AnimConfig(attachGiftId, path)
}

/** One animation to play and the gift effect (sender, receivers, names) shown with it. */
data class RoomFullAnimState(
    val animConfig: AnimConfig,
    val attachState: GiftEffect,
)

/**
 * The animations of one gift message, played in a row. Queued messages are played by highest
 * sortId first; totalPrice decides whether the animation is worth playing at all.
 */
class RoomFullGiftAnimPlayQueueState(
    val sortId: Long,
    val totalPrice: Long,
    val giftAnimQueue: java.util.concurrent.ConcurrentLinkedQueue<RoomFullAnimState>,
    /** When the group was queued, in seconds; groups older than the message limit are dropped. */
    val time: Long = System.currentTimeMillis() / 1000,
)
