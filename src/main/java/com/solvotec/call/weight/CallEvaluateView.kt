/*
 * Shows a row of five stars from the inflated layout and lets the user pick a rating by tapping
 * one. Tapping star N first reports N to the registered listener, if there is one, and then lights
 * stars 1 to N and dims the rest. The shown rating changes only through taps.
 */
package com.solvotec.call.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.call.binding.CallControlsBinding
import com.solvotec.call.R

class CallEvaluateView : FrameLayout {

    interface OnStarClickListener {
        fun onStarClick(starIndex: Int)
    }

    private lateinit var binding:CallControlsBinding
    private var starClickListener: OnStarClickListener? = null

    /**
     * Both constructors inflate the layout at once, so the binding is ready before any click can
     * happen; creating the view in code still requires passing attrs, which may be null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        // With attachToRoot set to true, the inflated layout is added as this view's child.
        binding=CallControlsBinding.inflate(LayoutInflater.from(context),this@CallEvaluateView,true)

        // 为每个星星图片设置点击监听器
        binding.image1.setOnClickListener { selectGrade(1) }
        binding.image2.setOnClickListener { selectGrade(2) }
        binding.image3.setOnClickListener { selectGrade(3) }
        binding.image4.setOnClickListener { selectGrade(4) }
        binding.image5.setOnClickListener { selectGrade(5) }
    }

    /**
     * 处理星级选择
     * @param grade 选择的星级
     */
    private fun selectGrade(grade: Int) {
        // 触发监听器回调
        starClickListener?.onStarClick(grade)
        // 更新星星显示
        updateStars(grade)
    }

    // 更新星星显示
    private fun updateStars(rating: Int) {
        // Each star lights when the rating is at least its position: a rating of 3 lights image1
        // to image3 and dims image4 and image5.
        binding.image1.setImageResource(if (rating >= 1) R.drawable.call_icon_star_light else R.drawable.call_icon_star)
        binding.image2.setImageResource(if (rating >= 2) R.drawable.call_icon_star_light else R.drawable.call_icon_star)
        binding.image3.setImageResource(if (rating >= 3) R.drawable.call_icon_star_light else R.drawable.call_icon_star)
        binding.image4.setImageResource(if (rating >= 4) R.drawable.call_icon_star_light else R.drawable.call_icon_star)
        binding.image5.setImageResource(if (rating >= 5) R.drawable.call_icon_star_light else R.drawable.call_icon_star)
    }

    /**
     * 设置星级点击监听器
     * @param listener 监听器
     */
    fun setOnStarClickListener(listener: OnStarClickListener) {
        // Replaces any earlier listener. Taps made before a listener is set only update the stars.
        this.starClickListener = listener
    }
}
