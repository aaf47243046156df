/*
 * Shows a vertical list of gift sets for the user ID passed in its arguments. The presenter
 * fetches the data and calls showList to fill the adapter. Loads start from onResume through
 * loadIfNeeded and from onReload. The presenter ignores a null or empty ID. The read tracker comes
 * from the host activity and is shared by the adapter's click callback and the presenter.
 */
package com.solvotec.user.homepage.gift_wall.detail.vp.set

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.user.R
import app.binding4.SecondaryRecyclerListBinding
import homepage.prinolia.set.GiftSetGroupAdapter
import homepage.prinolia.set.GiftSetState
import app.homepage.prinolia.GiftReadTracker
import app.homepage.prinolia.PrinoLiaListCallback
import app.mibelio.PrinoLiaPageProvider
import app.ui.overlay.ThemedLottieBackgroundView
import app.ui.overlay.ThemedTextBackgroundView
import ui.dialog.FraConfig

/**
 * 礼物墙中按用户 ID 拉取并展示礼物系列的列表页。
 */
class PrinoLiaSetFragment : BaseFragment<PrinoLiaSetPresenter>(), PrinoLiaSetContract.View2, PrinoLiaListCallback {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SecondaryRecyclerListBinding.inflate(layoutInflater)
    }

    /**
     * The tracker is looked up on each callback, so under a host that is not a provider the
     * callback does nothing.
     */
    private val adapter by lazy {
        GiftSetGroupAdapter { getCallback()?.markPinned(it) }
    }

    private var userId: String? = null

    private fun fetchData() {
        mPresenter.loadPrinoLiaList(userId)
    }

    /**
     * With force false, as onResume passes it, this fetches only when mIsLoaded is already true
     * and returns otherwise.
     */
    private fun loadIfNeeded(force: Boolean) {
        if (!force && !mIsLoaded) return
        fetchData()
    }

    private fun initRv() {
        val llmScroll = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = llmScroll
        // The adapter gets the user ID before it is attached to the list.
        adapter.updateUserId(userId)
        binding.recyclerView.adapter = adapter
    }

    override fun showList(list: List<GiftSetState>) {
        adapter.setList(list)
    }

    override fun createPresenter(): PrinoLiaSetPresenter = PrinoLiaSetPresenter()

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        fraConfig.loadSirTarget = binding.recyclerView
        fraConfig.loadingCallback =
            ThemedLottieBackgroundView(darkModel = false, msgColor = R.color.color_theme_80)
        fraConfig.loadErrorCallback =
            ThemedTextBackgroundView(darkModel = false, msgColor = R.color.color_theme_80)
    }

    override fun initView() {
        // Without a user ID argument, the list gets no layout manager or adapter. Later loads stop
        // at the presenter's empty-ID check.
        arguments?.getString(ARG_USER_ID)?.let {
            userId = it
            initRv()
        }
    }

    /**
     * Null when the host activity is not a PrinoLiaPageProvider.
     */
    override fun getCallback(): GiftReadTracker? =
        (activity as? PrinoLiaPageProvider)?.prinoLiaPage

    override fun onReload() = fetchData()

    override fun onResume() {
        super.onResume()
        loadIfNeeded(false)
    }

    companion object FragmentCompanion {
        const val ARG_USER_ID = "arg_user_id"

        /**
         * A null ID is stored as is and leads initView to skip list setup.
         */
        fun newInstance(userId: String?): PrinoLiaSetFragment {
            val bundle = Bundle()
            bundle.putString(ARG_USER_ID, userId)
            return PrinoLiaSetFragment().apply { arguments = bundle }
        }
    }
}
