/*
 * Supplies a ViewBinding factory: each call to invoke inflates a new ChatPanelBinding2 with the
 * fragment's layout inflater.
 */
package com.solvotec.chat.family.container

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.binding.ChatPanelBinding2

// 拿到这个视图功能对应的ViewBinding
class BindingInflater (
    private val fragment: Fragment
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return ChatPanelBinding2.inflate(fragment.layoutInflater)
    }
}
