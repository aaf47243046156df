package app.vap.volume

/**
 * The volume (0 to 1) that VAP animations play their sound at, set before each play from the
 * room's sound mode.
 */
object VapVolumeManager {
    @Volatile
    var volume: Float = 1f
        @JvmName("setVolumeClamped") private set

    fun setVolume(volume: Float) {
        this.volume = volume.coerceIn(0f, 1f)
    }
}
