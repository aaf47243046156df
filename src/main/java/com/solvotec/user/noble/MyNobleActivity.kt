/*
 * Shows the user's noble page: a tab bar of noble levels over a pager with one fragment per level,
 * a honor info panel, and a block for the mask feature with an on/off switch. The presenter drives
 * the screen. On init it is asked to set up and load data, and it calls back through the NobleView
 * methods. showNobleInfo rebuilds the tabs and pages, onUiStateChanged fills the mask block, and
 * onNobleHonorIncrease refreshes the honor panel. The presenter is asked to reload data on every
 * resume and on reload, and user toggles of the switch go back to it.
 */
package com.solvotec.user.noble

import app.model.NobleHonorIncreaseData
import app.ui.UiState
import model.ReloadListener
import android.content.Context
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.api.AppConfig
import app.binding4.IndicatorPagerBinding
import app.common.flow.StringUtils
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SizeHelper
import helper.bindViewPager2
import image.loadImage
import res.ResUtils
import app.manager.OperateDialogManager
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.SpanBuilder
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.NobleDescData
import com.solvotec.commonbase.dao.resp.NobleInfo
import com.solvotec.user.R
import edge.insets.EdgeToEdgeConfig
import kotlin.LazyThreadSafetyMode
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MyNobleActivity : BaseActivity<MyNoblePresenter>(), NobleContract.NobleView {

    // region 初始属性
    private val binding: IndicatorPagerBinding by lazy(LazyThreadSafetyMode.NONE) {
        IndicatorPagerBinding.inflate(layoutInflater)
    }

    /**
     * Stays -1 unless a caller sets it. It is only sent to the page report in init.
     */
    @JvmField
    var trackLevel: Int = -1
    // endregion

    // region 视图状态
    private var uiState: UiState? = null

    /**
     * Returns the last state that onUiStateChanged accepted, or null before any shown state
     * arrives.
     */
    override fun getUiState(): UiState? = uiState

    // endregion

    data class NobleTitleInfo(
        @SerializedName("title") val title: String,
        @SerializedName("level") val level: Int
    )

    /**
     * Sets up the mask block from the presenter's state.
     */
    override fun onUiStateChanged(uiState: UiState?) {
        /**
         * A null or hidden state is ignored entirely, so the views and the stored state keep their
         * previous values.
         */
        if (uiState != null && uiState.isShown) {
            this.uiState = uiState
            binding.clMysticContainer.visibility = View.VISIBLE
            // A null isCheck hides the switch group. The switch and its label then both read as
            // off.
            binding.cgMysteriousManSwitchBtn.visibility = if (uiState.isCheck == null) View.GONE else View.VISIBLE
            binding.switchButton.setCheckedNoEvent(uiState.isCheck ?: false)
            binding.secondTextView.text = ResUtils.getString(if (uiState.isCheck == true) R.string.state_on else R.string.state_off)
            binding.ctvMysteriousBanned.visibility = if (!uiState.isShowButton) View.GONE else View.VISIBLE
            // With content, the text is the remaining-label string followed by the content.
            // Otherwise it is the none string.
            binding.gradientTextView.text = if (StringUtils.isNotEmpty(uiState.content)) ResUtils.getString(R.string.remaints) + uiState.content else ResUtils.getString(R.string.notwear_has_none)
            //秘密面具
            SpanBuilder.with(binding.ctvMysteriousManTip).run {
                // Builds the tip as the title text followed by the info icon, when that drawable
                // resolves.
                append(uiState.title.orEmpty())
                val image = ResUtils.getDrawable(this@MyNobleActivity, R.drawable.new_desc_icon)
                if (image != null) {
                    // The icon takes the current layout direction, which matches the RTL support
                    // declared below.
                    DrawableCompat.setLayoutDirection(image, this@MyNobleActivity.resources.configuration.layoutDirection)
                    appendImage(image)
                }
                create()
            }
        }
    }

    override fun createPresenter() = MyNoblePresenter()


    override fun onNobleHonorIncrease(nobleHonorIncreaseInfo: NobleHonorIncreaseData?) {
        binding.honorInfoView.refreshInfo(nobleHonorIncreaseInfo)
    }


    /**
     * Reports the page with trackLevel, then wires clicks and the switch listener, before asking
     * the presenter to set up and load data.
     */
    override fun init() {
        EventReporter.reportNobilityPage(trackLevel)
        addClick(binding.ivFinish, binding.ivHelper, binding.clMysticContainer)
        // Swiping is off, so pages change only through tab clicks or setCurrentItem.
        binding.vpContent.setUserInputEnabled(false)
        loadImage(binding.ivTop, R.drawable.ic_charge_screen_mask_tip)
        // Each user toggle is forwarded to the presenter as the requested on/off value.
        binding.switchButton.setOnCheckedChangeListener { _, isChecked -> mPresenter.setMysteriousManSwitch(isChecked) }
        mPresenter.initNobleData()
        mPresenter.loadNobleData()
    }

    override fun initUiConfig(): LoadConfig {
        val loadConfig = StateViewConfig()
        loadConfig.rootView = binding.root
        loadConfig.transition = EdgeToEdgeConfig.createWithInsets()
        return loadConfig
    }

    //重新加载
    override fun onReload() {
        mPresenter.initNobleData()
        mPresenter.reloadData()
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen returns to the foreground, in addition to the load done in
        // init.
        mPresenter.reloadData()
        OperateDialogManager.checkShowOperateDialog(7)
    }

    override fun supportRTL() = true


    /**
     * Routes clicks by view id: one id closes the screen, one opens the service web page, and one
     * opens the purchase URL from AppConfig.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.first_image_view -> finish()
            R.id.second_image_view -> RouterHelper.openServiceWeb(this)
            R.id.content_layout -> RouterHelper.openWebPage(this, AppConfig.mysteriousPurchaseUrl)
        }
    }

    /**
     * Rebuilds tabs and pages from the level list each time it is called. Tab i and page i both
     * come from titles[i].
     */
    override fun showNobleInfo(myNobleInfo: NobleInfo, nobleDescData: NobleDescData, refresh: Boolean?) {
        val titles = ArrayList<NobleTitleInfo>()
        nobleDescData.getNobleListValue().forEach {
            titles.add(NobleTitleInfo(it.name, it.level))
        }
        //顶部指示器
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titles.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 1
                indicator.setColors(ResUtils.getColor(R.color.primary_pressed))
                indicator.roundRadius = SizeHelper.dpToPx(1).toFloat()
                indicator.lineHeight = SizeHelper.dpToPx(2).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.minWidth = SizeHelper.dpToPx(60)
                titleView.textSize = 15.0F
                titleView.normalColor = ResUtils.getColor(R.color.text_color_grey3)
                titleView.selectedColor = ResUtils.getColor(R.color.primary_pressed)
                titleView.text = titles[index].title
                titleView.setOnClickListener {
                    binding.vpContent.currentItem = index
                    EventReporter.reportNobilityIdentityClick()
                }
                return titleView
            }
        }
        binding.indicator.setNavigator(navigator)
        // Links the tab bar to the pager so the indicator follows page changes.
        bindViewPager2(binding.indicator, binding.vpContent)
        // Keeps every level page alive, so switching tabs does not recreate fragments.
        binding.vpContent.offscreenPageLimit = titles.size
        binding.vpContent.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size
            override fun createFragment(position: Int): Fragment {
                // Each page gets its own level plus the same info and description objects. A
                // refresh from any page asks the presenter to set up again with refresh true.
                val fragment = MyNobleFragment.newInstance(titles[position].level, myNobleInfo, nobleDescData)
                fragment.setListener(object : ReloadListener {
                    override fun onRefresh() {
                        mPresenter.initNobleData(true)
                    }
                })
                return fragment
            }
        }
        // Picks the tab to open. Level 3 with 5 entries gives index 3, or 2 when refresh is true.
        // Level 7 is capped at 4, the last index.
        val selectIndex = (if (refresh == true) myNobleInfo.getLevelValue() - 1 else myNobleInfo.getLevelValue()).coerceAtMost(nobleDescData.getNobleListValue().size - 1)
        binding.vpContent.setCurrentItem(selectIndex, false)
        // The indicator is told directly because setCurrentItem here runs without animation.
        binding.indicator.onPageSelected(selectIndex)
    }
}
