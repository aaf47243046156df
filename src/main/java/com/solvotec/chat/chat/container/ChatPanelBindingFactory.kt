/*
 * Builds a fresh ChatPanelBinding on every invoke from the given fragment's layoutInflater and
 * returns it to the caller as a plain ViewBinding.
 */
package com.solvotec.chat.chat.container

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.binding.ChatPanelBinding
import app.function.NullaryFunction

class ChatPanelBindingFactory(private val fragment: Fragment) : NullaryFunction<ViewBinding> {
    override fun invoke(): ViewBinding {
        return ChatPanelBinding.inflate(fragment.layoutInflater)
    }
}
