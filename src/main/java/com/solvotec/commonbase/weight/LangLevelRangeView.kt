/*
 * Shows a language name together with star icons for a rating range. The constructors inflate the
 * binding, which bindRange needs before it is called; bindRange is the only entry point.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.LanguageLevelBinding

class LangLevelRangeView : FrameLayout {
    lateinit var mBinding: LanguageLevelBinding

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }

    private fun initBinding() {
        mBinding = LanguageLevelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 初始化评级范围
     * @param langName 语言名称
     * @param start 评级下限
     * @param end 评级上限
     */
    fun bindRange(langName: String, start: Float, end: Float) {
        mBinding.tvLangName.text = langName
        // Only exactly 1 and 5 count as the full range, which hides every icon and shows ivFg
        // instead. Example: start 2 and end 3.5 show icons 2 and 3; start 4 and end 2 show no icon
        // and no ivFg.
        val isDefaultRange = start == 1f && end == 5f
        // 1-5星 全选不需要显示具体星级
        mBinding.ivLevel1.visibility =
            if (!isDefaultRange && start <= 1 && 1 <= end) VISIBLE else GONE
        mBinding.ivLevel2.visibility =
            if (!isDefaultRange && start <= 2 && 2 <= end) VISIBLE else GONE
        mBinding.ivLevel3.visibility =
            if (!isDefaultRange && start <= 3 && 3 <= end) VISIBLE else GONE
        mBinding.ivLevel4.visibility =
            if (!isDefaultRange && start <= 4 && 4 <= end) VISIBLE else GONE
        mBinding.ivLevel5.visibility =
            if (!isDefaultRange && start <= 5 && 5 <= end) VISIBLE else GONE
        mBinding.ivFg.visibility = if (isDefaultRange) VISIBLE else GONE
    }
}
