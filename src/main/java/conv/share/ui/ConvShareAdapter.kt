/*
 * Shows ConversationItem rows through three item providers registered in init, choosing each row's
 * provider by the item's own type value.
 */
package conv.share.ui

import androidx.lifecycle.LifecycleOwner
import app.chat.adapter.LifecycleProviderAdapter
import com.solvotec.chat.conv.share.C2cShareItemProvider
import com.solvotec.chat.conv.share.CommunityShareItemProvider
import com.solvotec.chat.conv.share.ConversationItem
import com.solvotec.chat.conv.share.GroupShareItemProvider

class ConvShareAdapter(lifecycleOwner: LifecycleOwner) :
    LifecycleProviderAdapter<ConversationItem>(lifecycleOwner) {

    init {
        addItemProvider(C2cShareItemProvider())
        addItemProvider(GroupShareItemProvider())
        addItemProvider(CommunityShareItemProvider())
    }

    /**
     * Returns data[position].type with no mapping; a position outside the list throws.
     */
    override fun getItemType(data: List<ConversationItem>, position: Int): Int {
        return data[position].type
    }
}
