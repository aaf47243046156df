/*
 * Inflates RoomInfoReadBinding with the fragment's layout inflater, serving as the initializer for
 * the dialog's lazy binding.
 */
package com.solvotec.room.core.info.read

import androidx.appcompat.app.AppCompatDialogFragment
import databinding.RoomInfoReadBinding

class RoomInfoViewBindingInflater(private val fragment: AppCompatDialogFragment) : () -> RoomInfoReadBinding {
    override fun invoke() = RoomInfoReadBinding.inflate(fragment.layoutInflater)
}
