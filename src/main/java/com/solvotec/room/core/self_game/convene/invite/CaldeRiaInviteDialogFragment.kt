/*
 * Hosts a two-tab dialog that pages between a recent-contacts fragment and a follower fragment,
 * both obtained from RouterHelper. setupPager fills the pager, slides the indicator view as pages
 * scroll and restyles the tab labels when a page is selected. Tab clicks move the pager and the
 * back icon dismisses. Identity strings reported by either page reach the single callback passed
 * to setIdentityCallback.
 */
package com.solvotec.room.core.self_game.convene.invite

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solvotec.commonbase.base.common.CommonMvpPresenter
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.room.R
import conversation.ConvDataLoadable
import app.binding5.PagerLayoutBinding
import app.helper.RouterHelper
import app.helper.SizeHelper
import ui.dialog.DialogFraConfig
import app.log.LogHelper
import app.log.getColor
import app.util2.ClickHelper

class CaldeRiaInviteDialogFragment : BaseDialogFragment<CommonMvpPresenter>() {

    /**
     * Inflated on first access without locking, so it is meant for the main thread; initUiConfig
     * and initView both read it.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { PagerLayoutBinding.inflate(layoutInflater) }
    //身份变更回调
    private var identityCallback: ((String) -> Unit)? = null

    /**
     * This and notifyFollower forward to the same listener, so callers cannot tell which tab
     * reported; while no callback is set the identity is dropped.
     */
    private fun notifyRecentContact(identity: String) {
        identityCallback?.invoke(identity)
    }

    private fun notifyFollower(identity: String) {
        identityCallback?.invoke(identity)

    }

    /**
     * The selected tab gets white text, font style 2 and size 16; an unselected tab gets the grey
     * color, style 0 and size 15.
     */
    private fun updateTabStyle(view: CommonTextView, selected: Boolean) {
        view.setTextColor(getColor(if (selected) R.color.white else R.color.color_FFC2C2C2))
        view.setFonStyle(if (selected) 2 else 0)
        view.setTextSize(2, (if (selected) 16 else 15).toFloat())
    }

    companion object {
        fun newInstance(): CaldeRiaInviteDialogFragment {
            return CaldeRiaInviteDialogFragment()
        }

        const val TAG = "ConveneFriendDialogFragment"
    }

    override fun createPresenter(): CommonMvpPresenter {
        return CommonMvpPresenter()
    }

    /**
     * 身份变更回调
     */
    fun setIdentityCallback(callback: (String) -> Unit) {
        identityCallback = callback
    }

    /**
     * Returns the prebuilt instances by position instead of creating new ones, so position has to
     * stay below the list size.
     */
    fun createPagerAdapter(fragments: List<Fragment>): FragmentStateAdapter {
        return object : FragmentStateAdapter(this@CaldeRiaInviteDialogFragment) {
            override fun createFragment(position: Int) = fragments[position]
            override fun getItemCount() = fragments.size
        }
    }

    fun setupPager() {
        val recentContactFra = RouterHelper.openCaldeRiaInviteConv()
        val followerFra = RouterHelper.openCaldeRiaInviteFollower()
        // If either route yields nothing, the pager is left without an adapter and no scroll or
        // selection callback is registered.
        if (recentContactFra == null || followerFra == null) {
            LogHelper.logWarn(TAG, "initView: fragment is null")
            return
        }
        if (recentContactFra is ConvDataLoadable) {
            recentContactFra.setIdentityCallback { identity: String ->
                notifyRecentContact(identity)
            }
        }
        if (followerFra is ConvDataLoadable) {
            followerFra.setIdentityCallback { identity: String ->
                notifyFollower(identity)
            }
        }
        binding.pager.adapter = createPagerAdapter(mutableListOf(recentContactFra, followerFra))
        // One params object is mutated and reassigned on every scroll event so the indicator is
        // laid out again.
        val layoutParams = binding.layer.layoutParams as ConstraintLayout.LayoutParams
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(pos: Int, posOffset: Float, posOffsetPixels: Int) {
                // Bias follows the scroll fraction: halfway from page 0 to page 1 gives pos 0,
                // offset 0.5, bias 0.5; settled on page 1 gives pos 1, offset 0, so bias is forced
                // to 1 instead of falling back to 0.
                layoutParams.horizontalBias = if (pos == 1 && posOffset == 0F) 1F else posOffset
                binding.layer.layoutParams = layoutParams
            }

            override fun onPageSelected(position: Int) {
                updateTabStyle(binding.tvRecentContacts, position == 0)
                updateTabStyle(binding.tvFollower, position == 1)
            }
        })
    }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
    }

    /**
     * addClick routes taps on these views to viewClick, after the back icon's touch area is
     * widened by 20dp.
     */
    override fun initView() {
        ClickHelper.expandClickArea(binding.ivConveneBack, SizeHelper.dpToPx(20))
        addClick(binding.tvRecentContacts, binding.tvFollower, binding.ivConveneBack)
        setupPager()
    }

    override fun viewClick(viewId: Int) {
        if (viewId == R.id.recentContactBtn) {
            binding.pager.setCurrentItem(0, true)
        } else if (viewId == R.id.fans_text_view) {
            binding.pager.setCurrentItem(1, true)
        } else if (viewId == R.id.close_img) {
            dismiss()
        }
    }


}

// Views of the bindings above under the names this file reads them by.
private val PagerLayoutBinding.ivConveneBack get() = imageView
private val PagerLayoutBinding.tvFollower get() = titleText
private val PagerLayoutBinding.tvRecentContacts get() = subtitleText
