package com.solvotec.room.weight.barrage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.solvotec.commonbase.dao.resp.RoomMember
import app.binding5.AvatarTextConstraintBinding

/**
 * Advanced (special) noble barrage view with a clickable avatar
 */
class RoomNobleAdvancedBarrageView : FrameLayout {

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  /**
   * Inflation is deferred to the first access and attaches the layout to this view.
   */
  private val mBinding by lazy { inflateBinding() }
  private var clickAvatarListener: ((RoomMember, String) -> Unit)? = null // avatar click listener

  private fun inflateBinding(): AvatarTextConstraintBinding {
    return AvatarTextConstraintBinding.inflate(
      LayoutInflater.from(context), this, true
    )
  }

  private fun dispatchAvatarClick(bindingHolder: RoomNobleAdvancedBarrageView, dataSource: BarrageMessage.NobleAdvance, view: View) {
    // A null room id is passed on as an empty string. If no listener has been set, the click is
    // ignored.
    bindingHolder.clickAvatarListener?.invoke(dataSource.sender, dataSource.roomId ?: "")
  }

  /**
   * Fill view with noble advanced barrage data
   */
  fun bind(state: BarrageMessage.NobleAdvance) {
    mBinding.commonAvatar.setData(
      avatar = state.sender.getAvatarOrBlockedId(), national = state.sender.getCountryCode(),
      avatarBox = state.sender.avatarBox
    )

    // The listener field is read at click time, so setting the listener after bind still works.
    mBinding.commonAvatar.setOnClickListener { dispatchAvatarClick(this, state, it) }

    mBinding.nameText.text = state.content
  }

  /**
   * Show the view and set noble avatar click listener
   */
  fun setOnAvatarClickListener(clickAvatar: (RoomMember, String) -> Unit) {
    // This view stays hidden until a listener is supplied.
    mBinding.root.isVisible = true
    clickAvatarListener = clickAvatar
  }
}

// Views of the binding above under the names this file reads them by.
private val AvatarTextConstraintBinding.commonAvatar get() = avatar
