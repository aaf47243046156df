/*
 * Adapter for the member list: init registers one view provider for each row kind, and getItemType
 * returns the Int code from each row's own type, so the row kind comes from the data rather than
 * from its position.
 */
package app.memberlist

import adapter.section.AdapterExtension
import androidx.lifecycle.LifecycleOwner
import app.chat.adapter.LifecycleProviderAdapter
import app.roommember.MemberListItem
import cf.ApplyingNumProvider
import cf.CommonMemberProvider
import cf.GroupProvider
import cf.InteractMemberProvider
import cf.MysticMemberProvider
import cf.TitleProvider

class MemberListAdapter(
    lifecycleOwner: LifecycleOwner
) : LifecycleProviderAdapter<MemberListItem>(lifecycleOwner), AdapterExtension {

    init {
        addItemProvider(TitleProvider())
        addItemProvider(GroupProvider())
        addItemProvider(InteractMemberProvider())
        addItemProvider(CommonMemberProvider())
        addItemProvider(ApplyingNumProvider())
        addItemProvider(MysticMemberProvider())
    }

    var defaultType: Int? = 1

    override fun getItemType(data: List<MemberListItem>, position: Int): Int {
        return data[position].type.type
    }
}
