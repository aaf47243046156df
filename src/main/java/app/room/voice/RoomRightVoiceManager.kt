/*
 * Shows voice members as tiles in binding.linearLayout, together with an apply button, while the
 * room has video members. updateRoomInfo either attaches the inflated layout to
 * contentBinding.flRightVoiceContainer or empties that container, then sets the apply button. It
 * passes the voice list to updateVoices, which rebuilds the tiles through refreshVoices only when
 * the member list changed. Tiles are cached per uid in voiceViews, and currentMembers holds the
 * last list shown. isCacheEmpty lets clearCache skip its work when nothing was shown since the
 * last clear.
 */
package app.room.voice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding5.RoomApplyBinding2
import app.binding5.RoomLayoutBinding
import app.log.LogHelper
import app.room.video.RoomHelper
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.weight.RoomRightVoiceView
import room.weight.RoomMemberCallback

class RoomRightVoiceManager(
    val contentBinding: RoomLayoutBinding,
    private val memberClickCallback: RoomMemberCallback,
    val applyCallBack: () -> Unit,
) {

    companion object {
        const val TAG = "RoomRightVoiceManager"
    }

    private fun onApplyClick(v: View) {
        applyCallBack()
    }

    private fun onMemberClick(v: View) {
        // Only RoomRightVoiceView tiles are handled; clicks from any other view type are ignored.
        if (v !is RoomRightVoiceView) return
        memberClickCallback.onMemberInfo(v.mRoomMember)
    }

    /**
     * Default lazy is synchronized; the layout is inflated without a parent, and the apply button
     * is wired once here.
     */
    private val binding: RoomApplyBinding2 by lazy {
        createBinding()
    }

    var voiceViews = mutableMapOf<Int, RoomRightVoiceView>()
    var currentMembers = mutableListOf<RoomMember>()

    private fun createBinding(): RoomApplyBinding2 {
        val context = contentBinding.root.context
        val inflater = LayoutInflater.from(context)
        val binding = RoomApplyBinding2.inflate(inflater)
        binding.applyView.setOnClickListener(::onApplyClick)
        return binding
    }

    fun releaseViews() {
        for (value in voiceViews.values) {
            value.updateVolume()
        }
    }

    /**
     * True until updateVoices has shown data, and set true again by clearCache.
     */
    var isCacheEmpty = true

    fun clearCache() {
        if (isCacheEmpty) return
        LogHelper.i(TAG, "clearCache")
        binding.linearLayout.removeAllViews()
        for (value in voiceViews.values) {
            value.stopSvgaSpeaking()
        }
        voiceViews.clear()
        currentMembers.clear()
        isCacheEmpty = true
    }

    /**
     * Tiles of members no longer listed stop their speaking animation and leave the cache. The
     * rest are reused, updated and re-added in the order of voiceData, so the on-screen order
     * follows the data.
     */
    private fun refreshVoices(voiceData: List<RoomMember>, openGiftScore: Boolean) {
        val voiceList = arrayListOf<Int>()
        voiceData.forEach {
            voiceList.add(it.uid)
        }

        // All children are removed first, so re-adding cannot hit a view that still has a parent.
        binding.linearLayout.removeAllViews()

        voiceViews.iterator().run {
            while (hasNext()) {
                next().apply {
                    if (!voiceList.any { list -> key == list }) {
                        value.stopSvgaSpeaking()
                        remove()
                    }
                }
            }
        }

        voiceData.forEach {
            val view = voiceViews[it.uid]?.apply { updateViews(it, isOpenGiftScore = openGiftScore) }
                ?: RoomRightVoiceView(binding.root.context).apply {
                    id = View.generateViewId()
                    bindMember(it, openGiftScore)
                    setOnClickListener(::onMemberClick)
                }
            binding.linearLayout.addView(view)
            voiceViews[it.uid] = view
        }
    }

    /**
     * On room status changed on VoiceChat
     */
    fun updateRoomInfo(roomInfo: RoomInfo) {
        // Unlike the voice-only grid, play value 4 does not count as a hidden mode here.
        val playMode = roomInfo.play == 0
                || roomInfo.play == 3
                || roomInfo.isOwnerMysticMiniGameOnly()
                || roomInfo.statusCode

        // True when the video list is null or empty.
        val videoEmpty = roomInfo.videoInteractList?.isEmpty() != false
        val voiceInteractList = roomInfo.voiceInteractList

        if (!playMode && !videoEmpty) {
            if (contentBinding.flRightVoiceContainer.childCount == 0) {
                LogHelper.i(TAG, "show right voice container")
                (binding.root.parent as? ViewGroup)?.removeView(binding.root)
                try {
                    contentBinding.flRightVoiceContainer.addView(
                        binding.root,
                        0,
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                } catch (e: Exception) {
                    LogHelper.e("CatchUtils", "RoomRightVoiceManager add RoomRightVoiceContainer failure error = ${e.message}")
                }
            }
        } else if (playMode || videoEmpty) {
            if (contentBinding.flRightVoiceContainer.childCount != 0) contentBinding.flRightVoiceContainer.removeAllViews()
        }

        if (playMode || videoEmpty) {
            clearCache()
            LogHelper.i(TAG, "refreshInfo playMode || videoListEmpty")
            return
        }

        // The count adds video and voice members together, e.g. 3 video plus 5 voice members reach
        // 8 and hide the apply button.
        val isSupportShowApply = if (roomInfo.isInteractApplyEnabled
            || (roomInfo.videoInteractList?.size ?: 0) + (roomInfo.voiceInteractList?.size ?: 0) >= 8
            || roomInfo.user?.isInteractionStatusThree() == true
        ) {
            false
        } else {
            true
        }
        LogHelper.i(TAG, "isSupportShowApply $isSupportShowApply")

        with(binding.applyView) {
            isVisible = isSupportShowApply
            setApplying(
                roomInfo.user?.isInteractionStatusOne() == true,
                roomInfo.user?.avatarOrBlockedId,
                roomInfo.user?.countryCode
            )
        }

        // A null voice list is passed on as an empty list.
        updateVoices(voiceInteractList ?: emptyList(), isOpenGiftScore = roomInfo.isPlayTypeOne())
    }

    fun updateVoices(originalData: List<RoomMember>, isOpenGiftScore: Boolean) {
        // Only the first ten members are shown and stored.
        val data = if (originalData.size > 10) originalData.subList(0, 10) else originalData

        val memberListChanged = RoomHelper.isMemberListChanged(data, currentMembers)
        // Without a change, only each cached tile's content is updated, and the layout order stays
        // untouched.
        if (memberListChanged) {
            refreshVoices(data, isOpenGiftScore)
        } else for (member in data) {
            voiceViews[member.uid]?.updateViews(member, isOpenGiftScore = isOpenGiftScore)
        }

        currentMembers.clear()
        currentMembers.addAll(data)
        // Marks that clearCache now has work to do.
        isCacheEmpty = false
    }

    fun refreshVoice(uid: Int) {
        // Unknown uids are ignored.
        voiceViews[uid]?.resumeSpeaking()
    }
}
