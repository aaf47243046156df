/*
 * Shows a group-chat invitation found by the injected invite code and lets the user join the group
 * or open it. init sets up the manager grid and asks the presenter to load the invite, and the
 * presenter replies through showGroupInfo. showGroupInfo stores the GroupApplyInfo that every
 * later redraw and click reads, clears both edit flags, and redraws the avatars, name,
 * introduction, title and operate button. onInputConfirmed keeps an edited name or introduction on
 * this screen only. updateOperateState applies join results, and status 1 leaves for the group
 * chat.
 */
package com.solvotec.chat.invite

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.solvotec.chat.chat.ChatActivity
import com.solvotec.chat.invite.GroupChatInviteContract.InviteView
import com.solvotec.commonbase.base.activity.BaseActivity
import app.binding.ScrollProfileBinding
import app.helper.EmojiManager
import app.helper.NickNameHelper
import app.helper.RouterHelper
import app.helper.TimeFormatHelper
import app.inject.InjectParam
import app.model2.GroupApplyInfo
import app.state.LoadConfig
import app.state.StateViewConfig
import app.user.ui.UserListAdapter
import app.log.ResUtils
import app.util2.ActivityUtils
import app.util2.SpanBuilder

/**
 * 群聊邀请
 */
class GroupChatInviteActivity : BaseActivity<GroupChatInvitePresenter>(), InviteView {
    // 邀请码
    @JvmField
    @InjectParam
    var groupInviteCode = 0

    // 群聊邀请信息
    private var inviteInfo: GroupApplyInfo? = null

    // 编辑状态（群名字、群简介）
    private var isEditingGroupName = false
    private var isEditingIntroduce = false

    // 编辑后的群简介、群名字
    private var introduceText: String? = null
    /**
     * Null until onInputConfirmed sets it; a null value is drawn as an empty string.
     */
    private var groupNameText: String? = null

    /**
     * Inflated on first access; initUiConfig passes binding.root and binding.scrollView to the
     * load-state config.
     */
    private val binding by lazy { ScrollProfileBinding.inflate(layoutInflater) }

    // 用户列表
    private val memberAdapter = UserListAdapter()

    override fun createPresenter(): GroupChatInvitePresenter {
        return GroupChatInvitePresenter()
    }

    override fun init() {
        // Four manager cells per row.
        binding.list.layoutManager = GridLayoutManager(this, 4)
        binding.list.adapter = memberAdapter
        memberAdapter.setOnItemClickListener { _, _, position ->
            val item = memberAdapter.data.getOrNull(position)
            RouterHelper.openOtherHomepage(this, item?.identity, "群聊邀请")
        }
        // The result comes back through showGroupInfo, which fills the adapter set up above.
        mPresenter.loadInviteInfo(groupInviteCode)
        addClick(binding.tvGroupOperate)
    }

    override fun onReload() {
        super.onReload()
        // A reload repeats the same lookup with the unchanged injected code.
        mPresenter.loadInviteInfo(groupInviteCode)
    }

    /**
     * isGroupName picks which field takes the text; the flag is set before the redraw so the
     * edited text is the one shown.
     */
    override fun onInputConfirmed(text: String?, isGroupName: Boolean) {
        if (isGroupName) {
            groupNameText = text
            isEditingGroupName = true
            refreshGroupName()
        } else {
            introduceText = text
            isEditingIntroduce = true
            refreshGroupIntroduce()
        }
    }

    /**
     * An empty group name is replaced by the joined member names, or by the group number if those
     * are null, and no link is added. Otherwise the name is drawn, cut to 20, with a trailing
     * clickable label whose text depends on the edit flag.
     */
    private fun refreshGroupName() {
        // The == true check sends a null inviteInfo or groupInfo to the name branch, which draws
        // an empty name.
        if (inviteInfo?.groupInfo?.isGroupNameEmpty() == true) {
            binding.tvGroupName.text =
                inviteInfo?.groupInfo?.joinMemberNames()
                    ?: inviteInfo?.groupInfo?.groupNumber ?: ""
            return
        }
        val groupName = inviteInfo?.groupInfo?.name ?: ""
        SpanBuilder.FACTORY.create(binding.tvGroupName)
            .append(
                EmojiManager.toEmojiText(
                    (if (isEditingGroupName) groupNameText else groupName) ?: "", 20
                )
            )
            .append(" ")
            .append(
                ResUtils.getString(
                    if (isEditingGroupName) 2131887448 else 2131888227
                )
            )
            .setClickListener(
                ResUtils.getColor(2131100485), false
            ) {
                // While editing, a click drops the edit and redraws from the server name;
                // otherwise groupName goes to saveGroupText with isGroupName true.
                if (isEditingGroupName) {
                    isEditingGroupName = false
                    refreshGroupName()
                } else {
                    mPresenter.saveGroupText(groupName, true)
                }
            }
            .setFontSize(12, true)
            .create4()
    }

