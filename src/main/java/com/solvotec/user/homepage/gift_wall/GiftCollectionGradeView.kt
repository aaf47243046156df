/*
 * Shows up to five grade lights and turns on the first N for grade N. Each constructor inflates
 * the layout and attaches it to this frame, so mBinding is set before setGrade can be called.
 */
package com.solvotec.user.homepage.gift_wall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible

import app.binding4.ImageGridBinding

class GiftCollectionGradeView : FrameLayout {

    lateinit var mBinding: ImageGridBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super (context, attributeSet){
        initBinding()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defInt: Int) : super (context, attributeSet, defInt){
        initBinding()
    }

    fun initBinding() {

        mBinding = ImageGridBinding.inflateAttach(LayoutInflater.from(context), this, true)
    }

    /**
     * Each light has its own threshold. For example, grade 3 shows lights 1–3 and hides 4 and 5.
     * Zero or a negative grade hides all five, and any grade above 5 shows all five.
     */
    fun setGrade(grade: Int) {
        mBinding.ivGradeLight1.isVisible = grade > 0
        mBinding.ivGradeLight2.isVisible = grade > 1
        mBinding.ivGradeLight3.isVisible = grade > 2
        mBinding.ivGradeLight4.isVisible = grade > 3
        mBinding.ivGradeLight5.isVisible = grade > 4
    }
}
