/*
 * Renders moment templates as editable cards in three layouts registered as item types 1 to 3.
 * convert styles each card from the template's colours and flags and fills today's date, and, once
 * setRelationDetail has been called, places the current user and the related user on the two sides
 * with their ranks and, for type 3 templates, a cycling gift picker. pickRelationUser decides
 * which user goes on which side, and updateEditTextVisibility works on a row by position to lock
 * its text area.
 */
package moment.template

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import app.chat.adapter.LifecycleBaseAdapter
import app.helper.TimeFormatHelper
import app.image.loadImageSafe
import app.log.parseColor
import app.rank.RankFormatter
import app.util2.KeyboardHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.resp.LoveManorMomentTemplateInfo
import com.solvotec.commonbase.dao.resp.LoveManorTemplateGiftInfo
import com.solvotec.commonbase.dao.resp.RelationDetail
import com.solvotec.commonbase.dao.resp.RelationUser
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.CommonAvatarView
import com.lihang.ShadowLayout
import java.util.Locale

class MomentTemplateDetailAdapter(lifecycleOwner: LifecycleOwner) : LifecycleBaseAdapter<LoveManorMomentTemplateInfo, BaseViewHolder>(lifecycleOwner) {

    /**
     * Null until setRelationDetail is called; while null, convert skips avatars, nicknames, ranks
     * and the gift picker.
     */
    private var relationDetail: RelationDetail? = null

    init {
        addItemType(1, R.layout.moment_item_template_detail_text)
        addItemType(2, R.layout.moment_item_template_detail_pic)
        addItemType(3, R.layout.moment_item_template_detail_gift_send)
    }

    /**
     * Only stores the value; rows already bound are not rebound here.
     */
    fun setRelationDetail(relationDetail: RelationDetail) {
        this.relationDetail = relationDetail
    }

