/*
 * Hosts a two-page ViewPager2 for picking a contact and styles its toolbar tabs as the user
 * switches pages. Page 0 is the fragment the router returns for the conversation-contact path,
 * falling back to the fans list when that lookup yields null. Page 1 is always the fans list.
 * Tapping either header text sets the pager's current item. The page-change callback then slides
 * the divider by changing its horizontal bias and swaps colours and bold between the two texts.
 */
package com.solvotec.user.contact

import android.graphics.Typeface
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solvotec.commonbase.base.common.CommonMvpActivity
import com.solvotec.user.R
import com.solvotec.user.contact.fans.ContactFansListFragment
import app.binding4.ToolbarPagerBinding
import res.getColor
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig

/**
 *   - 通用的联系人选择页面
 */
class CommonChooseContactActivity : CommonMvpActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ToolbarPagerBinding.inflate(layoutInflater) }

    override fun init() {
        // These params are captured once and then mutated on every scroll event, so the divider's
        // other constraints are kept.
        val params = binding.divider.layoutParams as ConstraintLayout.LayoutParams
        binding.pager.registerOnPageChangeCallback(PageChangeListener(params, this))
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {//联系人
                    RouterHelper.getFragment("/chat/contact_conv_list")
                        ?: ContactFansListFragment.newInstance()//兜底操作
                } else {
                    ContactFansListFragment.newInstance()
                }
            }
        }
        addClick(binding.firstText, binding.secondText)
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            // firstText opens page 1 and secondText opens page 0, matching which text
            // onPageSelected highlights.
            binding.firstText.id -> binding.pager.currentItem = 1
            binding.secondText.id -> binding.pager.currentItem = 0
        }
    }

    override fun initUiConfig(): LoadConfig = StateViewConfig(binding.root)

    override fun supportRTL() = true

    private class PageChangeListener(
        private val params: ConstraintLayout.LayoutParams,
        private val activity: CommonChooseContactActivity
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(pos: Int, posOffset: Float, posOffsetPix: Int) {
            // While swiping from page 0 to 1, pos is 0 and the offset runs from 0 to 1, so a half
            // swipe gives a bias of 0.5. Once settled on page 1, pos is 1 and the offset is 0, so
            // the bias is forced to 1 instead of snapping back to 0.
            params.horizontalBias = if (pos == 1 && posOffset == 0f) 1f else posOffset
            // The params are reassigned so the view applies the changed bias and lays out again.
            activity.binding.divider.layoutParams = params
        }

        /**
         * Page 0 gives secondText the accent colour and bold; page 1 gives them to firstText.
         */
        override fun onPageSelected(position: Int) {
            activity.binding.secondText.setTextColor(
                getColor(if (position == 0) R.color.colorAccent else R.color.white)
            )
            activity.binding.secondText.setTypeface(if (position == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            activity.binding.firstText.setTextColor(
                getColor(if (position != 0) R.color.colorAccent else R.color.white)
            )
            activity.binding.firstText.setTypeface(if (position == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        }
    }
}
