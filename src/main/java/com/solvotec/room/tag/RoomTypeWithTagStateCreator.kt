/*
 * Converts room type infos into display states, each holding its tags as text-only or
 * picture-and-text tag states depending on isDisplayTypeOne. createTypeStates first builds every
 * state unselected, then hands the list to applySelectedState, which sets isSelected flags in
 * place on the same objects before the list is returned.
 */
package com.solvotec.room.tag

import com.solvotec.commonbase.dao.resp.InterestTag
import com.solvotec.commonbase.dao.resp.RoomTypeInfo

object RoomTypeWithTagStateCreator {

    /**
     * Output keeps the order of data; an empty data list yields an empty list with nothing
     * selected.
     */
    fun createTypeStates(
        data: List<RoomTypeInfo>,
        selectedTypeId: Int?,
        selectedTagId: Int?
    ): List<RoomTypeState> {
        val typeStates = buildList {
            data.forEach {
                add(
                    RoomTypeState(
                        it.id,
                        it.name,
                        it.image,
                        it.isDisplayTypeOne(),
                        createTagStates(it.tagList, it.isDisplayTypeOne()),
                        false
                    )
                )
            }
        }

        applySelectedState(typeStates, selectedTypeId, selectedTagId)
        return typeStates
    }

    /**
     * onlyText picks one variant for every tag of the type, and a missing image becomes an empty
     * string in picture tags.
     */
    private fun createTagStates(tagList: List<InterestTag>, onlyText: Boolean) =
        buildList<RoomInterestTagState> {
            tagList.forEach {
                if (onlyText) {
                    add(RoomInterestTagState.OnlyText(it.id, it.tag, it.type, false))
                } else {
                    add(
                        RoomInterestTagState.PicText(
                            it.id,
                            it.tag,
                            it.type,
                            it.image ?: "",
                            false
                        )
                    )
                }
            }
        }

    // Selects the matching type and, in every type, the matching tag; falls back to the first entry
    private fun applySelectedState(
        typeStates: List<RoomTypeState>,
        selectedTypeId: Int?,
        selectedTagId: Int?
    ) {
        // indexOfFirst gives -1 when no id equals selectedTypeId, so the indices check sends that
        // case to the first type.
        val typeIndex = typeStates.indexOfFirst { it.id == selectedTypeId }
        if (typeIndex in typeStates.indices) {
            typeStates.getOrNull(typeIndex)?.isSelected = true
        } else {
            typeStates.firstOrNull()?.isSelected = true
        }
        // The same selectedTagId is applied to each type on its own, e.g. if tag 7 exists only in
        // type B, types A and C still get their first tag selected.
        typeStates.forEach { rs ->
            val tagIndex = rs.tags.indexOfFirst { it.tagId == selectedTagId }
            if (tagIndex in rs.tags.indices) {
                rs.tags.getOrNull(tagIndex)?.isSelected = true
            } else {
                rs.tags.firstOrNull()?.isSelected = true
            }
        }
    }
}