    override fun convert(holder: BaseViewHolder, item: LoveManorMomentTemplateInfo) {
        holder.getView<ImageView>(R.id.iv_bg).loadImageSafe(item.bgUrlText, skipMemoryCache = true)
        val tvTitle = holder.getView<AppCompatTextView>(R.id.tv_title)
        val etContent = holder.getView<AppCompatEditText>(R.id.et_content)
        val tvNick1 = holder.getView<AppCompatTextView>(R.id.tv_nick_name1)
        val tvNick2 = holder.getView<AppCompatTextView>(R.id.tv_nick_name2)
        val tvRank1 = holder.getView<AppCompatTextView>(R.id.tv_user1_rank)
        val tvRank2 = holder.getView<AppCompatTextView>(R.id.tv_user2_rank)
        val tvDate = holder.getView<AppCompatTextView>(R.id.tv_date_txt)
        val tvWeek = holder.getView<AppCompatTextView>(R.id.tv_date_week)
        val dateGroup = holder.getView<Group>(R.id.group_date)
        tvTitle.setText(item.title)
        val textColor = parseColor(item.textColor)
        tvTitle.setTextColor(textColor)
        etContent.visibility = if (item.hasTextArea) View.VISIBLE else View.GONE
        // Every bind of a template with a text area takes focus and opens the keyboard for it.
        if (item.hasTextArea) {
            etContent.requestFocus()
            KeyboardHelper.showKeyboardForView(etContent)
        }
        etContent.setTextColor(textColor)
        try {
            // Keeps the RGB bits of the text colour and sets alpha to 0x7F, about half opacity;
            // e.g. 0xFF112233 becomes 0x7F112233.
            etContent.setHintTextColor(textColor and 0xFFFFFF or 0x7F000000)
        } catch (e: Exception) {
            etContent.setHintTextColor(textColor)
        }
        val userInfoColor = parseColor(item.userInfoColor)
        tvNick1.setTextColor(userInfoColor)
        tvNick2.setTextColor(userInfoColor)
        tvRank1.setTextColor(userInfoColor)
        tvRank2.setTextColor(userInfoColor)
        // Always shows the current day as yyyy/MM/dd, with the weekday name in the default locale;
        // nothing here comes from the template.
        tvDate.text = TimeFormatHelper.formatNow("yyyy/MM/dd")
        tvWeek.text = TimeFormatHelper.formatNow("EEEE", Locale.getDefault())
        tvDate.setTextColor(userInfoColor)
        tvWeek.setTextColor(userInfoColor)
        if (item.displayDate) {
            dateGroup.visibility = View.VISIBLE
        } else {
            dateGroup.visibility = View.GONE
        }
        relationDetail?.let { relationDetail ->
            val relatedUser = relationDetail.relatedUser
            val leftRelation = pickRelationUser(relatedUser, item.momentType, true)
            val rightRelation = pickRelationUser(relatedUser, item.momentType, false)
            // Type 3 sets rankPos to 1, all others 0; with the takeIf lines below, relatedTitleId
            // goes right for type 3 and left otherwise, titleId to the other side, which also gets
            // used when relatedTitleId is null. With pickRelationUser this puts relatedTitleId
            // beside the current user in both cases.
            val rankPos: Int
            if (item.momentType == 3) {
                rankPos = 1
            } else {
                rankPos = 0
            }
            val rankLeft = relationDetail.relatedTitleId.takeIf { rankPos == 0 } ?: relationDetail.titleId
            val rankRight = relationDetail.relatedTitleId.takeIf { rankPos == 1 } ?: relationDetail.titleId
            holder.getView<CommonAvatarView>(R.id.aav_user1).setData(leftRelation.head, leftRelation.nationFlag, null, leftRelation.avatarBox)
            tvNick1.text = leftRelation.nickname
            holder.getView<CommonAvatarView>(R.id.aav_user2).setData(rightRelation.head, rightRelation.nationFlag, null, rightRelation.avatarBox)
            tvNick2.text = rightRelation.nickname

            tvRank2.text = RankFormatter.format(rankRight)
            tvRank1.text = RankFormatter.format(rankLeft)
            // A null or empty gift list hides the whole gift group; fewer than 2 gifts also hides
            // fl_gift and the change button, so one gift is shown fixed and with three all are
            // visible.
            if (item.momentType == 3) {
                val giftList = item.giftList
                val giftLayoutGroup = holder.getView<Group>(R.id.group_gift)
                val giftBaseView = holder.getView<ShadowLayout>(R.id.fl_gift)
                val giftGroupChange = holder.getView<AppCompatTextView>(R.id.tv_gift_change)
                giftLayoutGroup.visibility = if (giftList.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                val visibilityHideOne = if ((giftList?.size ?: 0) < 2) View.GONE else View.VISIBLE
                giftBaseView.visibility = visibilityHideOne
                giftGroupChange.visibility = visibilityHideOne
                if (!giftList.isNullOrEmpty()) {
                    // The index lives in this bind's click listener and restarts at 0 on every
                    // rebind; taps over three gifts go 1, 2, 0.
                    var giftIndex = 0
                    giftGroupChange.setTextColor(userInfoColor)
                    holder.getView<AppCompatTextView>(R.id.tv_gift_name).setTextColor(userInfoColor)
                    holder.getView<AppCompatTextView>(R.id.tv_gift_value).setTextColor(userInfoColor)
                    bindGiftItem(holder, giftList[giftIndex])
                    // Cycles through the template's gifts on each tap
                    giftGroupChange.setOnClickListener {
                        if (++giftIndex >= giftList.size) {
                            giftIndex = 0
                        }
                        bindGiftItem(holder, giftList[giftIndex])
                    }
                }
            }
        }
    }

    /**
     * Returns quietly when no AppCompatEditText is found for the row at pos. Otherwise it hides
     * the keyboard and makes the field unfocusable; with start true an empty field is hidden and a
     * filled one shown, with start false it is shown.
     */
    fun updateEditTextVisibility(start: Boolean, pos: Int) {
        val etContent = getViewByPosition(pos, R.id.et_content) as? AppCompatEditText ?: return
        KeyboardHelper.hideKeyboardForView(etContent)
        etContent.isFocusable = false
        if (start) {
            etContent.visibility = if (etContent.getText().isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            etContent.visibility = View.VISIBLE
        }
    }

    private fun pickRelationUser(relationUser: RelationUser, type: Int, isLeftUser: Boolean): RelationUser {
        // Sets picFirst on the avatar box object returned by UserInfoManager itself, and the self
        // user is rebuilt on every call, so twice per bind.
        val avatarBox = run {
            val av = UserInfoManager.getAvatarBox()
            if (av != null) {
                av.picFirst = true
            }
            av
        }
        val selfUser = RelationUser(
            UserInfoManager.getIdentity(), UserInfoManager.getNickname(),
            UserInfoManager.getDisplayName(), UserInfoManager.getUserCode(),
            avatarBox
        )
        // Also changes the passed-in related user: its avatar box gets picFirst set and is written
        // back on the same object.
        val relatedBox = relationUser.avatarBox
        if (relatedBox != null) {
            relatedBox.picFirst = true
        }
        relationUser.avatarBox = relatedBox
        // Gift templates show the related user on the left, all others on the right
        when (type) {
            3 -> {
                return if (isLeftUser) {
                    relationUser
                } else {
                    selfUser
                }
            }
            else -> {
                return if (isLeftUser) {
                    selfUser
                } else {
                    relationUser
                }
            }
        }
    }

    private fun bindGiftItem(holder: BaseViewHolder, giftInfo: LoveManorTemplateGiftInfo) {
        holder.getView<ImageView>(R.id.iv_gift).loadImageSafe(giftInfo.icon)
        holder.getView<AppCompatTextView>(R.id.tv_gift_name).text = giftInfo.giftName
        // The price is shown as its raw toString value, with no formatting.
        holder.getView<AppCompatTextView>(R.id.tv_gift_value).text = giftInfo.price.toString()
    }


}
