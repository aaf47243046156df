/*
 * Lays out member avatars for a chat settings screen from a MemberAvatarsBinding, which is
 * inflated lazily and added as the child at construction. bindMembers picks one of two modes from
 * the reported member count. Above seven it fills six slots and shows a "+N" counter. Otherwise it
 * fills as many slots as the list has entries, up to seven. Each slot goes through bindAvatar,
 * which hides the slot when there is no user info.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvotec.commonbase.entity.GroupMemberInfo
import com.solvotec.commonbase.entity.UserInfo
import app.ui.binding.MemberAvatarsBinding

class ChatSettingAvatar : ConstraintLayout {
    /**
     * Inflated without a parent, so the layout params that the root declares in XML are not
     * applied when initViews adds it.
     */
    private val binding by lazy { MemberAvatarsBinding.inflate(LayoutInflater.from(context)) }

    /**
     * A null context throws a NullPointerException here because of the !! assertion.
     */
    constructor(context: Context?) : super(context!!) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        addView(binding.root)
    }

    private fun bindAvatar(avatarView: CommonAvatarView, bean: UserInfo?) {
        if (bean == null) {
            avatarView.visibility = GONE
            return
        }
        // Head URL, country code and gender are passed on unchanged. Making the slot visible
        // afterwards undoes an earlier GONE.
        avatarView.setData(bean.headUrl, bean.countryCode, bean.gender)
        avatarView.visibility = VISIBLE
    }

    fun bindMembers(memberInfoList: List<GroupMemberInfo>, currentMember: Int) {
        val size = memberInfoList.size
        // The second row is only ever made visible, never hidden again. A view reused with five
        // members and then three keeps it shown.
        if (size > 4) {
            binding.secondContainer.visibility = VISIBLE
        }
        // currentMember, not the list size, decides the overflow mode. getOrNull prevents a crash
        // when the list holds fewer than six entries, and bindAvatar hides the missing slots.
        if (currentMember > 7) {
            bindAvatar(binding.avatar1, memberInfoList.getOrNull(0)?.userInfo)
            bindAvatar(binding.avatar2, memberInfoList.getOrNull(1)?.userInfo)
            bindAvatar(binding.avatar3, memberInfoList.getOrNull(2)?.userInfo)
            bindAvatar(binding.avatar4, memberInfoList.getOrNull(3)?.userInfo)
            bindAvatar(binding.avatar5, memberInfoList.getOrNull(4)?.userInfo)
            bindAvatar(binding.avatar6, memberInfoList.getOrNull(5)?.userInfo)
            // The counter shows the members beyond six, capped at 99. For example, 10 members give
            // "+4" and 200 give "+99".
            binding.memberNum.text =
                String.format("+%s", (currentMember - 6).coerceAtMost(99))
            binding.memberNum.visibility = VISIBLE
        } else {
            // Sizes outside 1..7, such as an empty list, bind nothing. Each branch reads only
            // indices below size. Slots past the size are not hidden, so they keep whatever an
            // earlier call bound.
            when (size) {
                1 -> {
                    bindAvatar(binding.avatar1, memberInfoList[0].userInfo)
                }
                2 -> {
                    bindAvatar(binding.avatar1, memberInfoList[0].userInfo)
                    bindAvatar(binding.avatar2, memberInfoList[1].userInfo)
                }
                3 -> {
                    bindAvatar(binding.avatar1, memberInfoList[0].userInfo)
                    bindAvatar(binding.avatar2, memberInfoList[1].userInfo)
                    bindAvatar(binding.avatar3, memberInfoList[2].userInfo)
                }
                4 -> {
                    bindAvatar(binding.avatar1, memberInfoList[0].userInfo)
                    bindAvatar(binding.avatar2, memberInfoList[1].userInfo)
                    bindAvatar(binding.avatar3, memberInfoList[2].userInfo)
                    bindAvatar(binding.avatar4, memberInfoList[3].userInfo)
                }
                5 -> {
                    bindAvatar(binding.avatar1, memberInfoList[0].userInfo)
                    bindAvatar(binding.avatar2, memberInfoList[1].userInfo)
                    bindAvatar(binding.avatar3, memberInfoList[2].userInfo)
                    bindAvatar(binding.avatar4, memberInfoList[3].userInfo)
                    bindAvatar(binding.avatar5, memberInfoList[4].userInfo)
                }
                6 -> {
                    bindAvatar(binding.avatar1, memberInfoList[0].userInfo)
                    bindAvatar(binding.avatar2, memberInfoList[1].userInfo)
                    bindAvatar(binding.avatar3, memberInfoList[2].userInfo)
                    bindAvatar(binding.avatar4, memberInfoList[3].userInfo)
                    bindAvatar(binding.avatar5, memberInfoList[4].userInfo)
                    bindAvatar(binding.avatar6, memberInfoList[5].userInfo)
                }
                7 -> {
                    bindAvatar(binding.avatar1, memberInfoList[0].userInfo)
                    bindAvatar(binding.avatar2, memberInfoList[1].userInfo)
                    bindAvatar(binding.avatar3, memberInfoList[2].userInfo)
                    bindAvatar(binding.avatar4, memberInfoList[3].userInfo)
                    bindAvatar(binding.avatar5, memberInfoList[4].userInfo)
                    bindAvatar(binding.avatar6, memberInfoList[5].userInfo)
                    bindAvatar(binding.avatar7, memberInfoList[6].userInfo)
                }
            }
        }
    }
}
