/*
 * Binds room rows of the room-home list: topic and tag text, member count, play tag image and
 * badge, avatar strip, up to five flag icons, operation tag, rank icon or PAG animation, and an
 * extra-info panel with a nine-patch background. A full bind runs every setter. A bind with
 * payloads runs only the setters whose RoomHomeItem TYPE_ constants appear in list payloads. The
 * avatar strip is kept disabled and its touches go to the row view, so tapping it acts as tapping
 * the row.
 */
package com.solvotec.room.home

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.constant.getScreenDensityDpi
import com.solvotec.room.weight.RoomCoverAvatarListView
import de.hdodenhof.circleimageview.CircleImageView
import app.image.loadImageSafe
import app.image.loadSizedUrl
import app.log.LogHelper
import app.ui.text.NinePatchBuilder
import org.libpag.PAGImageView
import app.ui.BaseMsgProvider
import app.room.home.RoomHomeAdapter
import app.room.home.RoomHomeItemExtraInfo
import app.room.home.RoomHomeItemRoomInfo
import app.helper.PicLoaderHelper
import app.helper.SizeHelper
import com.bumptech.glide.request.transition.Transition

class RoomHomeCoverProvider : BaseMsgProvider<RoomHomeItem>() {

    init {
        // Registers one child view id so the adapter reports taps on that view as child clicks.
        addChildClickViewIds(2131298456)
    }

