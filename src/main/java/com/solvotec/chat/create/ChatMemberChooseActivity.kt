/*
 * Lets the user pick chat members from two swipeable pages, recent conversations and fans, both
 * built with the same groupId, while an activity-scoped ChosenUsersViewModel holds the picks as a
 * map. A collector on that map runs while the activity is started. It keeps the toolbar's title,
 * confirm label and enabled state current, and it grows or collapses a horizontal strip of chosen
 * users. Confirming hands a snapshot of the picks to the presenter or, for a single pick outside a
 * group, opens a one-to-one chat directly. groupId and isSelectMode pick the mode.
 */
package com.solvotec.chat.create

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.chat.chosen.ChatChosenConvUserInfo
import app.chat.chosen.ChosenUserAdapter
import app.chat.chosen.ChosenUsersViewModel
import app.chat.chosen.ConvListener
import com.solvotec.chat.create.conv.ChatChoseConvFragment
import com.solvotec.chat.create.fans.ChatChoseFansFragment
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.edgetoedge.EdgeToEdgeHelper
import com.solvotec.commonbase.weight.CommonTextView
import app.binding.CommonToolbarPageBinding
import app.helper.RouterHelper
import app.helper.SizeHelper
import kotlinx.coroutines.launch
import resource.getResColor
import resource.getResString
import app.state.LoadConfig
import app.state.StateViewConfig
import app.common.flow.StringUtils

