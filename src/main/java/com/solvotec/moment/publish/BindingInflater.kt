/*
 * A no-argument function that inflates a fresh PublishMomentBinding from the activity's layout
 * inflater on every call.
 */
package com.solvotec.moment.publish

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import ui.binding.PublishMomentBinding

class BindingInflater(private val activity: ComponentActivity):
    () -> ViewBinding {
        override fun invoke(): ViewBinding
            = PublishMomentBinding.inflate(activity.layoutInflater)
}
