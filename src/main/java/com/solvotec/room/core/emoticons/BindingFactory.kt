/*
 * Inflates a new ListBinding from the fragment's layoutInflater on each call; it serves as a lazy
 * initializer.
 */
package com.solvotec.room.core.emoticons

import androidx.appcompat.app.AppCompatDialogFragment
import app.binding5.ListBinding

class BindingFactory (private val fragment:AppCompatDialogFragment
) : () -> ListBinding {
    override fun invoke(): ListBinding = ListBinding.inflate(fragment.layoutInflater)

}
