/*
 * Shows a two-page ViewPager2 for inviting people to a family. Page 0 holds the conversation-based
 * list and page 1 the fans list, and both are created with familyId. Tapping a tab header moves
 * the pager, selecting a page restyles both headers, and scroll progress slides a bottom divider
 * by changing its horizontal bias. A third clickable item opens group selection through
 * RouterHelper.
 */
package com.solvotec.chat.family.invite

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.ToolbarViewPagerBinding
import com.solvotec.chat.R
import com.solvotec.chat.family.invite.conv.FamilyChatInviteConvFragment
import com.solvotec.chat.family.invite.fans.FamilyChatInviteFansFragment
import com.solvotec.commonbase.base.common.CommonMvpActivity
import com.solvotec.commonbase.weight.CommonTextView
import app.helper.RouterHelper
import kotlin.LazyThreadSafetyMode
import app.state.LoadConfig
import app.state.StateViewConfig
import util.getColorCompat

class FamilyChatInviteActivity : CommonMvpActivity() {

    @JvmField
    var familyId = ""

    /**
     * The binding is inflated on first access, from init or from initUiConfig. The NONE mode adds
     * no locking around that first access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ToolbarViewPagerBinding.inflate(layoutInflater) }


    override fun init() {
        addClick(
            binding.tvFans,
            binding.tvRecentContacts,
            binding.itvChooseGroup,
        )

        setupViewPager()
    }

    private fun setupViewPager() {
        // The same LayoutParams object is changed on every scroll callback and then assigned back,
        // and that assignment is what makes the divider apply the new bias.
        val layoutParams = binding.dividerBottom.layoutParams as ConstraintLayout.LayoutParams
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // Once the last page has settled the offset is 0, so the indicator is pinned to the end
                if (position == 1 && positionOffset == 0.0f) {
                    layoutParams.horizontalBias = 1.0f
                } else {
                    // On page 0, positionOffset grows from 0 to 1 as the swipe heads toward page
                    // 1. For example, halfway gives a bias of 0.5, so the divider sits in the
                    // middle.
                    layoutParams.horizontalBias = positionOffset
                }
                binding.dividerBottom.layoutParams = layoutParams
            }

            override fun onPageSelected(position: Int) {
                // Each header is compared against its own index, so exactly one of them is styled
                // as selected.
                updateTabStyle(binding.tvRecentContacts, position == 0)
                updateTabStyle(binding.tvFans, position == 1)
            }
        })

        binding.pager.adapter = object : FragmentStateAdapter(this@FamilyChatInviteActivity) {
            override fun getItemCount() = 2
            // Any position other than 0 yields the fans page, which matches the item count of 2.
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    FamilyChatInviteConvFragment.newInstance(familyId)
                } else {
                    FamilyChatInviteFansFragment.newInstance(familyId)
                }
            }
        }

    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            animateLayout = true
        }
    }

    /**
     * Runs for both headers on every page selection, so the header that was selected before is
     * reset to 15sp, offColor and style 0.
     */
    fun updateTabStyle(commonTextView: CommonTextView, selected: Boolean) {
        val offColor = getColorCompat(2131100494)
        val onColor = getColorCompat(2131100497)
        commonTextView.setTextColor(if (selected) onColor else offColor)
        commonTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) 16f else 15f)
        commonTextView.setFonStyle(if (selected) 2 else 0)
    }

    /**
     * Tab clicks only change the page, and the header styling then follows from onPageSelected.
     */
    override fun viewClick(viewId: Int) {
        if (viewId == R.id.tv_recent_contacts) {
            binding.pager.setCurrentItem(0)
        } else if (viewId == R.id.tv_fans) {
            binding.pager.setCurrentItem(1)
        } else if (viewId == R.id.itv_choose_group) {
            RouterHelper.openFamilyInviteGroup(this, familyId)
        }
    }

    override fun supportRTL() = true

}
