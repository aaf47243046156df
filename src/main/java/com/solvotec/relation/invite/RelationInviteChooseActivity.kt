/*
 * Builds a two-page invite picker whose pages are the recent-contacts list and the fans list. A
 * ViewPager2 holds one fragment per page, and the two tab labels and a sliding indicator stay in
 * step with it. Tapping a tab only changes the current page. The page-change callback then
 * restyles both tabs and moves the indicator. Page 0 is always recent contacts and page 1 is
 * always fans, and that mapping appears in three places that must agree.
 */
package com.solvotec.relation.invite

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solvotec.commonbase.base.common.CommonMvpActivity
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.relation.invite.conv.RelationInviteConvFragment
import com.solvotec.relation.invite.fans.RelationInviteFansFragment
import databinding.ActivityRelationInviteChooseBinding
import app.state.LoadConfig
import app.state.StateViewConfig
import utils.getColor

class RelationInviteChooseActivity : CommonMvpActivity() {

    /**
     * Inflated on first access and then reused. NONE skips locking, so it must only be touched
     * from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityRelationInviteChooseBinding.inflate(layoutInflater) }

    override fun init() {
        initViewPager()
        addClick(binding.tvFans, binding.tvRecentContacts)
    }

    private fun initViewPager() {
        // The same params object is mutated on every scroll event, so no new object is allocated
        // per frame.
        val lp = binding.indicator.layoutParams as ConstraintLayout.LayoutParams
        binding.viewPager.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    //指示器跟随页面滑动偏移
                    lp.horizontalBias = if (position == 1 && positionOffset == 0F) 1F else positionOffset
                    // Reassigning the params is what triggers a relayout; mutating lp alone would
                    // not move the indicator.
                    binding.indicator.layoutParams = lp
                }

                override fun onPageSelected(position: Int) {
                    // The selected tab is styled on and the other off, so exactly one tab looks
                    // active.
                    updateTabStyle(binding.tvRecentContacts, position == 0)
                    updateTabStyle(binding.tvFans, position == 1)
                }
            })
            // Fragments are created lazily per position, and their state is kept by the activity's
            // fragment manager.
            adapter = object : FragmentStateAdapter(this@RelationInviteChooseActivity) {
                override fun createFragment(position: Int): Fragment {
                    return if (position == 0) {
                        RelationInviteConvFragment.newInstance()
                    } else {
                        RelationInviteFansFragment.newInstance()
                    }
                }

                override fun getItemCount(): Int = 2
            }
        }
    }

    /**
     * The colors are looked up on every call. Selected tabs get text_primary at 16sp, and
     * unselected tabs get text_content at 15sp.
     */
    fun updateTabStyle(view: CommonTextView, selected: Boolean) {
        val noSelectTextColor = getColor(this, R.color.text_content)
        val selTextColor = getColor(this, R.color.text_primary)
        view.setTextColor(if (selected) selTextColor else noSelectTextColor)
        view.setFonStyle(if (selected) 2 else 0)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) 16f else 15f)
    }

    /**
     * Changing currentItem fires onPageSelected, which restyles the tabs. Clicking the tab that is
     * already selected changes nothing.
     */
    override fun viewClick(viewId: Int) {
        if (viewId == R.id.tv_recent_contacts) {
            binding.viewPager.currentItem = 0
        } else if (viewId == R.id.tv_fans) {
            binding.viewPager.currentItem = 1
        }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            animateLayout = true
        }
    }

    override fun supportRTL(): Boolean {
        return true
    }
}
