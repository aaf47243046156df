/*
 * Encodes the virtual display, and the microphone when an audio config is given, and muxes both
 * into an mp4. start() runs record() on a new thread, which creates the muxer and the video
 * encoder and hands the encoder's input surface to the virtual display. It then sets up the audio
 * path and loops, feeding microphone samples and draining both encoders, until quit() sets the
 * flag. The muxer starts only after every expected track has reported its format; only then are
 * samples written and onStart called. The finally block releases everything, and onStop reports
 * the exception that ended recording, or null.
 */
package com.solvotec.room.record

import android.annotation.SuppressLint
import android.hardware.display.VirtualDisplay
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaMuxer
import android.media.MediaRecorder
import android.view.Surface
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Records the virtual display's picture (and the microphone, when audioConfig is given) into an
 * mp4 file at dstPath, on its own thread, until quit() is called.
 */
class ScreenRecorder(
    private val videoConfig: VideoEncodeConfig,
    private val audioConfig: AudioEncodeConfig?,
    private val virtualDisplay: VirtualDisplay?,
    private val dstPath: String,
) {
    /**
     * All three are called on the recording thread, not on the caller's thread.
     */
    interface Callback {
        fun onStart()
        fun onRecording(presentationTimeUs: Long)
        fun onStop(error: Throwable?)
    }

    private var callback: Callback? = null
    /**
     * Atomic because quit() runs on another thread than the loop that reads it. The muxer, track
     * and started fields are used only on the recording thread.
     */
    private val quit = AtomicBoolean(false)
    private var muxer: MediaMuxer? = null
    /**
     * Stays -1 until that encoder reports its output format; startMuxerWhenReady waits on these
     * values.
     */
    private var videoTrack = -1
    private var audioTrack = -1
    private var muxerStarted = false

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Returns at once; failures are reported only through onStop.
     */
    fun start() {
        Thread({ record() }, "ScreenRecorder").start()
    }

    /**
     * Only sets the flag. The loop notices it after the current pass, which can include up to 10
     * ms of waiting for video output.
     */
    fun quit() {
        quit.set(true)
    }

    @SuppressLint("MissingPermission")
    private fun record() {
        var error: Throwable? = null
        var video: MediaCodec? = null
        var audio: MediaCodec? = null
        var mic: AudioRecord? = null
        var surface: Surface? = null
        try {
            muxer = MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            video = MediaCodec.createByCodecName(videoConfig.codecName).apply {
                configure(videoConfig.toFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            }
            // The display now renders into the encoder's input surface. The surface is kept so it
            // can be released after the display lets go of it.
            virtualDisplay?.surface = video.createInputSurface().also { surface = it }
            video.start()
            audioConfig?.let { config ->
                val channel = if (config.channelCount == 2) AudioFormat.CHANNEL_IN_STEREO else AudioFormat.CHANNEL_IN_MONO
                val minSize = AudioRecord.getMinBufferSize(config.sampleRate, channel, AudioFormat.ENCODING_PCM_16BIT)
                // The buffer is twice the minimum size for this rate and format, e.g. 7104 bytes
                // when the minimum is 3552.
                mic = AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate, channel, AudioFormat.ENCODING_PCM_16BIT, minSize * 2).also { it.startRecording() }
                audio = MediaCodec.createByCodecName(config.codecName).apply {
                    configure(config.toFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                    start()
                }
            }
            // Each pass feeds at most one audio buffer, then drains video, waiting up to 10 ms,
            // and drains audio without waiting. The video wait paces the loop.
            while (!quit.get()) {
                val audioCodec = audio
                val record = mic
                if (audioCodec != null && record != null) feedAudio(audioCodec, record)
                drain(video, isVideo = true)
                audioCodec?.let { drain(it, isVideo = false) }
            }
        } catch (e: Exception) {
            error = e
        } finally {
            // Each stop is wrapped because stop can throw on a codec or recorder that did not
            // start; release follows in every case.
            runCatching { mic?.stop() }
            mic?.release()
            runCatching { video?.stop() }
            video?.release()
            runCatching { audio?.stop() }
            audio?.release()
            // The display is detached before the surface it renders into is released.
            virtualDisplay?.surface = null
            surface?.release()
            // A muxer that never received a sample cannot be stopped.
            if (muxerStarted) runCatching { muxer?.stop() }
            runCatching { muxer?.release() }
            muxer = null
        }
        // Called after all cleanup, still on the recording thread.
        callback?.onStop(error)
    }

    /**
     * Does not block: if no input buffer is free, this pass skips audio. Samples are stamped with
     * the system clock in microseconds at read time, and a negative read is queued as an empty
     * buffer.
     */
    private fun feedAudio(codec: MediaCodec, mic: AudioRecord) {
        val index = codec.dequeueInputBuffer(0)
        if (index < 0) return
        val buffer = codec.getInputBuffer(index) ?: return
        buffer.clear()
        val read = mic.read(buffer, buffer.remaining())
        codec.queueInputBuffer(index, 0, read.coerceAtLeast(0), System.nanoTime() / 1000, 0)
    }

    /**
     * Pulls every ready output buffer and returns on the first index that is neither a format
     * change nor data. A format change adds a track. Data is written only once the muxer has
     * started, so samples produced before then are released unwritten.
     */
    private fun drain(codec: MediaCodec, isVideo: Boolean) {
        val info = MediaCodec.BufferInfo()
        while (true) {
            val index = codec.dequeueOutputBuffer(info, if (isVideo) 10_000L else 0L)
            when {
                index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    val track = muxer!!.addTrack(codec.outputFormat)
                    if (isVideo) videoTrack = track else audioTrack = track
                    startMuxerWhenReady()
                }
                index >= 0 -> {
                    val buffer = codec.getOutputBuffer(index)
                    // Codec config data is carried by the track format, not written as a sample.
                    if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) info.size = 0
                    val track = if (isVideo) videoTrack else audioTrack
                    if (muxerStarted && buffer != null && info.size > 0) {
                        // Position and limit narrow the buffer to this sample's encoded bytes.
                        buffer.position(info.offset)
                        buffer.limit(info.offset + info.size)
                        muxer!!.writeSampleData(track, buffer, info)
                        // Progress is reported from video samples only.
                        if (isVideo) callback?.onRecording(info.presentationTimeUs)
                    }
                    codec.releaseOutputBuffer(index, false)
                }
                else -> return
            }
        }
    }

    /**
     * Starts the muxer once video has a track, and audio too when configured. With audio, the
     * video format alone returns early here, and the audio format's arrival starts the muxer. Any
     * call after that returns at once.
     */
    private fun startMuxerWhenReady() {
        if (muxerStarted || videoTrack < 0 || (audioConfig != null && audioTrack < 0)) return
        muxer!!.start()
        muxerStarted = true
        callback?.onStart()
    }
}