    /**
     * Equals the type carried by RoomHomeItem.Room.
     */
    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_room_home_cover
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)

        // The listener is set once per holder, so it survives rebinds; it returns whatever the row
        // view's onTouchEvent returns.
        viewHolder.getView<RoomCoverAvatarListView>(R.id.avatar_list_view)
            .setOnTouchListener { view, event ->
                handleTouch(viewHolder, view, event)
            }
    }

    override fun convert(helper: BaseViewHolder, item: RoomHomeItem) {
        if (item !is RoomHomeItem.Room) return

        setTopicText(helper, item.info.topic, item.info.tag)
        setMemberNum(helper, item.info.memberNum)
        setTagImage(helper, item.info)
        setAvatars(helper, item.info.avatarList)
        setFlags(helper, item.info.nationalFlagList)
        setOperationTag(helper, item.info.operationTagUrl)
        setRankIcon(helper, item.info.rank, item.info.advancedRanking)
        setExtraInfo(helper, item.info)
    }

    override fun convert(helper: BaseViewHolder, item: RoomHomeItem, payloads: List<Any>) {
        if (item !is RoomHomeItem.Room) return

        // Each payload is expected to be a list of TYPE_ constants. Non-list payloads and unknown
        // values are skipped, and a repeated constant is applied again. For example,
        // listOf(TYPE_NUM, TYPE_FLAG) redraws only the member count and the flags.
        for (payload in payloads) {
            if (payload !is List<*>) continue
            for (payloadItem in payload) {
                when (payloadItem) {
                    RoomHomeItem.TYPE_TOPIC -> setTopicText(helper, item.info.topic, item.info.tag)
                    RoomHomeItem.TYPE_NUM -> setMemberNum(helper, item.info.memberNum)
                    RoomHomeItem.TYPE_TAG_IMAGE -> setTagImage(helper, item.info)
                    RoomHomeItem.TYPE_AVATAR -> setAvatars(helper, item.info.avatarList)
                    RoomHomeItem.TYPE_FLAG -> setFlags(helper, item.info.nationalFlagList)
                    RoomHomeItem.TYPE_OPERATION_IMAGE -> setOperationTag(helper, item.info.operationTagUrl)
                    RoomHomeItem.TYPE_RANK_ICON -> setRankIcon(helper, item.info.rank, item.info.advancedRanking)
                    RoomHomeItem.TYPE_EXTRA_INFO -> {
                        // The tag image is redrawn too, because its url comes first from
                        // extraInfo's playTagImage.
                        setTagImage(helper, item.info)
                        setExtraInfo(helper, item.info)
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setAvatars(helper: BaseViewHolder, avatarList: List<String>?) {
        val avatarListView = helper.getView<RoomCoverAvatarListView>(R.id.avatar_list_view)
        // The callback subtracts the adapter's header count from the holder's absolute position,
        // so with one header a holder at position 5 dispatches a click for item 4.
        avatarListView.bindData(avatarList.orEmpty()) {
            // RecyclerView Item 点击监听
            (adapter as? RoomHomeAdapter)?.dispatchItemClick(helper.absoluteAdapterPosition - (adapter as RoomHomeAdapter).headerLayoutCount)
        }

        // 让 RecyclerView Item 点击事件可以生效 RoomCoverAvatarListView 必须禁用
        avatarListView.isEnabled = false
        avatarListView.isFocusable = false
        avatarListView.isClickable = false
    }

    private fun setMemberNum(helper: BaseViewHolder, memberNum: Int) {
        val memberNumStr = helper.getView<AppCompatTextView>(R.id.tv_member_num)
        memberNumStr.text = memberNum.toString()
    }

    /**
     * A null or empty url hides the view, so a recycled flag view does not show an earlier flag.
     */
    private fun setFlagImage(flagView: CircleImageView, flag: String?) {
        flagView.visibility =
            if (flag.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (flag.isNullOrEmpty()) return
        flagView.loadSizedUrl(flag)
    }

    /**
     * Only the first five flags are shown, one per view from avatar_0 to avatar_4. A list of two
     * shows avatar_0 and avatar_1 and hides the other three.
     */
    private fun setFlags(helper: BaseViewHolder, flagList: List<String>) {
        // 加载国旗icon
        setFlagImage(helper.getView(R.id.avatar_0), flagList.getOrNull(0))
        setFlagImage(helper.getView(R.id.avatar_1), flagList.getOrNull(1))
        setFlagImage(helper.getView(R.id.avatar_2), flagList.getOrNull(2))
        setFlagImage(helper.getView(R.id.avatar_3), flagList.getOrNull(3))
        setFlagImage(helper.getView(R.id.avatar_4), flagList.getOrNull(4))
    }

    private fun setOperationTag(helper: BaseViewHolder, operationTagUrl: String?) {
        val operationTagImage = helper.getView<AppCompatImageView>(R.id.operation_tag_image)
        operationTagImage.visibility =
            if (operationTagUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        operationTagImage.loadImageSafe(operationTagUrl, supportAnim = true)
    }

    private fun getSubtitleText(itemInfo: RoomHomeItemRoomInfo): String? {
        // 优先取 extraInfo 中的玩法标签图，为空时取 playTypeUrl
        var subtitleText = itemInfo.extraInfo?.playTagImage
        if (subtitleText.isNullOrEmpty()) {
            subtitleText = itemInfo.playTypeUrl
        }
        return subtitleText
    }

    /**
     * The badge shows when there is a subtitle url or any extraInfo at all. An extraInfo with no
     * play tag image and no playTypeUrl still shows the badge while the tag image stays hidden.
     */
    private fun updateBadgeVisibility(helper: BaseViewHolder, itemInfo: RoomHomeItemRoomInfo) {
        val hasSubtitle = getSubtitleText(itemInfo).isNullOrEmpty().not()
        val hasExtraInfo = itemInfo.extraInfo != null
        val isVisible = hasSubtitle || hasExtraInfo

        val badge = helper.getView<View>(R.id.badge)
        badge.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setTagImage(helper: BaseViewHolder, itemInfo: RoomHomeItemRoomInfo) {
        // Both this method and setExtraInfo recompute the badge, because either payload can change
        // the result.
        updateBadgeVisibility(helper, itemInfo)

        val subtitleText = getSubtitleText(itemInfo)

        val tagImage = helper.getView<AppCompatImageView>(R.id.tag_image)
        tagImage.visibility =
            if (subtitleText.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!subtitleText.isNullOrEmpty()) {
            tagImage.loadImageSafe(subtitleText, supportAnim = true)
        }
    }

    private fun setRankIcon(helper: BaseViewHolder, rank: Int, advancedRanking: Boolean) {
        // 高级排位赛显示 PAG 动画，普通排位前三名显示图标
        val rankIcon = helper.getView<AppCompatImageView>(R.id.rank_icon)
        val rankAdvancedIcon = helper.getView<PAGImageView>(R.id.rank_advanced_icon)

        // Rank 2 without advanced ranking shows the plain icon and hides the PAG view, while any
        // rank with advanced ranking hides the plain icon and shows the PAG view.
        rankIcon.visibility =
            if ((rank in 1..3 && !advancedRanking)) View.VISIBLE else View.GONE

        rankAdvancedIcon.visibility =
            if (advancedRanking) View.VISIBLE else View.GONE

        if ((rank == 1 && !advancedRanking)) {
            rankIcon.loadImageSafe(R.drawable.icon_rank_1, supportAnim = true)
        } else if (rank == 2) {
            rankIcon.loadImageSafe(R.drawable.icon_rank_2, supportAnim = true)
        } else if (rank == 3) {
            rankIcon.loadImageSafe(R.drawable.icon_rank_3, supportAnim = true)
        }

        // 高级排位第一名：循环播放 PAG 特效
        if ((advancedRanking && rank == 1)) {
            rankAdvancedIcon.setPath("assets://pag_room_list_advance_rank1.pag")
            rankAdvancedIcon.setScaleMode(1)
            rankAdvancedIcon.setRepeatCount(-1)
            rankAdvancedIcon.play()
        } else {
            rankAdvancedIcon.pause()
        }
    }

    private fun setExtraInfo(helper: BaseViewHolder, itemInfo: RoomHomeItemRoomInfo) {
        updateBadgeVisibility(helper, itemInfo)

        val extraInfo = itemInfo.extraInfo

        // 1. 设置背景
        setBackgroundCover(helper, itemInfo.extraInfo)

        // 2. 设置图标
        val flagIcon = helper.getView<AppCompatImageView>(R.id.v2_icon)
        val flagIconTv = helper.getView<AppCompatTextView>(R.id.v2_content)
        // The icon needs a non-empty iconImage, while the text view shows whenever extraInfo
        // exists, with empty text when textContent is null.
        flagIcon.visibility =
            if (extraInfo?.iconImage.isNullOrEmpty()) View.GONE else View.VISIBLE
        flagIconTv.visibility =
            if (extraInfo == null) View.GONE else View.VISIBLE

        // Visibilities are set before this return, so a row without extraInfo hides both views.
        if (extraInfo == null) return

        // 3. 设置v2标签 :
        if (!extraInfo.iconImage.isNullOrEmpty()) {
            flagIcon.loadImageSafe(extraInfo.iconImage)
        }
        flagIconTv.text = extraInfo.textContent ?: ""
    }

    // 将 AvatarListView 的触摸事件交给 item 根视图处理，使 item 的点击反馈生效
    private fun handleTouch(helper: BaseViewHolder, v: View, ev: MotionEvent) = helper.itemView.onTouchEvent(ev)

    /**
     * Builds "#tag topic" from whichever parts are present. Tag "music" with topic "Chill" gives
     * "#music Chill", and a tag alone gives "#music " with a trailing space. With neither part,
     * the view is hidden and given empty text.
     */
    private fun setTopicText(helper: BaseViewHolder, topic: String?, tag: String?) {
        val roomTopic = helper.getView<AppCompatTextView>(R.id.room_title)
        roomTopic.visibility =
            if (topic.isNullOrEmpty() && tag.isNullOrEmpty()) View.GONE else View.VISIBLE

        val stringBuilder = StringBuilder()
        if (tag.isNullOrEmpty().not()) {
            stringBuilder.append("#").append(tag).append(" ")
        }
        if (topic.isNullOrEmpty().not()) {
            stringBuilder.append(topic)
        }

        roomTopic.text = stringBuilder.toString()
    }

    private fun setBackgroundCover(helper: BaseViewHolder, extraInfo: RoomHomeItemExtraInfo?) {
        val extraInfoContainer = helper.getView<ConstraintLayout>(R.id.extra_info)
        // A recycled row without extraInfo hides the whole panel, and a row without a background
        // url clears the old background before returning.
        if (extraInfo == null) {
            extraInfoContainer.visibility = View.GONE
            return
        }

        extraInfoContainer.visibility = View.VISIBLE
        val bgUrl = extraInfo.backgroundImage
        if (bgUrl.isNullOrEmpty()) {
            extraInfoContainer.background = null
            return
        }

        // The bitmap arrives later in onResourceReady, which turns it into a nine-patch and sets
        // it on the container captured here.
        PicLoaderHelper.loadBitmap(
            context, bgUrl,
            object : PicLoaderHelper.BitmapTarget() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        // A recycled bitmap is skipped, leaving the current background in place.
                        if (resource.isRecycled) return
                        // 横向从图片中点拉伸，纵向拉伸第 1 像素
                        val ninePatchBuilder = NinePatchBuilder(context.resources, resource)
                        // The width is halved by integer division, so widths of 0 or 1 give 0 and
                        // the start falls back to half of 39 dp in pixels. A 200 px wide image
                        // stretches at x 100, one pixel wide.
                        ninePatchBuilder.addXRange((resource.width / 2).takeIf { it > 0 } ?: SizeHelper.dpToPx(39) / 2, 1)
                        ninePatchBuilder.addYRange(1, 1)

                        val nineDrawable = ninePatchBuilder.toNinePatchDrawable()
                        if (nineDrawable == null) {
                            LogHelper.logWarn(TAG, "onResourceReady: nine drawable is null")
                            return
                        }
                        // Squares the screen density and divides by 640, so a 480 dpi screen gives
                        // 360.
                        val scaleFact = getScreenDensityDpi() * getScreenDensityDpi() / 640
                        nineDrawable.setTargetDensity(scaleFact)
                        extraInfoContainer.background = nineDrawable
                    } catch (e: Exception) {
                        LogHelper.logError(TAG, "onResourceReady: catch exception ${e.message}")
                    }
                }
            },
        )
    }

    companion object {
        const val TAG = "RoomHomeCoverProvider"
    }
}
