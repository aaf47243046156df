/*
 * Lists conversations in a multi-type list tied to the given lifecycle owner, with each row bound
 * by the provider for its conversation kind.
 */
package app.conversation

import androidx.lifecycle.LifecycleOwner
import app.chat.adapter.LifecycleProviderAdapter

class ConversationAdapter(
    lifecycleOwner: LifecycleOwner
) : LifecycleProviderAdapter<ConversationItem>(lifecycleOwner) {

    /**
     * Each provider registers under its own ConvType entry, which getItemType must produce for its
     * rows.
     */
    init {
        addItemProvider(C2cItemProvider())
        addItemProvider(GroupItemProvider())
        addItemProvider(CommunityItemProvider())
    }

    // The item type selects the provider with the matching getItemViewType()
    override fun getItemType(data: List<ConversationItem>, position: Int) =
        data[position].itemType

}
