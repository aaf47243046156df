/*
 * Turns Activity Result API launches into suspend functions for the photo picker, the document and
 * get-content pickers, camera capture and UCrop cropping. Each suspend call stores its
 * continuation in a pending field of its kind, marks MediaPickerHelper active and launches a
 * launcher registered when the fragment is constructed. The result callback resumes that
 * continuation, clears the field and ends the picker session. A launch that throws
 * ActivityNotFoundException resumes with a fallback value and shows a toast instead. The picker
 * route is chosen per call, and onDestroy cancels every continuation still pending.
 */
package com.solvotec.media.picker

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.fragment.app.Fragment
import com.solvotec.commonbase.constant.isGoogle
import com.yalantis.ucrop.UCrop
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import log.AppLogger
import app.log.ToastHelper

/**
 * Launchers are field initializers because AndroidX only accepts registerForActivityResult before
 * the fragment is created. Suspend calls need the fragment attached, since they use requireContext
 * or requireActivity. Only one call of each kind should be in flight at a time, because a second
 * call overwrites the stored continuation of the first.
 */
class MediaPickerFragment : Fragment() {

    // Wraps a picker contract so that every launch and result is logged.
    private class LoggedPickerContract<O>(
        private val delegate: ActivityResultContract<PickVisualMediaRequest, O>,
        private val fragment: MediaPickerFragment,
        private val name: String
    ) : ActivityResultContract<PickVisualMediaRequest, O>() {
        /**
         * Per-instance launch state: set in createIntent and cleared in parseResult. A result
         * parsed without a prior createIntent on this instance logs id and elapsedMs as null.
         */
        private var startTime: Long? = null
        private var requestId: Int? = null

        /**
         * Takes the intent from the delegate, then records the start time and takes the next id
         * from the fragment's shared requestCounter. Ids are therefore unique across all wrapped
         * contracts and legacy launches.
         */
        override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
            val intent = delegate.createIntent(context, input)
            startTime = SystemClock.elapsedRealtime()
            requestId = ++fragment.requestCounter
            // Uses the explicit component when one is set, otherwise what the package manager
            // resolves. It is only logged and does not affect the launch.
            val queryResolved = intent.component ?: intent.resolveActivity(context.packageManager)
            AppLogger.instance.logInfo(
                TAG,
                "picker launch id=$requestId name=$name " +
                    "route=${fragment.routeName(intent.action)} action=${intent.action} " +
                    "type=${intent.type} requestedComponent=${intent.component?.flattenToShortString()} " +
                    "queryResolved=${queryResolved?.flattenToShortString()}"
            )
            return intent
        }

        /**
         * Passes the delegate's answer through unchanged. A non-null result is delivered without
         * starting an activity, so no launch line is logged for it.
         */
        override fun getSynchronousResult(
            context: Context,
            input: PickVisualMediaRequest
        ): ActivityResultContract.SynchronousResult<O>? {
            val result = delegate.getSynchronousResult(context, input)
            if (result != null) {
                AppLogger.instance.logInfo(TAG, "picker synchronous result name=$name")
            }
            return result
        }

        /**
         * Logs the raw result, then lets the delegate parse it. `and` binds tighter than `!=`, so
         * readGrant is true when the read-grant bit is set in the flags. With no intent, flags
         * default to 0.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): O {
            val elapsed = startTime?.let { SystemClock.elapsedRealtime() - it }
            val readGrant = (intent?.flags ?: 0) and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0
            AppLogger.instance.logInfo(
                TAG,
                "picker result id=$requestId name=$name resultCode=$resultCode " +
                    "hasData=${intent?.data != null} clipCount=${intent?.clipData?.itemCount ?: 0} " +
                    "authorities=${fragment.extractAuthorities(intent)} readGrant=$readGrant elapsedMs=$elapsed"
            )
            // Reset so that a later result on this instance cannot report this launch's id or
            // timing.
            startTime = null
            requestId = null
            return delegate.parseResult(resultCode, intent)
        }
    }

    /**
     * One continuation per kind of request. Each is set by its suspend call and cleared by the
     * result callback, the cancellation handler or a failed launch.
     */
    private var pendingSingle: CancellableContinuation<Uri?>? = null
    private var pendingMultiple: CancellableContinuation<List<Uri>>? = null
    private var pendingLegacy: CancellableContinuation<List<Uri>>? = null
    private var pendingDocument: CancellableContinuation<Uri?>? = null
    private var pendingCaptureImage: CancellableContinuation<Boolean>? = null
    private var pendingCaptureVideo: CancellableContinuation<Boolean>? = null
    private var pendingCrop: CancellableContinuation<Uri?>? = null
    /**
     * Incremented by both the wrapped contracts and pickLegacy. It is used only for log ids.
     */
    private var requestCounter = 0
    private var requestId: Int? = null
    /**
     * Action of the legacy launch in progress. handleLegacyResult drops any result whose launcher
     * action differs from it.
     */
    private var activeRoute: String? = null
    private var activeStartTime: Long? = null

