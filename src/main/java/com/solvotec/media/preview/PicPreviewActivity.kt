/*
 * Shows a list of image URLs as a swipeable full-screen gallery with a "current/total" counter,
 * and reports how long it was viewed. init records the start time, replaces a null list with an
 * empty one, wires the adapter and page callback, then jumps to initialPosition. Tapping a picture
 * or the back view finishes the activity. onDestroy uses startTime and source to decide whether to
 * report the visit.
 */
package com.solvotec.media.preview

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.solvotec.commonbase.base.common.CommonMvpActivity
import app.ui.binding2.MainPagerBinding
import edge.insets.EdgeToEdgeConfig
import kotlin.LazyThreadSafetyMode
import app.helper.EventReporter
import app.state.LoadConfig
import app.state.StateViewConfig

class PicPreviewActivity : CommonMvpActivity() {
    @JvmField
    var picUrls: ArrayList<String>? = null

    @JvmField
    var source: String = "未定义"

    @JvmField
    var initialPosition: Int = 0

    private var startTime: Long = 0

    @JvmField
    var supportPicAnim: Boolean = true

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        MainPagerBinding.inflate(layoutInflater)
    }

    override fun init() {
        startTime = System.currentTimeMillis()
        // picUrls stays null when the caller never sets it, and the empty list keeps the later
        // picUrls!! in onPageSelected from throwing.
        picUrls = picUrls ?: arrayListOf()
        addClick(binding.ivBack)
        val adapter = PicPreviewAdapter(if (supportPicAnim) {
            true
        } else {
            false
        })
        adapter.setList(picUrls)
        adapter.setPicClickListener {
            finish()
        }
        binding.pager.adapter = adapter
        // The counter starts at "1/n", and the page callback rewrites it on each selection, e.g.
        // "3/5" when position 2 of 5 is selected.
        binding.title.text = String.format("1/%s", picUrls?.size ?: 0)
        // The counter is hidden for zero or one picture, where it would add nothing.
        binding.title.visibility = if ((picUrls?.size ?: 0) > 1) View.VISIBLE else View.GONE
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.title.text = String.format("%s/%s", position + 1, picUrls!!.size)
            }
        }
        )
        // This jump comes after the callback is registered, so the counter can follow it, and it
        // is made without a scroll animation.
        binding.pager.setCurrentItem(initialPosition, false)
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            rootView = binding.root
            transition = EdgeToEdgeConfig.baseViewOf(true)
        }
    }

    override fun viewClick(viewId: Int) {
        if (viewId == R.id.iv_back) {
            finish()
        }
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun onDestroy() {
        val visitTime = System.currentTimeMillis() - startTime
        // A visit is reported only if init has run, the visit lasted over 1500 ms and source
        // differs from its default, so an 1200 ms view is dropped.
        if (startTime > 0 && visitTime > 1500 && source != "未定义") {
            EventReporter.reportPicsVisit(picUrls, source, visitTime)
        }
        super.onDestroy()
    }
}
