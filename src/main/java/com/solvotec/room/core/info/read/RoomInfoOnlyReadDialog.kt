/*
 * Displays a room's details in a cancelable, read-only dialog: topic, a type-and-tag line, the
 * visibility title, an optional deadline notice, and an announcement that can switch between
 * original and translated text. newInstance packs every value into arguments, and initView copies
 * them into fields before filling the views. The translate link asks RoomInfoOnlyReadPresenter for
 * a translation. showTranslation and the show-original link change showTranslated, and
 * renderAnnouncement rebuilds the announcement from that flag each time.
 */
package com.solvotec.room.core.info.read

import android.os.Bundle
import android.view.View
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.entity.RoomVisibilityConfigEntity
import com.solvotec.commonbase.type.RoomVisibilityType
import com.solvotec.room.R
import app.common.flow.StringUtils
import ui.dialog.DialogFraConfig
import databinding.RoomInfoReadBinding
import app.helper.RouterHelper
import app.helper.SpHelper
import app.log.getColor
import app.log.getString as resString
import app.util2.SpanBuilder

/**
 * show room info, read only
 */
class RoomInfoOnlyReadDialog : BaseDialogFragment<RoomInfoOnlyReadPresenter>(), RoomInfoReadContract.RoomInfoReadView {

    val binding: RoomInfoReadBinding by lazy(LazyThreadSafetyMode.NONE, RoomInfoViewBindingInflater(this))

    /**
     * This is read from SpHelper on first use and then only consulted to turn the visibility value
     * into a title.
     */
    private val visibilityConfig: RoomVisibilityConfigEntity? by lazy(LazyThreadSafetyMode.NONE) { SpHelper.getRoomVisibilityConfig() }
    private var ownerId: String? = null
    private var topic: String? = null
    private var tag: String? = null
    private var type: String? = null
    private var announcement: String? = null
    private var visibility: Int? = RoomVisibilityType.Undefined.type
    private var showVip: Boolean? = false
    /**
     * This decides which text and which link renderAnnouncement shows. It starts false, so the
     * original announcement appears first.
     */
    private var showTranslated: Boolean = false
    private var translatedContent: String? = null
    private var deadlineTip: String? = null

    companion object {
        const val argRoomTopic = "arg_room_topic"
        const val argRoomTag = "arg_room_tag"
        const val argRoomType = "arg_room_type"
        const val argRoomOwnerId = "arg_room_owner_id"
        const val argRoomVisibility = "arg_room_visibility"
        const val argRoomAnnouncement = "arg_room_announcement"
        const val argRoomDeadlineTip = "arg_room_deadline_tip"
        const val argRoomShowVip = "arg_room_show_vip"

        fun newInstance(
            topic: String?,
            tag: String?,
            type: String?,
            roomVisibility: Int,
            announcement: String?,
            deadlineTip: String = "",
            showVip: Boolean = false,
            ownerId: String? = null
        ): RoomInfoOnlyReadDialog {

            val args = Bundle().apply {
                putString(argRoomTopic, topic)
                putString(argRoomTag, tag)
                putString(argRoomType, type)
                putInt(argRoomVisibility, roomVisibility)
                putString(argRoomAnnouncement, announcement)
                putString(argRoomDeadlineTip, deadlineTip)
                putBoolean(argRoomShowVip, showVip)
                putString(argRoomOwnerId, ownerId)
            }

            val fragment = RoomInfoOnlyReadDialog().apply {
                arguments = args
            }

            return fragment
        }
    }

    /**
     * This opens a fixed web page through RouterHelper instead of changing the announcement.
     */
    override fun onTranslateError() {
        RouterHelper.openWebPage(context, "13")
    }

    override fun createPresenter(): RoomInfoOnlyReadPresenter = RoomInfoOnlyReadPresenter()

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
        uiConfig.cancelable = true
        uiConfig.lightNavigationBarIcon = true
    }

    override fun initView() {
        ownerId = arguments?.getString(argRoomOwnerId)
        topic = arguments?.getString(argRoomTopic)
        tag = arguments?.getString(argRoomTag)
        type = arguments?.getString(argRoomType)
        announcement = arguments?.getString(argRoomAnnouncement)
        // getInt yields 0 when the key is absent, and the whole expression is null when there are
        // no arguments.
        visibility = arguments?.getInt(argRoomVisibility)
        deadlineTip = arguments?.getString(argRoomDeadlineTip)
        showVip = arguments?.getBoolean(argRoomShowVip)

        // The deadline text and its companion view are shown or hidden together, depending on
        // whether deadlineTip has content.
        binding.tvRoomDeadline.visibility = if (deadlineTip.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.viewRoomDeadline.visibility = if (deadlineTip.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.groupTag.visibility = if (tag.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tagText.text = topic ?: ""

        if (StringUtils.isNotEmpty(deadlineTip)) {
            binding.tvRoomDeadline.text = deadlineTip
            // The VIP view is only touched when a deadline exists, and a null showVip hides it
            // just like false does. Otherwise the view keeps its layout visibility.
            binding.tvBecomeVip.apply { visibility = if (showVip != true) View.GONE else View.VISIBLE }
        }

        // The line starts with "#", adds the type, and separates the tag with " - " only when
        // something follows the "#". For example, type "Music" with tag "Pop" gives "#Music -
        // Pop", a null type with "Pop" gives "#Pop", and both null give "#".
        var text = "#"
        if (type != null) {
            text = "#${type}"
        }

        if (tag != null) {
            text = "$text${if (text.length > 1) " - $tag" else tag}"
        }

        binding.countText.text = "$text"

        // The announcement is rendered only when it is non-empty, so an empty one gets no
        // translate link.
        if (StringUtils.isNotEmpty(announcement)) {
            binding.tvAnnouncementContent.text = announcement
            renderAnnouncement()
        }

        // This shows the title of the first config entry whose permission equals visibility, or an
        // empty string if there is no config or no match.
        binding.locationText.text = visibilityConfig?.configValue?.firstOrNull { it.permission == visibility }?.title?.localizedStr ?: ""

        addClick(binding.tvBecomeVip)
    }

    override fun viewClick(viewId: Int) {
        if (viewId == R.id.icon_text_first) {
            RouterHelper.openWebPage(context, "0")
        }
    }

    /**
     * Each call flips the flag instead of setting it. The translate link only appears while the
     * flag is false, so a translation reported after that click switches the view to the
     * translated text.
     */
    override fun showTranslation(translatedContent: String?) {
        showTranslated = !showTranslated
        this.translatedContent = translatedContent
        renderAnnouncement()
    }

    /**
     * Rebuilds the whole announcement on every call: the text, two spaces, then one 13-size link
     * that either restores the original or requests a translation. If the flag is on but
     * translatedContent is empty, it shows the original text with the show-original link.
     */
    fun renderAnnouncement() {
        SpanBuilder.from(binding.tvAnnouncementContent).also { builder ->
            builder.append(
                if (showTranslated && StringUtils.isNotEmpty(translatedContent)) translatedContent ?: ""
                else announcement ?: ""
            )
            builder.append("  ")
            if (showTranslated) {
                builder.append(resString(R.string.text_show_original))
                    .setFontSize(13, true)
                    .setClickListener(getColor(R.color.colorHighLight_Dark), false) {
                        showTranslated = false
                        renderAnnouncement()
                    }
            } else {
                builder.append(resString(R.string.text_translate))
                    .setFontSize(13, true)
                    .setClickListener(getColor(R.color.color586A9F), false) {
                        mPresenter.translate(announcement ?: "", ownerId)
                    }
            }
            builder.create()
        }
    }
}