    /**
     * Capture targets. The camera writes into these URIs, and captureImage or captureVideo resumes
     * false at once when its URI is null.
     */
    private var imageUri: Uri? = null
    private var videoUri: Uri? = null

    /**
     * Resumes with the picked URI, or null when the user backs out. The safe call means a result
     * with nothing pending only ends the session.
     */
    private val singleLauncher = registerForActivityResult(
        wrapWithLogging("single", PickVisualMedia())
    ) { uri ->
        AppLogger.instance.logInfo(
            TAG,
            "picker parsed name=single hasUri=${uri != null} pendingActive=${pendingSingle?.isActive}"
        )
        pendingSingle?.resume(uri)
        pendingSingle = null
        endPickerSession()
    }

    /**
     * Registers eight launchers with limits 2 through 9: index 0 allows 2 items and index 7 allows
     * 9. They are created up front because they cannot be registered later.
     */
    private val multipleLaunchers = Array(8) { index ->
        val max = index + 2
        registerForActivityResult(
            wrapWithLogging("multiple-$max", ActivityResultContracts.PickMultipleVisualMedia(max))
        ) { uris ->
            AppLogger.instance.logInfo(
                TAG,
                "picker parsed name=multiple-$max count=${uris.size} pendingActive=${pendingMultiple?.isActive}"
            )
            pendingMultiple?.resume(uris)
            pendingMultiple = null
            endPickerSession()
        }
    }

