package app.room.adapter

import com.solvotec.room.tag.RoomInterestTagState
import com.solvotec.room.tag.RoomTypeState
import com.solvotec.room.tag.copyState

/**
 * Copy of this type whose [RoomInterestTagState] list has each tag replaced by [copyState].
 */
internal fun RoomTypeState.withConvertedTags(): RoomTypeState =
    copy(tags = tags.map { it.copyState() })
