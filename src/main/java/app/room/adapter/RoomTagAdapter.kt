/*
 * Shows interest tags with a text-only row or a picture row per item, and reports which tag is
 * selected.
 */
package app.room.adapter

import app.chat.adapter.LifecycleProviderAdapter
import com.solvotec.room.tag.OnlyTextProvider
import com.solvotec.room.tag.RoomInterestTagPicTextProvider as PicTextProvider
import com.solvotec.room.tag.RoomInterestTagState

class RoomTagAdapter : LifecycleProviderAdapter<RoomInterestTagState>() {

    init {
        addItemProvider(OnlyTextProvider())
        addItemProvider(PicTextProvider())
    }

    override fun getItemType(data: List<RoomInterestTagState>, position: Int): Int =
        if (data[position] is RoomInterestTagState.OnlyText) TYPE_TEXT else TYPE_TAG

    /**
     * Null when the list is empty or nothing is selected; if several are selected, the first one
     * wins.
     */
    fun findSelectedId(): Int? = data.firstOrNull { it.isSelected }?.tagId

    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_TAG = 2
    }
}
