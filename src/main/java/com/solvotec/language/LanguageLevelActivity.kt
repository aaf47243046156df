/*
 * Offers five proficiency labels and finishes with the chosen one as an int result. init passes
 * the five label views to addClick, and viewClick maps their ids to levels 1 (beginning) through 5
 * (proficient). finishWithLevel puts that number under "language_level" with RESULT_OK before
 * closing.
 */
package com.solvotec.language

import android.app.Activity
import android.content.Intent
import app.binding3.ToolbarLabelsBinding
import app.state.LoadConfig
import app.state.StateViewConfig
import com.solvotec.commonbase.base.common.CommonMvpActivity

class LanguageLevelActivity : CommonMvpActivity(){
    private val binding by lazy { ToolbarLabelsBinding.inflate(layoutInflater) }

    override fun init() {
        val tvBeginning = binding.tvBeginning
        val tvPrimary = binding.tvPrimary;
        val tvIntermediate = binding.tvIntermediate;
        val tvSkilled = binding.tvSkilled;
        val tvProficient = binding.tvProficient;
       addClick(tvBeginning,tvPrimary,tvIntermediate,tvSkilled,tvProficient);
    }

    override fun viewClick(viewId: Int) {
        // Any other id falls through without finishing the screen.
        when (viewId) {
            R.id.tvBeginning -> {
                finishWithLevel(1)
            }
            R.id.tvPrimary -> {
                finishWithLevel(2)
            }
            R.id.tvIntermediate -> {
                finishWithLevel(3)
            }
            R.id.tvSkilled -> {
                finishWithLevel(4)
            }
            R.id.tvProficient-> {
                finishWithLevel(5)
            }

        }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            loadingEnabled = false
        }
    }

    override fun supportRTL(): Boolean {
        return true
    }

    /**
     * The caller reads the level from the "language_level" extra of the returned Intent.
     */
    private fun finishWithLevel(level: Int) {
        val intent = Intent()
        intent.putExtra("language_level", level)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
