/*
 * Shows a full-screen dialog for a family reaching a new level, styled by the rank set on its rank
 * and trackSource fields. init exits while rank is still -1; otherwise it stores the shown rank,
 * colors two gradient layouts by rank band and picks one of two layouts. Ranks up to 20 show a
 * static icon with a gradient title. Higher ranks hide that group, play a PAG animation and reveal
 * the senior views 500 ms later. Tapping the background closes the dialog.
 */
package com.solvotec.chat.family

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import androidx.core.view.isVisible
import app.binding.PagOverlayBinding
import app.helper.SizeHelper
import app.helper.SpHelper
import app.log.parseColor
import app.state.LoadConfig
import app.state.StateViewConfig
import com.solvotec.chat.R
import com.solvotec.commonbase.base.DefaultBasePresenter
import com.solvotec.commonbase.base.PresenterContracts
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import edge.insets.EdgeToEdgeConfig
import kotlin.LazyThreadSafetyMode

class FamilyBenefitUpgradeDialog: BaseDialogActivity<DefaultBasePresenter>(), PresenterContracts {

    /**
     * 等级
     */
    @JvmField
    var rank:Int = -1
    /**
     * Passed with rank to SpHelper when init records the shown rank.
     */
    @JvmField
    var trackSource:String = ""


    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PagOverlayBinding.inflate(layoutInflater)
    }

    /**
     * LV.20以上显示高级家族
     */
    private fun showSeniorFamilyViews() {
        binding.slSeniorFamilyLevelInner.isVisible = true
        binding.slSeniorFamilyLevel.isVisible = true
        binding.tvSeniorFamilyUpgrade.isVisible = true
    }

    // the imported helper is called by its full name so the Activity's own getColor is not picked
    private val gradient by lazy {
        // Vertical shader from the top down to 36dp; CLAMP repeats the end color below that. rank
        // is read on first access, which happens in init after the -1 check, so rank 25 gives
        // BCD9FF fading to 98EBFF, while rank 5 gets 0 from getRankColor and so BCD9FF at both
        // ends.
        LinearGradient(
            0f,
            0f,
            0f,
            SizeHelper.dpToPx(36).toFloat(),
            intArrayOf(util.getColor(R.color.color_BCD9FF), util.getColor(getRankColor(rank).takeIf { it != 0 } ?: R.color.color_BCD9FF)),
            null,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Maps ten-level bands to a color resource, and every rank above 70 shares the 61..70 color;
     * ranks of 10 or less, negatives included, return 0.
     */
    fun getRankColor(rank: Int): Int {
        when(rank) {
            in 11..20 -> return R.color.dark_green_2FFFAB
            in 21..30 -> return R.color.color_98EBFF
            in 31..40 -> return R.color.color_FFC0FF
            in 41..50 -> return R.color.color_FF5F5F
            in 51..60 -> return R.color.color_C2BDFF
            in 61..70 -> return R.color.color_EFD95E
            else -> if (rank > 70) return R.color.color_EFD95E
        }
        return 0
    }



    /**
     * Only ranks 11..20 have an icon; any other rank returns 0.
     */
    fun getRankIcon(rank: Int): Int {
        when(rank) {
            in 11..20 -> return R.mipmap.ic_family_rank_upgrade_20
        }
        return 0
    }

    /**
     * Ranks above 70 reuse the 61..70 animation; ranks of 20 or less give an empty path, but init
     * calls this only for ranks above 20.
     */
    fun getUpgradePagPath(rank: Int): String {
        when (rank) {
            in 21..30 -> return "assets://pag_family_upgrade_20.pag"
            in 31..40 -> return "assets://pag_family_upgrade_30.pag"
            in 41..50 -> return "assets://pag_family_upgrade_40.pag"
            in 51..60 -> return "assets://pag_family_upgrade_50.pag"
            in 61..70 -> return "assets://pag_family_upgrade_60.pag"
            else -> return if (rank > 70) "assets://pag_family_upgrade_60.pag" else ""
        }
    }

    override fun createPresenter(): DefaultBasePresenter {
        return DefaultBasePresenter()
    }

    /**
     * Chooses both ends of a gradient by rank band. Ranks above 30 color the senior level layout
     * and the rest color shadowLayout1, so rank 25 puts 98EBFF to F5FFFA on shadowLayout1.
     */
    fun applyRankPagColors(rank: Int) {
        val color1 = when {
            rank in 0..10 -> parseColor("#CED8FF")
            rank in 11..20 -> parseColor("#2FFFAB")
            rank in 21..30 -> parseColor("#98EBFF")
            rank in 31..40 -> parseColor("#FFC0FF")
            rank in 41..50 -> parseColor("#FF5F5F")
            rank in 51..60 -> parseColor("#C2BDFF")
            rank in 60..70 -> parseColor("#EFD95E")
            else -> parseColor("#EFD95E")
        }
        val color2 = when {
            rank in 0..10 -> parseColor("#D3D8EA")
            rank in 11..20 -> parseColor("#F5FFFA")
            rank in 21..30 -> parseColor("#F5FFFA")
            rank in 31..40 -> parseColor("#F5FFFA")
            rank in 41..50 -> parseColor("#FFB2B2")
            rank in 51..60 -> parseColor("#FFFFFF")
            rank in 61..70 -> parseColor("#F9E98D")
            else -> parseColor("#F9E98D")
        }
        if (rank > 30) {
            binding.slSeniorFamilyLevel.setGradientColor(color1, color2)
        } else {
            binding.shadowLayout1.setGradientColor(color1, color2)
        }

    }

    /**
     * Uses the same banding for the level label, but switches layouts at 20 instead of 30: rank 25
     * puts 127AFF to 58B8FF on the inner senior layout, while rank 15 puts 096E30 to 32BE81 on
     * shadowLayout2.
     */
    fun applyRankLabelColors(rank: Int) {
        val color1 = when {
            rank in 0..10 -> parseColor("#444B67")
            rank in 11..20 -> parseColor("#096E30")
            rank in 21..30 -> parseColor("#127AFF")
            rank in 31..40 -> parseColor("#A50097")
            rank in 41..50 -> parseColor("#DD2D2D")
            rank in 51..60 -> parseColor("#5315EE")
            rank in 61..70 -> parseColor("#D0892A")
            else -> parseColor("#D0892A")
        }
        val color2 = when {
            rank in 0..10 -> parseColor("#878FAD")
            rank in 11..20 -> parseColor("#32BE81")
            rank in 21..30 -> parseColor("#58B8FF")
            rank in 31..40 -> parseColor("#EF43F6")
            rank in 41..50 -> parseColor("#FF8E8E")
            rank in 51..60 -> parseColor("#B08AFF")
            rank in 61..70 -> parseColor("#F2DC60")
            else -> parseColor("#F2DC60")
        }
        if (rank > 20) {
            binding.slSeniorFamilyLevelInner.setGradientColor(color1, color2)
        } else {
            binding.shadowLayout2.setGradientColor(color1, color2)
        }
    }

    override fun init() {
        // -1 is the field's default, so a dialog opened without a rank closes at once and records
        // nothing.
        if (rank == -1){
            exitDialog()
            return
        }
        // Saves the rank as shown, keyed by trackSource, before any view work.
        SpHelper.setFamilyBenefitUpgradeDialogShowedRank(trackSource,rank)

        applyRankPagColors(rank)
        applyRankLabelColors(rank)

        val rankText = "LV.$rank"
        // Above 20 the level text goes to the bottom label, otherwise to the top one, matching the
        // layout group that stays visible.
        if (rank > 20) {
            binding.textBottom.text = rankText
        } else {
            binding.textTop.text = rankText
        }

        addClick(binding.ivBg)
        val isLV20Later = rank > 20
        binding.cgNormalFamilyUpgrade.setVisibility(if (isLV20Later) View.GONE else View.VISIBLE)
        if (isLV20Later) {
            binding.pagUpgrade.visibility = View.VISIBLE
            // The senior views appear half a second after the animation view is made visible, not
            // together with it.
            binding.pagUpgrade.postDelayed ({ showSeniorFamilyViews() }, 500)
            binding.tvSeniorFamilyUpgrade.paint.shader = gradient
            binding.pagUpgrade.path = getUpgradePagPath(rank)
            binding.pagUpgrade.play()
        } else {
            binding.gradientTextTop.paint.shader = gradient
            binding.imageEnd.setImageResource(getRankIcon(rank))
        }
    }

    override fun initUiConfig(): LoadConfig {
        return  StateViewConfig(binding.root).apply {
            // Edge-to-edge config with light status bar and navigation bar icons.
            transition = EdgeToEdgeConfig.createWithInsets().apply {
                lightStatusBarIcon = true
                lightNavigationBarIcon = true
            }
        }
    }

    override fun viewClick(viewId: Int) {
        // The background image is the only view registered for clicks in init, so tapping it
        // closes the dialog.
        if (viewId == R.id.iv_bg){
            exitDialog()
        }
    }

}
