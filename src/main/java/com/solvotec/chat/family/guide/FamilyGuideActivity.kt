package com.solvotec.chat.family.guide

import androidx.core.view.isVisible
import app.binding.GuideOverlayBinding
import app.helper.SpHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import com.solvotec.chat.R
import com.solvotec.commonbase.base.DefaultBasePresenter
import com.solvotec.commonbase.base.PresenterContracts
import com.solvotec.commonbase.base.activity.BaseDialogActivity

/**
 * The family chat's guide (route /chat/family_guide), opened on entering a family chat until it has
 * been shown: four steps in turn, each moving on by a tap on its action or after its 3 s countdown;
 * the last one closes the guide.
 */
class FamilyGuideActivity : BaseDialogActivity<DefaultBasePresenter>(), PresenterContracts {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { GuideOverlayBinding.inflate(layoutInflater) }

    private val steps by lazy(LazyThreadSafetyMode.NONE) {
        binding.run { listOf(groupA to actionOne, groupB to actionTwo, groupC to actionThree, groupD to actionFour) }
    }

    override fun createPresenter() = DefaultBasePresenter()

    override fun initUiConfig(): LoadConfig = StateViewConfig(binding.rootView)

    override fun init() {
        SpHelper.markFamilyGuideShowed()
        binding.titleOne.text = getString(R.string.family_guide_step1)
        binding.titleTwo.text = getString(R.string.family_guide_step2)
        binding.titleThree.text = getString(R.string.family_guide_step3)
        binding.titleFour.text = getString(R.string.family_guide_step4)
        showStep(0)
    }

    private fun showStep(index: Int) {
        steps.forEach { it.second.cancelTimer() }
        if (index >= steps.size) {
            exitDialog()
            return
        }
        steps.forEachIndexed { i, (group, _) -> group.isVisible = i == index }
        val action = steps[index].second
        action.setOnClickListener { showStep(index + 1) }
        action.startNextTimer(index == steps.size - 1) { showStep(index + 1) }
    }
}