    /**
     * Same pattern as refreshGroupName for the introduction, but with no fallback text when it is
     * empty.
     */
    private fun refreshGroupIntroduce() {
        val introduction = inviteInfo?.groupInfo?.introduction ?: ""
        // Visibility follows the server introduction only, so an edit made while it is empty stays
        // hidden.
        binding.tvGroupIntroduceTitle.visibility = if (introduction.isEmpty()) View.GONE else View.VISIBLE
        binding.tvGroupIntroduce.visibility = if (introduction.isEmpty()) View.GONE else View.VISIBLE
        SpanBuilder.FACTORY.create(binding.tvGroupIntroduce)
            .append(
                EmojiManager.toEmojiText(
                    (if (isEditingIntroduce) introduceText else introduction) ?: "", 20
                )
            )
            .append(" ")
            .append(
                ResUtils.getString(
                    if (isEditingIntroduce) 2131887448 else 2131888227
                )
            )
            .setClickListener(
                ResUtils.getColor(2131100485), false
            ) {
                // A click either drops the edit or passes the server introduction to saveGroupText
                // with isGroupName false.
                if (isEditingIntroduce) {
                    isEditingIntroduce = false
                    refreshGroupIntroduce()
                } else {
                    mPresenter.saveGroupText(introduction, false)
                }
            }
            .setFontSize(12, true)
            .create4()
    }

    override fun showGroupInfo(result: GroupApplyInfo) {
        this.inviteInfo = result
        val memberHeadList: MutableList<String> = ArrayList()
        // A null groupInfo or memberList gives an empty avatar list.
        for (info in result.groupInfo?.memberList ?: emptyList()) {
            memberHeadList.add(info.userInfo.headUrl)
        }
        binding.compositionAvatar.setAvatars(memberHeadList)
        // Reset before the redraws so newly loaded data replaces any unsaved edits.
        this.isEditingGroupName = false
        this.isEditingIntroduce = false
        binding.iconText.text = java.lang.String.valueOf(result.groupInfo?.currentMember ?: 0)
        refreshGroupName()
        refreshGroupIntroduce()

        // 标题
        val userName = NickNameHelper.truncateNickName(
            result.inviterUser?.displayName, 7
        )
        // The inviter's display name is cut to 7 by NickNameHelper and placed into the formatted
        // title string.
        binding.toolbar.setTitle(String.format(ResUtils.getString(2131886869), userName))

        // 按钮
        val tagInfo: Pair<Int, Boolean>? = when (result.status) {
            -1 -> Pair(2131887015, false)
            // Status -1 shows a disabled button; 0 and 1 share one enabled label, and 2 has
            // another.
            0, 1 -> Pair(2131887028, true)
            2 -> Pair(2131886725, true)
            else -> null
        }
        // Any other status returns here and leaves the button, apply status and member list as
        // they were.
        if (tagInfo == null) {
            return
        }
        binding.tvGroupOperate.text = getString(tagInfo.first)
        binding.tvGroupOperate.isEnabled = tagInfo.second
        binding.tvGroupOperate.visibility = View.VISIBLE
        // Shown only while pending and before effectiveTime in server seconds. For example,
        // effectiveTime 1000 at server time 990 gives 10 > 0, so it is visible; a null
        // effectiveTime counts as 0 and is hidden.
        binding.tvApplyStatus.visibility = if (result.isPending()
            && (result.effectiveTime ?: 0) - TimeFormatHelper.getServerTimeSeconds() > 0
        ) View.VISIBLE else View.GONE
        // The grid lists result.managers, not memberList.
        memberAdapter.setList(result.managers)
    }

    /**
     * Only statuses 1 and 0 are handled; any other value changes nothing.
     */
    override fun updateOperateState(status: Int) {
        when (status) {
            1 -> {
                inviteInfo?.status = 2
                binding.tvGroupOperate.setText(2131886725)
                binding.tvGroupOperate.isEnabled = true

                // 成功加入后，自动打开群聊界面
                inviteInfo?.groupInfo?.let {
                    // Activities are finished back to ChatActivity before the group chat opens,
                    // and then this screen closes; with a null groupInfo the screen stays, showing
                    // the updated button.
                    ActivityUtils.finishToActivity(ChatActivity::class.java)
                    RouterHelper.openGroupChat(
                        this,
                        it.groupNumber,
                        inviteInfo?.groupInfo?.name ?: "",
                        "群聊邀请"
                    )
                    finish()
                }
            }

            0 -> {
                // This disables the button and hides the apply-status text.
                inviteInfo?.status = 0
                binding.tvGroupOperate.text = ResUtils.getString(2131888349)
                binding.tvApplyStatus.visibility = View.GONE
                binding.tvGroupOperate.isEnabled = false
            }
        }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root, binding.scrollView)
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun openHelpPage() {
        RouterHelper.openWebPage(this, "13")
    }

    fun onOperateClick() {
        // Clicks do nothing until showGroupInfo has stored data that has a groupInfo.
        val groupInfo = inviteInfo?.groupInfo ?: return
        if (inviteInfo?.isApproved() == true) {
            RouterHelper.openGroupChat(
                this,
                groupInfo.groupNumber,
                groupInfo.name ?: "",
                "群聊邀请"
            )
            return
        }
        // A rejected or pending invite asks the presenter to join with the group number and invite
        // code; any other state ignores the click.
        if (inviteInfo?.isRejected() == true || inviteInfo?.isPending() == true) {
            val groupNumber = inviteInfo?.groupInfo?.groupNumber
            mPresenter.joinByGroupNumber(groupNumber, groupInviteCode)
            return
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            // Only tvGroupOperate is registered through addClick in init.
            2131299075 -> onOperateClick()
        }
    }
}
