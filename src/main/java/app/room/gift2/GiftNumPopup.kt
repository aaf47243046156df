/*
 * Popup that lists gift count choices in a vertical RecyclerView. setData fills the adapter, and
 * onViewCreated binds the layout and attaches the adapter and its click listener. A click
 * dismisses the popup before it reports the chosen num to the listener set through
 * setOnNumSelectedListener. Show and dismiss both use 200 ms translation animations.
 */
package app.room.gift2

import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding5.RecyclerLayoutBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import kotlin.LazyThreadSafetyMode

class GiftNumPopup(val fragment: Fragment?) : BasePopupWindow(fragment) {

    private var binding: RecyclerLayoutBinding? = null
    /**
     * The adapter is created on first access without synchronization, so it must be reached from
     * one thread only. Either onViewCreated or setData may be the first to create it.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        createAdapter()
    }
    private val adapter: GiftNumAdapter
        get() = adapterLazy.value
    /**
     * This stays null until a listener is set, and until then a click only dismisses the popup.
     */
    private var onNumSelected: ((String) -> Unit)? = null

    // The adapter must exist before the content view is set, as onViewCreated uses it
    init {
        setContentView(R.layout.popup_recycler_content_view_cache)
    }

    private fun createAdapter(): GiftNumAdapter {
        return GiftNumAdapter()
    }

    /**
     * The popup dismisses first and then reports the choice. A position with no item reports
     * nothing.
     */
    private fun onItemClick(adapter: GiftNumAdapter, position: Int) {
        dismiss()
        adapter.getItemOrNull(position)?.let {
            onNumSelected?.invoke(it.num)
        }
    }

    fun setData(list: List<RoomGiftNumChooseUIState>) {
        adapter.setList(list)
    }

    fun setOnNumSelectedListener(onNumSelected: ((String) -> Unit)) {
        this.onNumSelected = onNumSelected
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = RecyclerLayoutBinding.bind(contentView)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@GiftNumPopup.context)
        }
        binding?.recyclerView?.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> onItemClick(adapter, position) }
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.z.duration(200)).toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.D.duration(200)).toDismiss()
    }
}
