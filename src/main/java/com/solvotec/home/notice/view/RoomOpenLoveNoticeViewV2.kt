/*
 * Fills a couple-room notice with data from a LoveRoomOpenDetailState: two avatars and nicknames,
 * a subtitle naming the current user's partner, an optional ring, and a relation view under each
 * name. Every constructor inflates the layout first, and only the three-argument one binds a
 * notice right away; with the others the caller must call bindNotice later. bindNotice sets the
 * text and images, sends taps to the NoticeCallbacks (enter the room or dismiss), then adds the
 * relation views to contentLayout and rewires its ConstraintSet around them. Each call adds the
 * relation views it creates to contentLayout.
 */
package com.solvotec.home.notice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import app.binding2.LoveManorBinding
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.notice.NoticeCallbacks
import app.room.detail.LoveRoomOpenDetailState
import app.version.callback.RelationViewFactory
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.home.R

class RoomOpenLoveNoticeViewV2 : FrameLayout {

    /**
     * Null until initBinding runs in a constructor, so every later access goes through a safe
     * call.
     */
    var binding: LoveManorBinding? = null

    /**
     * Holds the last non-null notice passed to bindNotice; a null argument leaves the previous
     * value.
     */
    var notice: LoveRoomOpenDetailState? = null

    constructor(context: Context) : super(context) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        initBinding(context)
    }

    constructor(
        context: Context,
        notice: LoveRoomOpenDetailState?,
        ability: NoticeCallbacks
    ) : super(
        context
    ) {
        initBinding(context)
        bindNotice(notice, ability)
    }

    /**
     * attachToRoot is true, so the inflated layout becomes this FrameLayout's child, and
     * bindNotice relies on that before it touches any view.
     */
    fun initBinding(context: Context) {
        binding = LoveManorBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindNotice(
        notice: LoveRoomOpenDetailState?,
        internalNoticeManageAbility: NoticeCallbacks,
    ) {
        // A null notice returns before any view or listener is touched, so whatever an earlier
        // call bound stays shown.
        notice ?: return
        this.notice = notice
        // Sets the flag on the notice's own avatarBox objects before they go to setData, so the
        // caller's state object changes too.
        notice.leftUser.avatarBox?.svgaFirst = true
        notice.rightUser.avatarBox?.svgaFirst = true
        // sex is fixed at 1 for both avatars, whatever the users' data.
        binding?.avatarPrimary?.setData(
            avatar = notice.leftUser.headUrl,
            national = notice.leftUser.nationFlag,
            avatarBox = notice.leftUser.avatarBox,
            sex = 1,
        )
        binding?.avatarSecondary?.setData(
            avatar = notice.rightUser.headUrl,
            national = notice.rightUser.nationFlag,
            avatarBox = notice.rightUser.avatarBox,
            sex = 1,
        )
        binding?.labelText?.text = notice.leftUser.nickname
        binding?.footerText?.text = notice.rightUser.nickname
        // The subtitle names the partner of the current user
        binding?.subtitleText?.text =
            app.log.getString(R.string.imback_RoomOpenNoticeView_1).format(
                when (notice.leftUser.identity) {
                    // If the current identity is "A", and leftUser is "A" and rightUser is "B",
                    // the subtitle shows B's nickname; any other left identity shows the left
                    // user's nickname.
                    UserInfoManager.getIdentity() -> notice.rightUser
                    else -> notice.leftUser
                }.nickname
            )

        // The title shows only when isRoomActive() returns exactly true.
        binding?.titleText?.isVisible = internalNoticeManageAbility.isRoomActive() == true

        val ringDressId = notice.ringDressId
        val ringResource = notice.ringResource

        // The ring shows only when both values are present and the resource is not empty;
        // otherwise ringView keeps its previous state.
        if (null != ringDressId && null != ringResource && ringResource.isNotEmpty()) {
            binding?.ringView?.showRing(ringDressId, ringResource)
        }

        binding?.shadowLayout?.setOnClickListener {
            internalNoticeManageAbility.enterRoom(notice.roomId, "LoveRoomOpenNotice")
        }
        // Both lookups use the same relationLevel with different title ids, and a missing service
        // or a null result means no view for that side.
        val startView =
            RouterHelper.getService(RelationViewFactory::class.java)
                ?.createRelationView(context, notice.leftTitleId, notice.relationLevel)
        val endView =
            RouterHelper.getService(RelationViewFactory::class.java)
                ?.createRelationView(context, notice.rightTitleId, notice.relationLevel)

        // ConstraintSet connects views by id, and views made in code have no id, so each gets a
        // fresh one here.
        startView?.id = View.generateViewId()
        endView?.id = View.generateViewId()

        // The views must be added before the clone below, or the ConstraintSet would not know
        // about them.
        startView?.let { binding?.contentLayout?.addView(it) }
        endView?.let { binding?.contentLayout?.addView(it) }

        // Place each relation view below its user's name and the subtitle below them
        val constraintSet = ConstraintSet()
        // Copies the constraints that contentLayout's children have now, so the connects below
        // only add to the layout's own rules.
        constraintSet.clone(binding?.contentLayout)

        val avatarStart = binding?.labelText

        // Joining both START and END to the label's edges centers the view under the nickname, 2
        // dp below it.
        if (startView != null && avatarStart != null) {
            constraintSet.connect(
                startView.id,
                ConstraintSet.TOP,
                avatarStart.id,
                ConstraintSet.BOTTOM,
                SizeHelper.dpToPx(2)
            )
            constraintSet.connect(
                startView.id,
                ConstraintSet.START,
                avatarStart.id,
                ConstraintSet.START,
                0
            )
            constraintSet.connect(
                startView.id,
                ConstraintSet.END,
                avatarStart.id,
                ConstraintSet.END,
                0
            )
        }

        // Same three connections on the right side, anchored to footerText.
        val avatarEnd = binding?.footerText

        if (endView != null && avatarEnd != null) {
            constraintSet.connect(
                endView.id,
                ConstraintSet.TOP,
                avatarEnd.id,
                ConstraintSet.BOTTOM,
                SizeHelper.dpToPx(2)
            )
            constraintSet.connect(
                endView.id,
                ConstraintSet.START,
                avatarEnd.id,
                ConstraintSet.START,
                0
            )
            constraintSet.connect(
                endView.id,
                ConstraintSet.END,
                avatarEnd.id,
                ConstraintSet.END,
                0
            )
        }

        val tvSubtitleText = binding?.subtitleText

        // The subtitle moves below the left relation view only; without that view, it keeps the
        // constraints from the layout file.
        if (tvSubtitleText != null && startView != null) {
            constraintSet.connect(
                tvSubtitleText.id,
                ConstraintSet.TOP,
                startView.id,
                ConstraintSet.BOTTOM,
                SizeHelper.dpToPx(12)
            )
        }

        // Writes the edited constraints back to contentLayout; without this the connects above
        // have no effect.
        constraintSet.applyTo(binding?.contentLayout)

        // Tapping the badge image only dismisses the notice and does not enter the room.
        binding?.imageBadge?.setOnClickListener {
            internalNoticeManageAbility.dismissNotice()
        }
    }
}