class ChatMemberChooseActivity : BaseActivity<ChatMemberChosePresenter>(), ChatMemberContract.View2,
    ConvListener {

    private val binding: CommonToolbarPageBinding by lazy(LazyThreadSafetyMode.NONE) {
        CommonToolbarPageBinding.inflate(layoutInflater)
    }

    private val adapter = ChosenUserAdapter()

    /**
     * Read in init and again when the pages are created, so it must be set before init. A
     * non-empty value makes the screen add members to that group and is passed to both page
     * fragments.
     */
    @JvmField
    var groupId: String? = null

    /**
     * When true, a chosen group comes back as the group_id result instead of being opened, and
     * confirm stays enabled with nothing chosen.
     */
    @JvmField
    var isSelectMode = false

    /**
     * playHintAnimation skips when countText is already lowered by at least this many pixels.
     */
    private val translationOffset by lazy(LazyThreadSafetyMode.NONE) { SizeHelper.dpToPx(60) }

    private var chosenMemberVm: ChosenUsersViewModel? = null

    override fun createPresenter(): ChatMemberChosePresenter {
        return ChatMemberChosePresenter()
    }

    private fun initPager() {
        val convLp = binding.divider3.layoutParams as ConstraintLayout.LayoutParams
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Move the tab indicator along with the page scroll
                convLp.horizontalBias = if (position == 1 && positionOffset == 0f) 1f else positionOffset
                // Reassigning the params applies the new bias. Halfway from page 0, an offset of
                // 0.5 centers the indicator. Settling on page 1 reports offset 0, so the bias is
                // forced to 1 to keep the indicator at the right end.
                binding.divider3.layoutParams = convLp
            }

            override fun onPageSelected(position: Int) {
                setTabSelected(binding.tvRecentContacts, position == 0)
                setTabSelected(binding.tvFans, position == 1)
            }
        })
        binding.viewPager.adapter = object : FragmentStateAdapter(this@ChatMemberChooseActivity) {
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> ChatChoseConvFragment.newInstance(groupId)
                else -> ChatChoseFansFragment.newInstance(groupId)
            }
        }
    }

    /**
     * Selected tabs get the main text color at 16sp and unselected ones the describe color at
     * 15sp, each with its own font style value.
     */
    private fun setTabSelected(view: CommonTextView, isSelect: Boolean) {
        val colorSelect = getResColor(R.color.color_text_main)
        val colorUnselect = getResColor(R.color.color_text_describe)
        view.setTextColor(if (isSelect) colorSelect else colorUnselect)
        view.setFonStyle(if (isSelect) 2 else 0)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isSelect) 16F else 15F)
    }

    /**
     * Both branches close the chooser. In select mode the group number goes back as the group_id
     * result; otherwise the group chat is opened.
     */
    override fun onGroupSelected(groupNumber: String, name: String) {
        if (isSelectMode) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("group_id", groupNumber)
            })
        } else {
            RouterHelper.openGroupChat(
                this,
                groupNumber,
                name,
                "群聊邀请"
            )
        }
        finish()
    }

    override fun init() {
        initPager()
        initToolbar()
        // The divider and the choose-group entry appear only when creating a new chat, that is,
        // neither in select mode nor with a group id.
        binding.divider1.visibility =
            if (!isSelectMode && groupId.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.itvChooseGroup.visibility =
            if (!isSelectMode && groupId.isNullOrEmpty()) View.VISIBLE else View.GONE
        addClick(binding.tvFans, binding.tvRecentContacts, binding.itvChooseGroup, binding.itvChooseGroup)
        initChosenMemberVm()
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        // Tapping a chosen user removes it from the view model by userId. The strip refreshes when
        // the users flow collected in initChosenMemberVm emits.
        adapter.setOnItemClickListener { _, _, position ->
            chosenMemberVm?.removeUser((adapter.data[position] as ChatChosenConvUserInfo).userId)
        }
    }

    override fun initUiConfig(): LoadConfig = StateViewConfig(binding.root).apply {
        animateLayout = true
    }

    private fun confirmSelection() {
        // Copies the picked values into a new list so what is handed on is a fixed snapshot. If
        // the view model is unset, the list is empty.
        val chosenUsers = ArrayList(chosenMemberVm?.users?.value?.values ?: emptyList())
        // The local copy lets the compiler smart-cast the mutable field after the empty check.
        val currentGroupId = groupId
        if (!currentGroupId.isNullOrEmpty()) {
            mPresenter.showChosenUsersInGroup(currentGroupId, chosenUsers)
        } else {
            if (isSelectMode) {
                mPresenter.showChosenUsers(chosenUsers)
                return
            }
            // Outside a group and outside select mode, one pick opens a direct chat and closes the
            // chooser, while two or more go to the presenter.
            if (chosenUsers.size == 1) {
                val c2c = chosenUsers.getOrNull(0) ?: return
                RouterHelper.openC2CChat(
                    this,
                    c2c.userId,
                    c2c.name,
                    c2c.avatar,
                    c2c.nationalFlag,
                    "创建聊天"
                )
                finish()
            } else {
                mPresenter.showChosenUsers(chosenUsers)
            }
            return
        }
    }

    private fun initChosenMemberVm() {
        chosenMemberVm = ViewModelProvider(this)[ChosenUsersViewModel::class.java]
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                chosenMemberVm?.users?.collect { users ->
                    binding.toolbar.setConfirmEnabled(isSelectMode || users.isNotEmpty())
                    // The title follows the count only when no group is set. Zero picks reads
                    // create (chosen member in select mode), one pick reads the singular form, and
                    // more read chosen member.
                    if (groupId.isNullOrEmpty()) {
                        binding.toolbar.setTitle(
                            when (users.size) {
                                0 -> if (isSelectMode) R.string.chosen_member else R.string.app_create
                                1 -> R.string.chosen_member_one
                                else -> R.string.chosen_member
                            }
                        )
                    }
                    // True for select mode with a group, or for a new chat with no group. In those
                    // cases the confirm label shows the count, e.g. 3 picks gives the confirm text
                    // followed by (3), and the strip is never touched. In the other cases the
                    // strip below is updated instead. initToolbar shows its divider in exactly
                    // those other cases.
                    if ((isSelectMode != groupId.isNullOrEmpty())) {
                        binding.toolbar.setConfirmDesc(buildString {
                            append(getResString(R.string.confirm))
                            if (users.isNotEmpty()) {
                                append("(${users.size})")
                            }
                        })
                        return@collect
                    }
                    // The list is set before any animation, so the strip already has content while
                    // it grows.
                    adapter.setList(ArrayList(users.values))
                    val listHeight = SizeHelper.dpToPx(70)
                    // An empty selection collapses the strip from 70dp to 0. A strip at height 0
                    // or below, which includes the negative match_parent and wrap_content
                    // constants, expands from 0 to 70dp. An already open strip only gets the new
                    // list.
                    val animator = when {
                        users.isEmpty() -> {
                            ValueAnimator.ofInt(listHeight, 0)
                        }

                        binding.recyclerView.layoutParams.height <= 0 -> {
                            ValueAnimator.ofInt(0, listHeight)
                        }

                        else -> return@collect
                    }
                    animator.addUpdateListener {
                        val value = it.animatedValue as Int
                        val lp = binding.recyclerView.layoutParams
                        lp.height = value
                        binding.recyclerView.layoutParams = lp
                        // At full height the list captured for this emission is set again.
                        if (value == listHeight) {
                            adapter.setList(ArrayList(users.values))
                        }
                    }
                    animator.duration = 300
                    animator.start()
                }
            }
        }
    }

    private fun initToolbar() {

        binding.toolbar.setTitle(
            getResString(
                when {
                    StringUtils.isNotEmpty(groupId) -> R.string.add_members
                    isSelectMode -> R.string.chosen_member
                    else -> R.string.app_create
                }
            )
        )
        binding.toolbar.setConfirmClickListener {
            confirmSelection()
        }
        binding.toolbar.setConfirmEnabled(isSelectMode)
        // Visible exactly when the users collector animates the strip rather than showing a count
        // on confirm.
        binding.toolbar.setDividerVisible(isSelectMode == groupId.isNullOrEmpty())
    }

    override fun supportRTL(): Boolean = true

    override fun playHintAnimation(nickName: String?) {
        binding.countText.text = getResString(R.string.user_already_chosen)
        // When the text is already lowered by at least the offset, only the text is refreshed and
        // no new animation starts.
        if (binding.countText.translationY >= translationOffset) return
        // The slide also clears the status bar: 60dp plus the bar's height.
        val distance = (translationOffset + EdgeToEdgeHelper.getStatusBarHeight(binding.root)).toFloat()
        val down = ObjectAnimator.ofFloat(binding.countText, "translationY", 0F, distance)
        val up = ObjectAnimator.ofFloat(binding.countText, "translationY", distance, 0F)
        val animationSet = AnimatorSet()
        down.duration = 300
        up.duration = 300
        // down and a 2000ms delay both start at once, and up waits for both. So the text drops in
        // 300ms, stays down until 2000ms, and is back by 2300ms.
        animationSet.play(up).after(2000).after(down)
        animationSet.start()
    }


    override fun closePage() {
        finish()
    }

    /**
     * Tab taps switch pages, while the back_icon id opens the group chooser rather than leaving.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.conv_text -> {
                binding.viewPager.currentItem = 0
            }

            binding.tvFans.id -> {
                binding.viewPager.currentItem = 1
            }

            R.id.back_icon -> {
                RouterHelper.openChooseGroup(this)
            }
        }
    }
}
