/*
 * Adapter for a lifecycle-bound list of contact conversation items. It registers three item
 * providers when constructed, and each row is matched to a provider by the item's own type value.
 */
package contact.ui

import app.chat.adapter.LifecycleProviderAdapter
import androidx.lifecycle.LifecycleOwner
import com.solvotec.chat.conv.contact.C2cItemProvider
import com.solvotec.chat.conv.contact.CommunityItemProvider
import com.solvotec.chat.conv.contact.ContactConvItem
import com.solvotec.chat.conv.contact.GroupItemProvider

class ContactListAdapter(lifecycleOwner: LifecycleOwner) :
    LifecycleProviderAdapter<ContactConvItem>(lifecycleOwner) {

    init {
        // 单聊
        addItemProvider(C2cItemProvider())
        // 群聊
        addItemProvider(GroupItemProvider())
        addItemProvider(CommunityItemProvider())
    }

    /**
     * The row type is read straight from the item at that position. A position outside the list
     * throws from the lookup.
     */
    override fun getItemType(data: List<ContactConvItem>, position: Int): Int {
        return data[position].type
    }
}
