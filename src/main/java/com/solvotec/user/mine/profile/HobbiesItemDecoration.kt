/*
 * Draws the hobbies list dividers from the color value that the fragment passes in.
 */
package com.solvotec.user.mine.profile

import android.content.Context
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration

class HobbiesItemDecoration(private val colorRes: Int, context: Context?) : DividerItemDecoration(context) {
    /**
     * The divider ignores itemPosition, so every item, from first to last, gets the same divider.
     */
    override fun getDivider(itemPosition: Int): Divider {
        return DividerBuilder()
            .setDivider(true, colorRes, 10F, 0F, 0F)
            .create()
    }
}
