package background

import app.ui.binding6.RoomActivityBinding
import com.bumptech.glide.Glide

/**
 * The room screen's background picture in binding.ivRoomBg: the dynamic one when there is one,
 * else the static one, else none.
 */
class RoomBackgroundController(private val binding: RoomActivityBinding) {

    fun updateBackground(dynamic: String?, static: String?) {
        val view = binding.ivRoomBg
        val source = dynamic?.takeIf { it.isNotEmpty() } ?: static?.takeIf { it.isNotEmpty() }
        if (source == null) {
            stop()
            view.setImageDrawable(null)
            return
        }
        Glide.with(view).load(source).into(view)
    }

    /** Stops a running load. */
    fun stop() {
        Glide.with(binding.ivRoomBg).clear(binding.ivRoomBg)
    }

    fun release() {
        stop()
        binding.ivRoomBg.setImageDrawable(null)
    }
}
