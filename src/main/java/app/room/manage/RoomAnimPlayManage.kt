/*
 * Plays the room's full-screen gift and ride effects and the info banner that goes with them, on
 * the stage inflated from the page's stub. Callers push notices into a lazily built
 * RoomAnimPlayPresenter, which calls back into showFullAnim. That call stops whatever is running,
 * starts a VAP (MP4) or SVGA player, and fills one of five nested stubs with sender, gift or ride
 * details. When playback ends or fails, hideAllAnimViews hides the stage, clears the stored attach
 * state and asks the presenter to check for the next item. A process lifecycle observer flushes
 * the presenter's queue on pause and re-checks it on resume.
 */
package app.room.manage

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.audio.AudioPlayUtils
import app.binding5.AvatarPagBinding
import app.binding5.AvatarTextBinding2
import app.binding5.AvatarTextRowBinding
import app.binding5.GradientCardBinding
import app.binding5.MediaStageBinding
import app.binding5.ShadowRoomAvatarBinding
import app.helper.AppScopeHelper
import app.helper.NickNameHelper
import app.helper.PicLoaderHelper
import app.helper.SizeHelper
import app.image.loadImageSafe
import app.image.loadThumbnail
import app.log.FinishListener
import app.log.LogHelper
import app.log.SvgaUtils
import app.log.getColor
import app.log.getString
import app.room.AnimConfig
import app.room.GiftEffect
import app.room.RoomFullAnimState
import app.room.RoomGiftNotice
import app.room.RoomRidesInfo
import app.room.voice.RoomPageHost
import androidx.core.text.HtmlCompat
import app.util2.ClickHelper
import app.util2.SpanBuilder
import app.vap.player.VapResourceFetcher
import app.vap.volume.VapVolumeManager
import com.bumptech.glide.request.transition.Transition
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.vap.core.mix.SrcInfo
import com.solvotec.vap.core.util.ScaleType
import com.opensource.svgaplayer.SVGASoundManager
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.SoftReference
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.withContext
import ui.dialog.CoroutineExecutor
import vap.anim.VapAnimCallback

