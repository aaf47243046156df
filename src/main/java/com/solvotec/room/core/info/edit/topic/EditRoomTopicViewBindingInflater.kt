/*
 * Inflates InputBinding from the fragment's layout inflater when the dialog's lazy binding is
 * first read.
 */
package com.solvotec.room.core.info.edit.topic

import androidx.appcompat.app.AppCompatDialogFragment
import app.binding5.InputBinding

class EditRoomTopicViewBindingInflater(private val fragment: AppCompatDialogFragment) : () -> InputBinding {
    override fun invoke() = InputBinding.inflate(fragment.layoutInflater)
}
