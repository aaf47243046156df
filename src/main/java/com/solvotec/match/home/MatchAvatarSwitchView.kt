package com.solvotec.match.home

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.user.info.BasicUserInfo
import com.solvotec.commonbase.weight.CommonAvatarView

/**
 * The avatar on the match header: shows one user of the list at a time; [switchNext] moves to the
 * next user, wrapping round at the end. An empty list shows nothing.
 */
class MatchAvatarSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val avatarView = CommonAvatarView(context).also {
        addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
    private var users: List<BasicUserInfo> = emptyList()
    private var index = 0

    fun setAvatarList(list: List<BasicUserInfo>) {
        users = list
        index = 0
        bind()
    }

    fun switchNext() {
        if (users.isEmpty()) return
        index = (index + 1) % users.size
        bind()
    }

    private fun bind() {
        val user = users.getOrNull(index)
        avatarView.visibility = if (user == null) GONE else VISIBLE
        user ?: return
        avatarView.setData(user.avatar, user.nationFlag)
    }
}
