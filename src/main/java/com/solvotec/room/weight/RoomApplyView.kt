/*
 * Inflates an avatar item layout into this frame and switches it between an idle apply icon and an
 * applying state that shows the user's avatar, flag and an animation. The binding is created
 * lazily and added by each constructor, so every view read goes through the same inflated layout.
 */
package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding5.AnimatedAvatarItemBinding
import app.image.loadAvatar
import app.image.loadSizedUrl
import app.log.getString
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R

class RoomApplyView : FrameLayout {

    /**
     * Lazy without synchronization; the first access, from attachBinding in a constructor,
     * inflates the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { inflateBinding() }
    private val mBinding: AnimatedAvatarItemBinding
        get() {
            return binding
        }

    private fun inflateBinding(): AnimatedAvatarItemBinding {
        return AnimatedAvatarItemBinding.inflate(LayoutInflater.from(context))
    }

    private fun attachBinding() {
        // The inflated root fills the frame and is centered.
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply { gravity = Gravity.CENTER })
    }

    fun isAvatarVisible(): Boolean {
        return mBinding.civAvatar.isVisible
    }

    fun setApplying(isApplying: Boolean, avatar: Any?, nationalFlag: String?) {
        val avatarView = mBinding.civAvatar
        val avatarBadgeView = mBinding.civNationFlag
        // Images load only when switching from hidden to applying, so repeated calls while
        // applying do not reload them.
        if (!avatarView.isVisible && isApplying) {
            avatarView.loadAvatar(avatar?: UserInfoManager.getDisplayName(), borderWidth = 2)
            avatarBadgeView.loadSizedUrl(nationalFlag?: UserInfoManager.getUserCode())
        }
        // Applying shows the avatar, flag and animation and hides the apply icon; that icon uses
        // INVISIBLE, so it keeps its space, unlike the GONE views.
        avatarView.setVisibility(if (isApplying) VISIBLE else GONE)
        avatarBadgeView.setVisibility(if (isApplying) VISIBLE else GONE)
        mBinding.ivApply.setVisibility(if (isApplying) INVISIBLE else VISIBLE)
        mBinding.lavApplying.setVisibility(if (isApplying) VISIBLE else GONE)
        mBinding.title.setText(getString(if (isApplying) R.string.room_apply_stop else R.string.chat_room_apply_mic))
    }

    constructor(context: Context) : super(context) {
        attachBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attachBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        attachBinding()
    }
}

// Views of the bindings above under the names this file reads them by.
private val AnimatedAvatarItemBinding.civAvatar get() = avatar
private val AnimatedAvatarItemBinding.civNationFlag get() = avatarBadge
private val AnimatedAvatarItemBinding.ivApply get() = icon
private val AnimatedAvatarItemBinding.lavApplying get() = animation
