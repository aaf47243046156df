/*
 * Holds the encoder settings of a screen recording and turns each set into the MediaFormat its
 * MediaCodec is configured with. Utils lists the device encoders for a mime type, from which a
 * caller can take a codec name.
 */
package com.solvotec.room.record

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat

/**
 * Video encoder settings of a screen recording; codecProfileLevel null keeps the encoder's default.
 */
class VideoEncodeConfig(
    val width: Int,
    val height: Int,
    val bitrate: Int,
    val framerate: Int,
    val iframeInterval: Int,
    val codecName: String,
    val mimeType: String,
    val codecProfileLevel: MediaCodecInfo.CodecProfileLevel?,
) {
    /**
     * The color format is Surface because the video encoder takes frames from an input surface
     * rather than from buffers. Profile and level are set together, and only when
     * codecProfileLevel is given.
     */
    fun toFormat(): MediaFormat = MediaFormat.createVideoFormat(mimeType, width, height).apply {
        setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
        setInteger(MediaFormat.KEY_FRAME_RATE, framerate)
        setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iframeInterval)
        codecProfileLevel?.let {
            setInteger(MediaFormat.KEY_PROFILE, it.profile)
            setInteger(MediaFormat.KEY_LEVEL, it.level)
        }
    }
}

/**
 * Audio encoder settings of a screen recording (bitrate in kbps).
 */
class AudioEncodeConfig(
    val codecName: String,
    val mimeType: String,
    val bitRate: Int,
    val sampleRate: Int,
    val channelCount: Int,
    val profile: Int,
) {
    fun toFormat(): MediaFormat = MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount).apply {
        setInteger(MediaFormat.KEY_AAC_PROFILE, profile)
        // kbps to bps, e.g. 128 becomes 128000.
        setInteger(MediaFormat.KEY_BIT_RATE, bitRate * 1000)
    }
}

/**
 * REGULAR_CODECS leaves out codecs meant only for tunneled or secure playback. Mime types are
 * compared ignoring case, and an empty array means the device has no matching encoder.
 */
object Utils {
    /**
     * The device's encoders that accept mimeType.
     */
    fun findEncodersByType(mimeType: String): Array<MediaCodecInfo> =
        MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.filter { info ->
            info.isEncoder && info.supportedTypes.any { it.equals(mimeType, ignoreCase = true) }
        }.toTypedArray()
}