class RoomAnimPlayManage(
    val supportAbility: RoomPageHost,
) {

    private val tag = "RoomAnimPlayManage"
    /**
     * NONE mode builds the presenter without locking on first access. The presenter receives this
     * manager so it can call showFullAnim and the state queries back.
     */
    private val animManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
        RoomAnimPlayPresenter(
            manage = this,
        )
    }
    private val animManager: RoomAnimPlayPresenter by animManagerLazy
    /**
     * Created only on first use. The stop helpers check isInitialized so that stopping never
     * builds an AudioPlayUtils just to stop it.
     */
    private val effectHelperLazy = lazy { AudioPlayUtils() }
    private val effectHelper by effectHelperLazy

    /**
     * Playback volume for VAP, SVGA and effect audio, read each time a clip starts. Room mode 3
     * gives 0.1 and any other mode gives 1.0, including a null mode before setRoomInfo has run.
     */
    private val volume: Float
        get() = if (roomMode != 3) {
            1.0f
        } else {
            0.1f
        }
    private var roomInfo: RoomInfo? = null
    /**
     * Only setRoomInfo writes this field, from RoomInfo.play. assignRoomInfo leaves it unchanged,
     * so that call does not affect the volume.
     */
    private var roomMode: Int? = null
    /**
     * Keys are VAP source tags and values are image URLs or replacement texts. loadMp4Anim sets
     * the map from the config, the fetcher reads it during playback, and releaseResource and
     * releaseAllAnimations clear it.
     */
    private var vapMixMap: Map<String, String>? = null

    fun getRoomInfo() = roomInfo

    /**
     * Null until stubOne inflates and again after releaseAllAnimations. Every player method
     * returns early while it is null.
     */
    private var animBinding: MediaStageBinding? = null
    private var blindBoxBinding: ShadowRoomAvatarBinding? = null
    private var giftBinding: AvatarTextBinding2? = null
    private var mp4GiftBinding: AvatarPagBinding? = null
    private var rideBinding: AvatarTextRowBinding? = null
    private var mysticJoinBinding: GradientCardBinding? = null
    /**
     * Keeps setupSvgaCallback from installing the finish callback more than once on the SVGA view.
     */
    private var svgaCallbackBound = false
    /**
     * The last attach state requested. Each nested stub's inflate listener replays it, because the
     * first showAttachInfo call runs before that stub's binding exists.
     */
    private var attachState: GiftEffect? = null

    fun initLifecycle() {
        SVGASoundManager.init()
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    fun inflateAnimStub() {
        // Inflating fires the listener set in init, which creates animBinding. Until then
        // showFullAnim only logs a warning and returns.
        supportAbility.pageBinding.stubOne.inflate()
    }

    fun hasAnimBinding() = animBinding != null
    fun isAdmissionPendingPlay() = supportAbility.isAdmissionNoticePendingPlay
    fun isAdmissionPlaying() = supportAbility.isAdmissionNoticePlaying
    fun resetAdmissionAnim() {
        animManager.doAnimPlayCheck()
    }

    fun assignRoomInfo(
        room: RoomInfo?,
    ) {
        roomInfo = room
    }

    /**
     * Unlike assignRoomInfo, this also updates roomMode, which selects the volume for later clips.
     */
    fun setRoomInfo(roomInfo: RoomInfo) {
        this.roomInfo = roomInfo
        roomMode = roomInfo.play
    }

    fun setVapMixMap(map: Map<String, String>?) {
        vapMixMap = map
    }

    /**
     * Checks only the stage root's visibility, not whether the attach banner itself is shown.
     */
    fun isAttachInfoVisible(): Boolean {
        val binding = animBinding
        return (binding != null && binding.root?.visibility == View.VISIBLE)
    }

    fun isMysticAppearShowing(): Boolean {
        return supportAbility.isMysticAppearShowing
    }

    fun playGiftNotice(notice: RoomGiftNotice) {
        animManager.offerGiftNotice(notice)
    }

    fun playRidesNotice(ride: RoomRidesInfo) {
        animManager.offerRides(ride)
    }

    fun playNextAnim() {
        animManager.checkCacheDataQueue()
    }

    /**
     * Returns false before the stage is inflated, so an absent stage does not count as hidden.
     */
    fun isAnimHidden(): Boolean {
        val binding = animBinding ?: return false
        return binding.svgaImageView.visibility == View.GONE &&
                binding.animView.visibility == View.GONE
    }

    /**
     * The state is stored before the null check so a later stub inflation can replay it. All five
     * slots are hidden first, then exactly one is made visible. Making a ViewStub visible inflates
     * it the first time, and its listener then binds it and calls back here to fill it.
     */
    fun showAttachInfo(state: GiftEffect) {
        attachState = state
        val binding = animBinding ?: return

        binding.linearLayout.visibility = View.VISIBLE
        binding.viewStub2.visibility = View.GONE
        binding.viewStub4.visibility = View.GONE
        binding.viewStub5.visibility = View.GONE
        binding.viewStub1.visibility = View.GONE
        binding.viewStub3.visibility = View.GONE
        when (state) {
            is GiftEffect.RidesNormal -> {
                binding.viewStub5.visibility = View.VISIBLE
                // On the first call for a given stub this binding is still null and nothing is
                // filled. The re-entrant call from the inflate listener fills it.
                rideBinding?.run {
                    avatarView.setData(
                        avatar = state.userAvatar,
                        national = state.userNationFlag,
                        avatarBox = state.userAvatarBox,
                    )
                    SpanBuilder.with(textView)
                        .append(NickNameHelper.shortName(state.userName))
                        .foreColor(getColor(R.color.play_white2))
                        .append(" ")
                        .append(
                            String.format(
                                getString(R.string.room_rides_buy_normal),
                                NickNameHelper.truncateNickName(state.resName, 5)
                            )
                        )
                        .create()
                }
            }

            is GiftEffect.RidesAdvanceNoble -> {
                binding.viewStub4.visibility = View.VISIBLE
                mp4GiftBinding?.run {
                    // Levels up to 6 take the duke asset and, further down, the duke string. Level
                    // 7 and above take the emperor asset and the king string; for example level 6
                    // gives duke and level 7 gives emperor.
                    val path = if (state.nobleLevel < 7) {
                        "assets://pag_duke_noble_ride_info.pag"
                    } else {
                        "assets://pag_emperor_noble_ride_info.pag"
                    }
                    pagAnimation.setPath(path)
                    pagAnimation.setRepeatCount(-1)
                    pagAnimation.setScaleMode(1)
                    pagAnimation.play()
                    avatarImage.loadImageSafe(state.userAvatar, SizeHelper.dpToPx(32), SizeHelper.dpToPx(32))
                    badgeImage.loadImageSafe(state.userNationFlag, SizeHelper.dpToPx(13), SizeHelper.dpToPx(13))
                    // Selected state on the name TextView is what lets a marquee-ellipsized label
                    // scroll.
                    nameText.setSelected(true)
                    SpanBuilder.with(nameText)
                        .append(NickNameHelper.shortName(state.userName))
                        .foreColor(getColor(R.color.play_white2))
                        .append(" ")
                        .append(getString(R.string.room_rides_right_title))
                        .append(" ")
                        .append(state.resName)
                        .foreColor(getColor(R.color.play_white2))
                        .append(" ")
                        .append(
                            getString(
                                if (state.nobleLevel < 7) {
                                    R.string.room_rides_noble_duke
                                } else {
                                    R.string.room_rides_noble_king
                                }
                            )
                        )
                        .create()
                }
            }

            is GiftEffect.RidesMystic -> {
                binding.viewStub2.visibility = View.VISIBLE
                mysticJoinBinding?.run {
                    gradientText.text = state.userName
                }
            }

            is GiftEffect.NormalGift -> {
                // A regular gift shows the count as "x" plus giftCount, so a count of 5 gives
                // "x5".
                binding.viewStub3.visibility = View.VISIBLE
                giftBinding?.run {
                    avatar.setData(
                        avatar = state.senderAvatar,
                        national = state.sendNationFlag,
                        avatarBox = state.senderAvatarBox,
                    )
                    title.text = String.format("x%s", state.giftCount)
                    image.loadThumbnail(state.giftPic, sizeType = 1)
                    SpanBuilder.with(subtitle)
                        .append(NickNameHelper.shortName(state.senderName))
                        .foreColor(getColor(R.color.play_white2))
                        .append(" ")
                        .append(getString(R.string.room_give_gift_word))
                        .append(" ")
                        .append(state.giftName)
                        .foreColor(getColor(R.color.play_white2))
                        .append(" ")
                        .append(getString(R.string.room_give))
                        .append(" ")
                        .append(NickNameHelper.shortName(state.receiverName))
                        .foreColor(getColor(R.color.play_white2))
                        .append(" ")
                        .create()
                }
            }

            is GiftEffect.BlindBoxGift -> {
                binding.viewStub1.visibility = View.VISIBLE
                blindBoxBinding?.run {
                    // The blind box slot is shared with BlindBoxOpenGift, which hides text1 and
                    // avatar and shows shadowLayout. Each branch therefore sets all three
                    // visibilities explicitly.
                    text1.visibility = View.VISIBLE
                    avatar.visibility = View.VISIBLE
                    shadowLayout.visibility = View.GONE
                    text1.text = String.format("x%s", state.giftCount)
                    avatar.setData(
                        avatar = state.senderAvatar,
                        national = state.sendNationFlag,
                        avatarBox = state.senderAvatarBox,
                    )
                    image.loadThumbnail(state.giftPic, sizeType = 1)

                    val builder = SpanBuilder.with(text2)
                    builder.append(NickNameHelper.shortName(state.senderName))
                        .foreColor(getColor(R.color.play_white2))
                        .foreColor(getColor(R.color.play_white2))
                        .append(" ")
                        .append(getString(R.string.room_give_gift_word))
                        .append(" ")
                        .append(state.giftName)
                        .foreColor(getColor(R.color.play_white2))
                        .append(" ")
                        .append(getString(R.string.room_give))
                        .append(" ")
                    // Names are joined with commas and no space: receivers A, B and C become
                    // "A,B,C".
                    state.receiverNameList.forEachIndexed { index, s ->
                        if (index > 0) {
                            builder.append(",")
                        }
                        builder.append(NickNameHelper.shortName(s))
                            .foreColor(getColor(R.color.play_white2))
                    }
                    val size = state.receiverNameList.size
                    // The count suffix is added only for three or more receivers; with 3 it
                    // formats room_boxes_user_cnt with 3 after "A,B,C".
                    if (size > 2) {
                        builder.append(
                            String.format(
                                getString(R.string.room_boxes_user_cnt),
                                size
                            )
                        )
                    }
                    builder.create()
                }
            }

            is GiftEffect.BlindBoxOpenGift -> {
                binding.viewStub1.visibility = View.VISIBLE
                blindBoxBinding?.run {
                    avatar.visibility = View.GONE
                    shadowLayout.visibility = View.VISIBLE
                    text1.visibility = View.GONE
                    // pics drops null avatars but num counts the whole list, so [a, null, c]
                    // passes two pictures with num 3.
                    roomAvatar.setPics(
                        pics = state.receiverAvatarList.filterNotNull(),
                        num = state.receiverAvatarList.size
                    )
                    // The template and the argument list are picked by the same size test and must
                    // stay matched. One nick passes 4 args, two nicks pass 5, and three or more
                    // pass the first two nicks plus the total count, then sender, gift name and
                    // number. receiverNameList must not be empty.
                    val nickName = String.format(
                        if (state.receiverNameList.size == 1) {
                            getString(R.string.room_blind_box_open_special_tips2)
                        } else if (state.receiverNameList.size == 2) {
                            getString(R.string.room_blind_box_open_special_tips3)
                        } else {
                            getString(R.string.room_blind_box_open_special_tips)
                        },
                        *state.run {
                            if (receiverNameList.size == 1) {
                                arrayOf<Any>(
                                    receiverNameList[0],
                                    NickNameHelper.shortName(senderName),
                                    giftName,
                                    giftCount,
                                )
                            } else if (receiverNameList.size == 2) {
                                arrayOf<Any>(
                                    receiverNameList[0], receiverNameList[1],
                                    NickNameHelper.shortName(senderName),
                                    giftName,
                                    giftCount,
                                )
                            } else {
                                arrayOf<Any>(
                                    receiverNameList[0], receiverNameList[1],
                                    state.receiverNameList.size.toString(),
                                    NickNameHelper.shortName(senderName),
                                    giftName,
                                    giftCount,
                                )
                            }
                        }
                    )
                    // Flags 0 is legacy HTML mode, so markup in the string templates is rendered
                    // as spans.
                    text2.text = HtmlCompat.fromHtml(nickName, 0)
                    image.loadThumbnail(state.giftPic, sizeType = 1)
                }
            }

            else -> {
                // Any other state hides the whole banner. The five stubs are already hidden above.
                binding.linearLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Declared before lastPauseTime but only read when an event arrives, after construction is
     * complete.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        LogHelper.logInfo("CommonSdkApplication", "App Progress change event : ${event.name}")
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Only re-check the gift queue after a pause of at least 30 seconds
                if (System.currentTimeMillis() - lastPauseTime >= 30 * 1000L) {
                    // lastPauseTime starts at 0, so the first resume always passes the 30 000 ms
                    // test. A pause at t followed by a resume at t + 12 s is skipped.
                    animManager.checkGiftQueueOnAppResume()
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                lastPauseTime = System.currentTimeMillis()
                // Pausing drops the presenter's pending animation states and records the pause
                // time for the resume test.
                animManager.clearAnimStateQueue()
            }

            else -> {}
        }
    }
    /**
     * Wall-clock milliseconds of the last ON_PAUSE, or 0 if none has occurred.
     */
    private var lastPauseTime = 0L

    fun release() {
        // The observer is removed first so that no pause or resume event reaches the presenter
        // after detachView.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        animManager.detachView()
        stopEffectHelper()
        releaseAllAnimations()
    }

    init {
        // Runs during construction, so the listener is in place before any inflateAnimStub call.
        // The stage gets 5 dp of elevation so it draws above sibling views.
        supportAbility.pageBinding.stubOne.setOnInflateListener { _, inflated ->
            val binding = MediaStageBinding.bind(inflated)
            bindStubListeners(binding)
            animBinding = binding
            inflated.elevation = SizeHelper.dpToPxFloat(5f).toFloat()
            // Taps within 500 ms of each other are ignored. A tap drops the presenter's current
            // state, hides the banner, forgets attachState and stops all players. It does not go
            // through hideAllAnimViews, so doAnimPlayCheck is not called here.
            ClickHelper.applySingleDebouncing(binding.imageView, 500L) {
                animManager.clearCurrentState()
                binding.linearLayout.visibility = View.GONE
                attachState = null
                hideAnimAndRelease()
            }
            // The freshly inflated stage starts hidden. This call also triggers doAnimPlayCheck,
            // so anything already queued can start.
            hideAllAnimViews()
        }
    }

    /**
     * Each of the five nested stubs binds its layout when first inflated and replays attachState.
     * A slot is therefore filled on the same showAttachInfo pass that made it visible.
     */
    private fun bindStubListeners(binding: MediaStageBinding) {
        binding.viewStub2.setOnInflateListener { _, inflated ->
            mysticJoinBinding = GradientCardBinding.bind(inflated)
            attachState?.let { showAttachInfo(it) }
        }
        binding.viewStub5.setOnInflateListener { _, inflated ->
            rideBinding = AvatarTextRowBinding.bind(inflated)
            attachState?.let { showAttachInfo(it) }
        }
        binding.viewStub4.setOnInflateListener { _, inflated ->
            mp4GiftBinding = AvatarPagBinding.bind(inflated)
            attachState?.let { showAttachInfo(it) }
        }
        binding.viewStub3.setOnInflateListener { _, inflated ->
            giftBinding = AvatarTextBinding2.bind(inflated)
            attachState?.let { showAttachInfo(it) }
        }
        binding.viewStub1.setOnInflateListener { _, inflated ->
            blindBoxBinding = ShadowRoomAvatarBinding.bind(inflated)
            attachState?.let { showAttachInfo(it) }
        }
    }

    /**
     * Runs before every MP4 clip and replaces the listener and resource fetcher each time. Both
     * read animBinding and vapMixMap as they stand during playback.
     */
    private fun setupVapPlayer() {
        val binding = animBinding ?: return
        val vapView = binding.animView
        vapView.setScaleType(ScaleType.CENTER_CROP)
        vapView.setAnimListener(
            VapAnimCallback(
                onEnd = {
                    onVapPlayEnd(binding)
                },
                onStop = {
                    onVapPlayStop(binding)
                }
            )
        )
        vapView.setFetchResource(object : VapResourceFetcher {
            override fun loadImage(
                info: SrcInfo,
                result: (Bitmap?) -> Unit
            ) {
                // The source's url field serves as the lookup key into vapMixMap. An empty tag or
                // a missing entry returns null at once and does not load anything.
                val srcTag = info.url
                LogHelper.logWarn("VapAnim", "fetchImage srcTag:${srcTag}")
                if (srcTag.isEmpty()) {
                    result.invoke(null)
                    return
                }
                val url = vapMixMap?.get(srcTag)
                if (url == null) {
                    result.invoke(null)
                    return
                }
                // Both outcomes report through result, and a bitmap that is already recycled is
                // reported as null rather than handed to the player.
                val target = object : PicLoaderHelper.BitmapTarget() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        result.invoke(null)
                    }

                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        if (bitmap.isRecycled) {
                            result.invoke(null)
                        } else {
                            result.invoke(bitmap)
                        }
                    }
                }
                // The target is passed through a SoftReference, so PicLoaderHelper holds it only
                // softly.
                PicLoaderHelper.loadBitmapSized(
                    context = supportAbility.pageBinding.root.context,
                    path = url.toString(),
                    target = SoftReference<PicLoaderHelper.BitmapTarget>(target)
                )
            }

            // Called by the player with the sources it fetched. Each bitmap is recycled and the
            // whole map is dropped, so a map set by loadMp4Anim serves only one playback.
            override fun releaseResource(resources: List<SrcInfo>) {
                resources.forEach {
                    LogHelper.logWarn("VapAnim", "releaseResource it.bitmap:${it.bitmap}")
                    it.bitmap?.recycle()
                }
                vapMixMap = null
            }

            // Text sources use the map value itself as the text. An empty tag, missing key or
            // empty value yields null.
            override fun loadText(
                info: SrcInfo,
                result: (String?) -> Unit
            ) {
                val srcTag = info.url
                LogHelper.logWarn("VapAnim", "fetchText srcTag:${srcTag}")
                if (srcTag.isEmpty()) {
                    result.invoke(null)
                    return
                }
                val text = vapMixMap?.get(srcTag)
                if (text.isNullOrEmpty()) {
                    result.invoke(null)
                    return
                }
                result.invoke(text)
            }
        })
        vapView.setMute(false)
        vapView.enableVersion1(true)
        vapView.setVideoMode(1)
    }

    /**
     * A finished clip stops the VAP view and the PAG banner animation. hideAllAnimViews then
     * clears the stage and lets the presenter move on.
     */
    private fun onVapPlayEnd(binding: MediaStageBinding) {
        LogHelper.logInfo(tag, "VAP play end")
        supportAbility.fragmentSuspendAbility.runOnCoroutine {
            binding.animView.stopPlay()
            binding.animView.visibility = View.GONE
            mp4GiftBinding?.pagAnimation?.stop()
            mp4GiftBinding?.pagAnimation?.freeCache()
            hideAllAnimViews()
        }
    }

    /**
     * A stopped clip hides only the banner and the VAP view. It leaves the root visible and does
     * not call doAnimPlayCheck, unlike onVapPlayEnd.
     */
    private fun onVapPlayStop(binding: MediaStageBinding) {
        supportAbility.fragmentSuspendAbility.runOnCoroutine {
            binding.linearLayout.visibility = View.GONE
            binding.animView.stopPlay()
            binding.animView.visibility = View.GONE
            mp4GiftBinding?.pagAnimation?.stop()
            mp4GiftBinding?.pagAnimation?.freeCache()
        }
    }

    /**
     * The SVGA view keeps one callback for its lifetime. Later clips rely on the same finish hook
     * instead of re-registering.
     */
    private fun setupSvgaCallback() {
        if (svgaCallbackBound) return
        val binding = animBinding ?: return
        binding.svgaImageView.setCallback(FinishListener { onSvgaFinished() })
        svgaCallbackBound = true
    }

    /**
     * Every SVGA clip ends here, which hides the stage and advances the presenter's queue.
     */
    private fun onSvgaFinished() {
        LogHelper.logInfo(tag, "SVGALogger SVGACallback onFinished")
        hideAllAnimViews()
    }

    /**
     * The steps run in order. The view is shown, the volume is pushed, and vapMixMap is set so the
     * fetcher can resolve tags before startPlay begins. startPlay itself is switched onto
     * AppScopeHelper.commonDispatcher.
     */
    private fun loadMp4Anim(animConfig: AnimConfig.Mp4) {
        val binding = animBinding ?: return
        LogHelper.logInfo(tag, "loadMp4Anim animConfig $animConfig")
        setupVapPlayer()
        supportAbility.fragmentSuspendAbility.runOnCoroutine {
            binding.animView.visibility = View.VISIBLE
            val volume = volume
            VapVolumeManager.setVolume(volume)
            vapMixMap = animConfig.coverageMap
            LogHelper.logInfo(tag, "loadMp4Anim start anim volume $volume animConfig $animConfig")
            withContext(AppScopeHelper.commonDispatcher) {
                binding.animView.startPlay(animConfig.path)
            }
        }
    }

    /**
     * The view is shown before parsing finishes. A parse error hides everything again, and
     * doAnimPlayCheck then advances the queue.
     */
    private fun loadSvgaAnim(animConfig: AnimConfig.Svga) {
        val binding = animBinding ?: return
        setupSvgaCallback()
        val svgaView = binding.svgaImageView
        svgaView.visibility = View.VISIBLE
        SvgaUtils.showFromSdcard(
            path = animConfig.path,
            result = object : SvgaUtils.PathParseCallback {
                override fun onVideoLoaded(videoItem: SVGAVideoEntity, path: String?) {
                    val volume = volume
                    LogHelper.logInfo(tag, "loadSvgaAnim start anim volume $volume animConfig $animConfig")
                    SVGASoundManager.setVolume(volume)
                    svgaView.setVideoItem(videoItem)
                    // A single loop, so onSvgaFinished fires after one pass.
                    svgaView.setLoops(1)
                    svgaView.x()
                    // The separate effect audio plays only when the config names a non-empty path,
                    // at the same volume as the animation.
                    if (!animConfig.audioPath.isNullOrEmpty()) {
                        effectHelper.play(animConfig.audioPath, volume)
                    }
                }

                override fun onError() {
                    LogHelper.logError(tag, "loadSvgaAnim failure animConfig $animConfig")
                    supportAbility.fragmentSuspendAbility.runOnCoroutine {
                        hideAllAnimViews()
                    }
                }
            }
        )
    }

    /**
     * Stops every player and the effect audio but leaves root visibility, attachState and the
     * presenter untouched.
     */
    private fun hideAnimAndRelease() {
        val binding = animBinding ?: return
        binding.animView.visibility = View.GONE
        binding.svgaImageView.visibility = View.GONE
        binding.animView.stopPlay()
        binding.svgaImageView.F(true)
        mp4GiftBinding?.pagAnimation?.stop()
        mp4GiftBinding?.pagAnimation?.freeCache()
        stopEffectAnim()
    }

    /**
     * Exceptions are logged and swallowed so release() always finishes. Once animBinding is null,
     * every later player call returns early.
     */
    private fun releaseAllAnimations() {
        LogHelper.logInfo(tag, "releaseAllAnimations")
        try {
            val binding = animBinding
            if (binding != null) {
                binding.animView.stopPlay()
                binding.svgaImageView.F(true)
                mp4GiftBinding?.pagAnimation?.stop()
                mp4GiftBinding?.pagAnimation?.freeCache()
            }
            vapMixMap = null
            animBinding = null
        } catch (e: Exception) {
            LogHelper.logError(tag, "Error releasing animations: ${e.message}")
        }
    }

    /**
     * Whatever was playing is cut off first: SVGA sound, both players and effect audio. Only then
     * does the root become visible and the new config load. The attach banner is set after the
     * player starts.
     */
    fun showFullAnim(animState: RoomFullAnimState) {
        LogHelper.logInfo(tag, "showFullAnim animState $animState")
        val binding = animBinding
        if (binding == null) {
            LogHelper.logWarn(tag, "showFullAnim animPlayBinding null")
            return
        }
        SVGASoundManager.release()
        binding.animView.visibility = View.GONE
        binding.svgaImageView.visibility = View.GONE
        binding.animView.stopPlay()
        binding.svgaImageView.F(true)
        stopEffectAnim()
        binding.root.visibility = View.VISIBLE
        // Only Mp4 and Svga configs start a player. The attach info below is shown in either case.
        when (val animConfig = animState.animConfig) {
            is AnimConfig.Mp4 -> {
                loadMp4Anim(animConfig)
            }

            is AnimConfig.Svga -> {
                loadSvgaAnim(animConfig)
            }
        }
        val budgetState = animState.attachState
        showAttachInfo(budgetState)
    }

    /**
     * The single point where a clip is considered finished. Every view is hidden and attachState
     * is cleared so a late stub inflation does not refill a stale banner. The presenter then
     * checks whether another item should play.
     */
    private fun hideAllAnimViews() {
        LogHelper.logInfo(tag, "checkAnimShow")
        val binding = animBinding ?: return
        binding.root.visibility = View.GONE
        binding.svgaImageView.visibility = View.GONE
        binding.animView.visibility = View.GONE
        binding.linearLayout.visibility = View.GONE
        attachState = null
        animManager.doAnimPlayCheck()
    }

    private fun stopEffectHelper() {
        if (!effectHelperLazy.isInitialized()) return
        effectHelper.release2()
    }

    private fun stopEffectAnim() {
        if (!effectHelperLazy.isInitialized()) return
        effectHelper.stop2()
    }
}
