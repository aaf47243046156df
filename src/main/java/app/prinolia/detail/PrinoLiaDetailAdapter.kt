package app.prinolia.detail

import app.chat.adapter.LifecycleProviderAdapter
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState

class PrinoLiaDetailAdapter : LifecycleProviderAdapter<PrinoLiaNormalGiftState>() {
    companion object {
        /**
         * These values must match each provider's getItemViewType, or rows get no matching layout.
         */
        const val ITEM_TYPE_COLLECTED = 1
        const val ITEM_TYPE_NOT_COLLECTED = 2
    }

    init {
        addItemProvider(PrinoLiaCollectedAwakenGiftProvider())
        addItemProvider(PrinoLiaNotCollectedAwakenGiftProvider())
    }

    override fun getItemType(data: List<PrinoLiaNormalGiftState>, position: Int): Int {
        val item = data[position]
        // This when has no else, so a new PrinoLiaNormalGiftState subtype fails to compile here
        // until it gets a type.
        return when (item) {
            is PrinoLiaNormalGiftState.Collected -> ITEM_TYPE_COLLECTED
            is PrinoLiaNormalGiftState.NotCollected -> ITEM_TYPE_NOT_COLLECTED
        }
    }
}
