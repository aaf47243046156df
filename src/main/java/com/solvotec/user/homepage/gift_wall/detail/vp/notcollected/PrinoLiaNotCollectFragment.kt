/*
 * Shows a user's not-collected gifts in a three-column grid and keeps their read state in step
 * with a tracker supplied by the host activity. The presenter's results arrive in showGifts, which
 * fills the adapter and marks older gifts read in bulk. Tapping a row opens the gift detail page.
 * The adapter's own gift callback marks a single gift read. Resuming reloads the list only once
 * the base class's mIsLoaded flag is set, while onReload always reloads.
 */
package com.solvotec.user.homepage.gift_wall.detail.vp.notcollected

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.base.fragment.binding
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState
import app.binding4.RecyclerPageBinding
import app.prinolia.PrinoLiaAdapter
import app.helper.RouterHelper
import app.homepage.prinolia.GiftReadTracker
import app.homepage.prinolia.PrinoLiaListCallback
import app.mibelio.PrinoLiaPageProvider
import app.ui.overlay.ThemedLottieBackgroundView
import app.ui.overlay.ThemedTextBackgroundView
import ui.dialog.FraConfig

class PrinoLiaNotCollectFragment :
    BaseFragment<PrinoLiaNotCollectPresenter>(),
    NotCollectContract.View, PrinoLiaListCallback {
    /**
     * Taken from the arguments written by newInstance. A null id makes the presenter skip loading
     * and makes row clicks do nothing.
     */
    private val userId by lazy(mode = LazyThreadSafetyMode.NONE) { arguments?.getString(ARG_USER_ID) }
    private val adapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        // The adapter reports a gift id here, and onGiftClick passes it to the tracker's markRead.
        PrinoLiaAdapter { giftId -> onGiftClick(
            giftId
        ) }
    }
    val binding by binding(RecyclerPageBinding::inflate)

    /**
     * Looked up from the host activity on every access; null when the host is not a
     * PrinoLiaPageProvider, so read tracking then does nothing.
     */
    override val callback: GiftReadTracker?
        get() {
            val host = activity
            return if (host is PrinoLiaPageProvider) {
                host.prinoLiaPage
            } else null
        }


    override fun createPresenter(): PrinoLiaNotCollectPresenter {
        return PrinoLiaNotCollectPresenter()
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        // The loading and error overlays target the recycler view and use a white background.
        fraConfig.loadSirTarget = binding.recyclerView
        val colorRes = com.solvotec.commonbase.R.color.white
        fraConfig.loadingCallback =
            ThemedLottieBackgroundView(false, bgColor = colorRes)
        fraConfig.loadErrorCallback =
            ThemedTextBackgroundView(false, bgColor = colorRes)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this::onItemClick)
    }

    override fun onReload() {
        loadData(true)
    }

    override fun onResume() {
        super.onResume()
        loadData(false)
    }

    private fun loadData(force: Boolean) {
        // With force false, as on resume, the method returns without a request until mIsLoaded is
        // true.
        if (!force && !mIsLoaded) return
        mPresenter.loadNotCollected(userId)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads this.adapter, not the shadowing parameter. getOrNull ignores positions outside the
        // current list.
        val state = this.adapter.data.getOrNull(position)
        if (state != null) {
            // Opening the detail page needs both the user id and the tapped gift's id.
            userId?.let { RouterHelper.openPrinoLiaGiftDetail(context, it, state.giftId) }
        }
    }

    fun onGiftClick(giftId: Int) {
        callback?.markRead(giftId)
    }

    override fun showGifts(data: List<PrinoLiaNormalGiftState>, giftIdSet: MutableSet<Int>?) {
        adapter.setList(data)
        // The presenter builds giftIdSet only for the user's own page, so other pages mark nothing
        // here.
        giftIdSet?.let { callback?.markAllRead(it) }
    }

    override val giftStates: List<PrinoLiaNormalGiftState>
        get() = adapter.data

    companion object {
        const val ARG_USER_ID = "arg_user_id"
        fun newInstance(userId: String?): PrinoLiaNotCollectFragment {
            val bundle = Bundle()
            val fragment = PrinoLiaNotCollectFragment()
            bundle.putString(ARG_USER_ID, userId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
