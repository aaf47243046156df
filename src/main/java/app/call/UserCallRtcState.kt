/*
 * Holds five flags for a user's call media state. Its equals, hashCode and toString each use all
 * five properties, as a data class would generate on its own.
 */
package app.call

data class UserCallRtcState(
    val cameraOpen: Boolean,
    val micOpen: Boolean,
    val micSpeaker: Boolean,
    val containerVideo: Boolean,
    val targetCameraOpen: Boolean
) {

    override fun equals(other: Any?): Boolean {
        // The identity check returns early; otherwise each flag is compared in declaration order,
        // and the first mismatch returns false.
        if (this === other) return true
        if (other !is UserCallRtcState) return false
        if (cameraOpen != other.cameraOpen) return false
        if (micOpen != other.micOpen) return false
        if (micSpeaker != other.micSpeaker) return false
        if (containerVideo != other.containerVideo) return false
        if (targetCameraOpen != other.targetCameraOpen) return false
        return true
    }

    /**
     * The flags are combined with the 31 multiplier in the same order as equals, so equal states
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = cameraOpen.hashCode()
        result = 31 * result + micOpen.hashCode()
        result = 31 * result + micSpeaker.hashCode()
        result = 31 * result + containerVideo.hashCode()
        result = 31 * result + targetCameraOpen.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserCallRtcState(cameraOpen=$cameraOpen, micOpen=$micOpen, micSpeaker=$micSpeaker, containerVideo=$containerVideo, targetCameraOpen=$targetCameraOpen)"
    }
}
