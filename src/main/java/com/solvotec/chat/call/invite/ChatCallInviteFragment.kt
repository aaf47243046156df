/*
 * Builds an invite sheet in code: two tabs switch a two-page pager (recent contacts, mutual
 * follows), with an invite button below. Both pages reach one shared selection through
 * getInviteSource. The ChatSessionState object keeps the chosen ids in selected, enables the
 * button while any are chosen, and emits each change on changes, which getSourceFlow exposes.
 * invite sends the chosen ids with the host call's room id through the presenter, and
 * onInviteResult dismisses the sheet.
 */
package com.solvotec.chat.call.invite

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.call3.CallTaskHost
import app.log.getString
import chat.callinvite.CallInviteProvider
import chat.session.ChatSessionState
import com.solvotec.chat.R
import com.solvotec.chat.call.invite.acquaintance.AcquaintanceListFragment
import com.solvotec.chat.call.invite.followed.MutualFollowsFriendsFragment
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ui.dialog.DialogFraConfig

/**
 * The call's "invite more" sheet: recent contacts and mutual follows in two pages sharing one
 * selection; the invite button asks the server to ring the chosen users into the call's room.
 */
class ChatCallInviteFragment : BaseDialogFragment<ChatCallInvitePresenter>(), ChatCallInviteContract.View2,
    CallInviteProvider {

    companion object {
        fun instance(): ChatCallInviteFragment = ChatCallInviteFragment()
    }

    /**
     * Insertion-ordered set: picking an id twice keeps one entry, and invite sends ids in the
     * order they were first picked.
     */
    private val selected = linkedSetOf<String>()
    /**
     * tryEmit never suspends; once the 16 extra slots are full it returns false and that change is
     * left off the flow, while selected already holds it.
     */
    private val changes = MutableSharedFlow<Pair<String, Boolean>>(extraBufferCapacity = 16)
    /**
     * Assigned in initUiConfig; setUserSelected and invite both touch it, so they must run after
     * that.
     */
    private lateinit var inviteButton: TextView

    /**
     * When the host is not a CallTaskHost or gives no member list, the != true check makes every
     * user selectable.
     */
    private val session = object : ChatSessionState {
        /** Members already in the call can't be invited again. */
        override fun isSelectable(userId: String): Boolean =
            (activity as? CallTaskHost)?.getInCallingMemberIds()?.contains(userId) != true

        override fun isSelected(userId: String): Boolean = userId in selected

        override fun setUserSelected(userId: String, selected: Boolean) {
            // The parameter shadows the set's name, so the set is reached through the qualified
            // this.
            if (selected) this@ChatCallInviteFragment.selected.add(userId) else this@ChatCallInviteFragment.selected.remove(userId)
            // Re-evaluated on each change, e.g. removing the last chosen id disables the button
            // again.
            inviteButton.isEnabled = this@ChatCallInviteFragment.selected.isNotEmpty()
            changes.tryEmit(userId to selected)
        }

        override fun getSourceFlow(): Flow<Pair<String, Boolean>> = changes
    }

    override fun getInviteSource(): ChatSessionState = session

    override fun createPresenter(): ChatCallInvitePresenter = ChatCallInvitePresenter()

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        val context = requireContext()
        val pager = ViewPager2(context).apply {
            // A generated id lets the pager's state be saved and restored with the view hierarchy.
            id = ViewGroup.generateViewId()
            // Height 0 with weight 1 gives the pager whatever height the tabs and the button leave
            // in the column.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        }
        val tabs = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // The tab index doubles as the page index: tab 0 opens recent contacts, tab 1 mutual
            // follows.
            listOf(R.string.recent_contacts, R.string.mutual_follows).forEachIndexed { index, title ->
                addView(TextView(context).apply {
                    text = getString(title)
                    gravity = Gravity.CENTER
                    setPadding(0, 24, 0, 24)
                    setOnClickListener { pager.currentItem = index }
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        inviteButton = TextView(context).apply {
            text = getString(R.string.invite)
            gravity = Gravity.CENTER
            setPadding(0, 32, 0, 32)
            // Off until setUserSelected records at least one pick.
            isEnabled = false
            setOnClickListener { invite() }
        }
        uiConfig.rootView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The sheet is two thirds of the screen height, e.g. a 2400 px tall screen gives 1600
            // px.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.displayMetrics.heightPixels * 2 / 3)
            addView(tabs)
            addView(pager)
            addView(inviteButton)
        }
        // FragmentStateAdapter(this) hosts the page fragments in this fragment's child manager and
        // ties them to its lifecycle.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) AcquaintanceListFragment.create() else MutualFollowsFriendsFragment.newInstance()
        }
    }

    override fun initView() {}

    private fun invite() {
        // Without a CallTaskHost host or a room id nothing is sent.
        val roomId = (activity as? CallTaskHost)?.getCallInfo()?.roomId ?: return
        if (selected.isEmpty()) return
        // Disabled while the request runs so a second tap can't send it again; onInviteResult then
        // dismisses the sheet.
        inviteButton.isEnabled = false
        // toList snapshots the ids in pick order.
        mPresenter.inviteMemberJoin(roomId, selected.toList())
    }

    override fun onInviteResult() {
        dismissAllowingStateLoss()
    }
}
