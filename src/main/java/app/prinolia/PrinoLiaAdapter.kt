package app.prinolia

import app.chat.adapter.LifecycleProviderAdapter
import app.prinolia.notcollected.PrinoLiaGiftNotCollectProvider
import app.prinolia.provider.PrinoLiaItemProvider
import app.helper.AutoSizeHelper
import app.helper.SpHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState

class PrinoLiaAdapter
@JvmOverloads
constructor(val noticeGiftRead: ((position: Int) -> Unit)? = null) :
    LifecycleProviderAdapter<PrinoLiaNormalGiftState>() {
    // Rows are bound by whichever provider is registered for the type getItemType returns.
    init {
        addItemProvider(PrinoLiaItemProvider())
        addItemProvider(PrinoLiaGiftNotCollectProvider())
    }

    /**
     * 根据数据索引获取对应的 View Type。
     */
    override fun getItemType(
        data: List<PrinoLiaNormalGiftState>,
        position: Int
    ): Int {
        // The when has no else branch, so every PrinoLiaNormalGiftState subtype must map to a view
        // type here. A new subtype also needs its own constant and a provider registered in init.
        return when (data[position]) {
            is PrinoLiaNormalGiftState.Collected -> {
                VIEW_TYPE_COLLECTED
            }
            is PrinoLiaNormalGiftState.NotCollected -> {
                VIEW_TYPE_NOT_COLLECTED
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Resources are adjusted before super binds the row, so the provider inflates and measures
        // with the adapted density. This happens only when the stored switch is on.
        if(SpHelper.isPrinoLiaFixAutoSize()) {
            AutoSizeHelper.instance.adaptExternalDensity(context.resources)
        }
        super.onBindViewHolder(holder, position)
    }


    companion object {
        /**
         * 收集已收到礼物
         */
        const val VIEW_TYPE_COLLECTED = 1

        /**
         * 未收集的礼物
         */
        const val VIEW_TYPE_NOT_COLLECTED = VIEW_TYPE_COLLECTED + 1
    }
}
