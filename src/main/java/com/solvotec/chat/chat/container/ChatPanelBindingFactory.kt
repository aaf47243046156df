package com.solvotec.chat.chat.container

import androidx.fragment.app.Fragment
import app.binding.ChatPanelBinding
import app.function.NullaryFunction
import m1.a_2

/**
 * Each call inflates a fresh binding, so the fragment must be attached.
 */
class ChatPanelBindingFactory(private val fragment: Fragment) : NullaryFunction<a_2> {
    override fun invoke(): a_2 {
        return ChatPanelBinding.inflate(fragment.layoutInflater)
    }
}
