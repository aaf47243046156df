/*
 * Inflates the panel binding through the given fragment's layout inflater, on demand.
 */
package com.solvotec.chat.convene.followers

import androidx.fragment.app.Fragment
import app.binding.RecyclerPanelBinding

class BindingFactory(private val fragment: Fragment) : Function0<RecyclerPanelBinding> {

    override fun invoke() = RecyclerPanelBinding.inflate(fragment.layoutInflater)
}