    /**
     * Shares pendingLegacy with getContentLauncher. The action passed here lets handleLegacyResult
     * tell the two apart.
     */
    private val openDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleLegacyResult(Intent.ACTION_OPEN_DOCUMENT, result)
    }

    /**
     * TakePicture writes into the URI passed at launch and reports only whether it succeeded.
     */
    private val captureImageLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        pendingCaptureImage?.resume(success)
        pendingCaptureImage = null
        endPickerSession()
    }

    private val captureVideoLauncher = registerForActivityResult(ActivityResultContracts.CaptureVideo()) { success ->
        pendingCaptureVideo?.resume(success)
        pendingCaptureVideo = null
        endPickerSession()
    }

    /**
     * The cropped output URI is read only on RESULT_OK. Any other result code, or missing data,
     * resumes with null.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val resultUri = if (it.resultCode == Activity.RESULT_OK) it.data?.let { data -> UCrop.getOutput(data) } else null
        pendingCrop?.resume(resultUri)
        pendingCrop = null
        endPickerSession()
    }

    private val getContentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleLegacyResult(Intent.ACTION_GET_CONTENT, result)
    }

    /**
     * Route order: the legacy document picker on old non-Google builds, then the photo picker if
     * available, otherwise the legacy picker. On the legacy route only the first of the returned
     * URIs is kept.
     */
    suspend fun pickSingleMedia(
        mediaType: PickVisualMedia.VisualMediaType
    ): Uri? {
        if (usesLegacyOpenDocument()) {
            AppLogger.instance.logInfo(
                TAG,
                "picker decision kind=single route=legacy-open-document " +
                    "sdk=${Build.VERSION.SDK_INT} googleChannel=${isGoogle()} type=${mimeTypeFor(mediaType)}"
            )
            return pickLegacy(mediaType, multiple = false, preferOpenDocument = true).firstOrNull()
        }
        if (isPhotoPickerAvailable(mediaType)) {
            AppLogger.instance.logInfo(
                TAG,
                "picker decision kind=single route=androidx sdk=${Build.VERSION.SDK_INT} " +
                    "googleChannel=${isGoogle()} type=${mimeTypeFor(mediaType)}"
            )
            // The continuation is stored before the launch so the result callback can find it.
            // Cancellation clears it and ends the session.
            return suspendCancellableCoroutine { cont ->
                pendingSingle = cont
                cont.invokeOnCancellation {
                    pendingSingle = null
                    endPickerSession()
                }
                MediaPickerHelper.setPickerActive(true)
                launchOrFallback(
                    launcher = singleLauncher,
                    input = PickVisualMediaRequest(mediaType),
                    cont = cont,
                    fallback = null,
                    clearPending = { pendingSingle = null }
                )
            }
        }
        AppLogger.instance.logInfo(
            TAG,
            "picker decision kind=single route=legacy-open-document reason=photoPickerUnavailable " +
                "sdk=${Build.VERSION.SDK_INT} googleChannel=${isGoogle()} type=${mimeTypeFor(mediaType)}"
        )
        return pickLegacy(mediaType, multiple = false, preferOpenDocument = true).firstOrNull()
    }

    /**
     * Defaults to images only.
     */
    suspend fun pickMultipleMedia(max: Int): List<Uri> {
        return pickMultipleMedia(max, PickVisualMedia.ImageOnly)
    }

    /**
     * max must not be negative, because take throws on a negative count. A max of 0 yields an
     * empty list after the picker returns.
     */
    suspend fun pickMultipleMedia(max: Int, mediaType: PickVisualMedia.VisualMediaType): List<Uri> {
        if (usesLegacyOpenDocument()) {
            AppLogger.instance.logInfo(
                TAG,
                "picker decision kind=multiple route=legacy-open-document " +
                    "sdk=${Build.VERSION.SDK_INT} googleChannel=${isGoogle()} type=${mimeTypeFor(mediaType)} max=$max"
            )
            // The legacy pickers accept no item limit, so the result is trimmed. For example, 5
            // picked with max=3 returns the first 3.
            return pickLegacy(mediaType, multiple = true, preferOpenDocument = true).take(max)
        }
        if (isPhotoPickerAvailable(mediaType)) {
            AppLogger.instance.logInfo(
                TAG,
                "picker decision kind=multiple route=androidx sdk=${Build.VERSION.SDK_INT} " +
                    "googleChannel=${isGoogle()} type=${mimeTypeFor(mediaType)} max=$max"
            )
            // Maps the requested max onto a launcher index, clamped to 2..9. For example, max=5
            // gives index 3, max=1 uses the 2-item picker, and max=12 uses the 9-item picker. The
            // result is then cut to max, as on the legacy route.
            val index = max.coerceIn(2, 9) - 2
            return suspendCancellableCoroutine<List<Uri>> { cont ->
                pendingMultiple = cont
                cont.invokeOnCancellation {
                    pendingMultiple = null
                    endPickerSession()
                }
                MediaPickerHelper.setPickerActive(true)
                launchOrFallback(
                    launcher = multipleLaunchers[index],
                    input = PickVisualMediaRequest(mediaType),
                    cont = cont,
                    fallback = emptyList(),
                    clearPending = { pendingMultiple = null }
                )
            }.take(max)
        }
        AppLogger.instance.logInfo(
            TAG,
            "picker decision kind=multiple route=legacy-open-document reason=photoPickerUnavailable " +
                "sdk=${Build.VERSION.SDK_INT} googleChannel=${isGoogle()} type=${mimeTypeFor(mediaType)} max=$max"
        )
        return pickLegacy(mediaType, multiple = true, preferOpenDocument = true).take(max)
    }


    /**
     * Must be set before captureVideo, which otherwise returns false without launching.
     */
    fun setVideoUri(uri: Uri?) {
        videoUri = uri
    }

    fun getVideoUri(): Uri? = videoUri

    /**
     * With no output URI, resumes false immediately without touching the picker session.
     */
    suspend fun captureVideo(): Boolean {
        return suspendCancellableCoroutine { cont ->
            val output = videoUri
            if (output == null) {
                cont.resume(false)
            } else {
                pendingCaptureVideo = cont
                cont.invokeOnCancellation {
                    pendingCaptureVideo = null
                    endPickerSession()
                }
                MediaPickerHelper.setPickerActive(true)
                launchOrFallback(
                    launcher = captureVideoLauncher,
                    input = output,
                    cont = cont,
                    fallback = false,
                    clearPending = { pendingCaptureVideo = null }
                )
            }
        }
    }

    fun setImageUri(uri: Uri?) {
        imageUri = uri
    }

    fun getImageUri(): Uri? = imageUri

    /**
     * Same flow as captureVideo, using imageUri and TakePicture.
     */
    suspend fun captureImage(): Boolean {
        return suspendCancellableCoroutine { cont ->
            val output = imageUri
            if (output == null) {
                cont.resume(false)
            } else {
                pendingCaptureImage = cont
                cont.invokeOnCancellation {
                    pendingCaptureImage = null
                    endPickerSession()
                }
                MediaPickerHelper.setPickerActive(true)
                launchOrFallback(
                    launcher = captureImageLauncher,
                    input = output,
                    cont = cont,
                    fallback = false,
                    clearPending = { pendingCaptureImage = null }
                )
            }
        }
    }

    /**
     * Builds the UCrop intent from the source, destination and options. It resumes with the
     * cropped URI, or null when the crop is cancelled or fails to launch.
     */
    suspend fun cropImage(srcUri: Uri, dstUri: Uri, options: UCrop.Options): Uri? {
        return suspendCancellableCoroutine { cont ->
            pendingCrop = cont
            cont.invokeOnCancellation {
                pendingCrop = null
                endPickerSession()
            }
            // requireActivity throws if the fragment is detached. That happens inside the
            // coroutine block before anything is launched.
            val intent = UCrop.of(srcUri, dstUri).withOptions(options).getIntent(requireActivity())
            MediaPickerHelper.setPickerActive(true)
            launchOrFallback(
                launcher = cropLauncher,
                input = intent,
                cont = cont,
                fallback = null,
                clearPending = { pendingCrop = null }
            )
        }
    }

    /**
     * Wraps the AndroidX availability check so each decision is logged along with its media type.
     */
    private fun isPhotoPickerAvailable(mediaType: PickVisualMedia.VisualMediaType): Boolean {
        val available = PickVisualMedia.isPhotoPickerAvailable(requireContext())
        AppLogger.instance.logInfo(
            TAG,
            "picker availability type=${mimeTypeFor(mediaType)} photoPicker=$available"
        )
        return available
    }

    /**
     * Tries OPEN_DOCUMENT and then GET_CONTENT, launching the first that does not throw. With
     * preferOpenDocument false, only GET_CONTENT is tried. It resumes with the URIs from
     * handleLegacyResult, or an empty list if neither action launched.
     */
    private suspend fun pickLegacy(
        mediaType: PickVisualMedia.VisualMediaType,
        multiple: Boolean,
        preferOpenDocument: Boolean
    ): List<Uri> = suspendCancellableCoroutine { cont ->
        pendingLegacy = cont
        requestId = ++requestCounter
        cont.invokeOnCancellation {
            // Identity check, so cancelling an older call cannot wipe state already owned by a
            // newer legacy call.
            if (pendingLegacy === cont) {
                pendingLegacy = null
                requestId = null
                activeRoute = null
                activeStartTime = null
                endPickerSession()
            }
        }
        MediaPickerHelper.setPickerActive(true)

        val actions = if (preferOpenDocument) {
            listOf(Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_GET_CONTENT)
        } else {
            listOf(Intent.ACTION_GET_CONTENT)
        }

        var launched = false
        for (action in actions) {
            // Stops if the caller was cancelled between attempts. The cancellation has already
            // resumed the coroutine, so nothing is resumed here.
            if (!cont.isActive) return@suspendCancellableCoroutine
            val intent = buildIntent(action, mediaType, multiple)
            // Resolution is only logged. Whether an action works is decided by the exception from
            // launch.
            val queryResolved = intent.resolveActivity(requireContext().packageManager)
            AppLogger.instance.logInfo(
                TAG,
                "legacy picker launch id=$requestId route=${routeName(action)} action=$action " +
                    "type=${intent.type} multiple=$multiple queryResolved=${queryResolved?.flattenToShortString()}"
            )
            // Set before launching so the callback of this route is accepted.
            activeRoute = action
            activeStartTime = SystemClock.elapsedRealtime()
            try {
                when (action) {
                    Intent.ACTION_OPEN_DOCUMENT -> openDocumentLauncher.launch(intent)
                    else -> getContentLauncher.launch(intent)
                }
                launched = true
                break
            } catch (error: ActivityNotFoundException) {
                AppLogger.instance.warn(
                    TAG,
                    "legacy picker launch failed id=$requestId route=${routeName(action)} " +
                        "exception=${error::class.java.simpleName}"
                )
                // Cleared so that a late result from the failed route would be ignored.
                activeRoute = null
                activeStartTime = null
            }
        }

        // Neither action launched: clear the state this call owns, show a toast and return an
        // empty list.
        if (!launched) {
            AppLogger.instance.warn(TAG, "legacy picker unavailable id=$requestId attempted=${actions.map(::routeName)}")
            if (pendingLegacy === cont) {
                pendingLegacy = null
                requestId = null
                endPickerSession()
            }
            ToastHelper.showShortRes(R.string.media_picker_unavailable)
            if (cont.isActive) cont.resume(emptyList())
        }
    }

    private fun buildIntent(action: String, mediaType: PickVisualMedia.VisualMediaType, multiple: Boolean): Intent {
        return Intent(action).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = mimeTypeFor(mediaType)
            if (mediaType == PickVisualMedia.ImageAndVideo) {
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            }
            if (multiple) {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
        }
    }

    /**
     * URIs are taken only on RESULT_OK. A cancelled or failed pick resumes with an empty list.
     */
    private fun handleLegacyResult(action: String, result: ActivityResult) {
        val elapsed = activeStartTime?.let { SystemClock.elapsedRealtime() - it }
        val uris = if (result.resultCode == Activity.RESULT_OK) {
            result.data?.extractClipUris().orEmpty()
        } else {
            emptyList()
        }
        val readGrant = (result.data?.flags ?: 0) and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0
        AppLogger.instance.logInfo(
            TAG,
            "legacy picker result id=$requestId callbackRoute=${routeName(action)} activeRoute=${routeName(activeRoute)} " +
                "resultCode=${result.resultCode} hasData=${result.data?.data != null} " +
                "clipCount=${result.data?.clipData?.itemCount ?: 0} uriCount=${uris.size} " +
                "authorities=${uris.mapNotNull { it.authority }.distinct()} " +
                "readGrant=$readGrant elapsedMs=$elapsed pendingActive=${pendingLegacy?.isActive}"
        )
        // A mismatch, including activeRoute already null, leaves pendingLegacy untouched, so the
        // caller keeps waiting for the matching callback or cancellation.
        if (activeRoute != action) {
            AppLogger.instance.warn(
                TAG,
                "legacy picker result ignored callbackRoute=${routeName(action)} activeRoute=${routeName(activeRoute)}"
            )
            return
        }
        // isActive guards against resuming a continuation that was already cancelled.
        pendingLegacy?.let { cont ->
            if (cont.isActive) cont.resume(uris)
        }
        pendingLegacy = null
        requestId = null
        activeRoute = null
        activeStartTime = null
        endPickerSession()
    }

    /**
     * Collects the clip item URIs and then the single data URI, removing duplicates. For example,
     * clip [a, b] with data a gives [a, b].
     */
    private fun Intent.extractClipUris(): List<Uri> {
        val clipUris = clipData?.let { clip ->
            buildList {
                for (index in 0 until clip.itemCount) {
                    clip.getItemAt(index).uri?.let(::add)
                }
            }
        }
        return (clipUris.orEmpty() + listOfNotNull(data)).distinct()
    }

    /**
     * Same collection as extractClipUris, reduced to authorities for logging. A null intent gives
     * an empty list.
     */
    private fun extractAuthorities(intent: Intent?): List<String> {
        val clipAuthorities = intent?.clipData?.let { clip ->
            buildList {
                for (index in 0 until clip.itemCount) {
                    clip.getItemAt(index).uri?.authority?.let(::add)
                }
            }
        }.orEmpty()
        return (clipAuthorities + listOfNotNull(intent?.data?.authority)).distinct()
    }

    /**
     * Maps actions to short log labels. Null or unknown actions give "other".
     */
    private fun routeName(action: String?): String {
        return when (action) {
            PickVisualMedia.ACTION_SYSTEM_FALLBACK_PICK_IMAGES -> "system-fallback-photo-picker"
            MediaStore.ACTION_PICK_IMAGES -> "platform-photo-picker"
            Intent.ACTION_OPEN_DOCUMENT -> "open-document"
            Intent.ACTION_GET_CONTENT -> "get-content"
            else -> "other"
        }
    }

    private fun <T> wrapWithLogging(
        name: String,
        delegate: ActivityResultContract<PickVisualMediaRequest, T>
    ): ActivityResultContract<PickVisualMediaRequest, T> {
        return LoggedPickerContract(delegate, this, name)
    }

    private fun mimeTypeFor(mediaType: PickVisualMedia.VisualMediaType): String {
        return when (mediaType) {
            PickVisualMedia.ImageOnly -> "image/*"
            PickVisualMedia.VideoOnly -> "video/*"
            PickVisualMedia.ImageAndVideo -> "*/*"
            is PickVisualMedia.SingleMimeType -> mediaType.mimeType
        }
    }

    private fun usesLegacyOpenDocument(): Boolean {
        // Android 10 and older outside the Google channel use the document picker instead of the photo picker.
        return Build.VERSION.SDK_INT <= 29 && !isGoogle()
    }

    /**
     * Only clears the shared flag. Callers clear their own pending continuation before calling it.
     */
    private fun endPickerSession() {
        MediaPickerHelper.setPickerActive(false)
    }

    /**
     * Only ActivityNotFoundException is caught, and other exceptions reach the suspend caller. On
     * failure the pending field is cleared before resuming with the fallback, so a late callback
     * finds nothing to resume.
     */
    private fun <I, T> launchOrFallback(
        launcher: ActivityResultLauncher<I>,
        input: I,
        cont: CancellableContinuation<T>,
        fallback: T,
        clearPending: () -> Unit
    ) {
        try {
            launcher.launch(input)
        } catch (error: ActivityNotFoundException) {
            AppLogger.instance.logError(TAG, "launch failed exception=${error::class.java.simpleName}")
            clearPending()
            endPickerSession()
            ToastHelper.showShortRes(R.string.media_picker_unavailable)
            if (cont.isActive) cont.resume(fallback)
        }
    }

    /**
     * Only logs. Continuations are not written into the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (pendingSingle != null || pendingMultiple != null || pendingLegacy != null) {
            AppLogger.instance.logInfo(
                TAG,
                "onSaveInstanceState keep pending picker single=${pendingSingle != null} " +
                    "multiple=${pendingMultiple != null} legacy=${pendingLegacy != null}"
            )
        }
    }

    /**
     * Cancelling runs each call's cancellation handler, which clears its field and ends the
     * session. Callers see CancellationException.
     */
    override fun onDestroy() {
        if (pendingSingle != null || pendingMultiple != null || pendingLegacy != null ||
            pendingDocument != null || pendingCaptureImage != null || pendingCaptureVideo != null || pendingCrop != null
        ) {
            AppLogger.instance.logInfo(TAG, "onDestroy cancel pending picker")
        }
        pendingSingle?.cancel()
        pendingMultiple?.cancel()
        pendingLegacy?.cancel()
        pendingDocument?.cancel()
        pendingCaptureImage?.cancel()
        pendingCaptureVideo?.cancel()
        pendingCrop?.cancel()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "MediaPickerFragment"
    }
}
