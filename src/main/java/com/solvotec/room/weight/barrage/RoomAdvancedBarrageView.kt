package com.solvotec.room.weight.barrage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.solvotec.commonbase.dao.resp.RoomMember
import app.binding5.AvatarNameBinding2

/**
 * Advanced (special) barrage view with a clickable avatar
 */
class RoomAdvancedBarrageView : FrameLayout {

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  /**
   * Inflation is deferred to the first access and attaches the layout to this view, so the
   * children exist only after bind or setOnAvatarClickListener runs.
   */
  private val mBinding by lazy { inflateBinding() }
  private var clickAvatarListener: ((RoomMember, String) -> Unit)? = null // avatar click listener

  private fun inflateBinding(): AvatarNameBinding2 {
    return AvatarNameBinding2.inflate(
      LayoutInflater.from(context), this, true
    )
  }

  private fun dispatchAvatarClick(bindingHolder: RoomAdvancedBarrageView, dataSource: BarrageMessage.Advance, view: View) {
    // A null room id is passed on as an empty string. If no listener has been set yet, the click
    // does nothing.
    bindingHolder.clickAvatarListener?.invoke(dataSource.sender, dataSource.roomId ?: "")
  }

  /**
   * Fill view with advanced barrage data
   */
  fun bind(state: BarrageMessage.Advance) {
    mBinding.commonAvatar.setData(
      avatar = state.sender.getAvatarOrBlockedId(), national = state.sender.getCountryCode(),
      avatarBox = state.sender.avatarBox
    )

    // The listener field is read at click time, so a listener set after bind still receives
    // clicks.
    mBinding.commonAvatar.setOnClickListener { dispatchAvatarClick(this, state, it) }

    mBinding.nameView.text = state.content
  }

  /**
   * Show the view and set avatar click listener
   */
  fun setOnAvatarClickListener(clickAvatar: (RoomMember, String) -> Unit) {
    // This view stays hidden until a listener is supplied.
    mBinding.root.isVisible = true
    clickAvatarListener = clickAvatar
  }
}

// Views of the binding above under the names this file reads them by.
private val AvatarNameBinding2.commonAvatar get() = avatarView
