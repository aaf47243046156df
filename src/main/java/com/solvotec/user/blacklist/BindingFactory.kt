/*
 * Supplies the lazy initializer for the activity's RefreshListBinding, inflating the layout with
 * the activity's own LayoutInflater each time it is invoked.
 */
package com.solvotec.user.blacklist

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import app.binding4.RefreshListBinding

class BindingFactory(
    private val activity: ComponentActivity
) : Function0<RefreshListBinding> {

    override fun invoke(): RefreshListBinding {
        val layoutInflater: LayoutInflater = activity.layoutInflater
        return RefreshListBinding.inflate(layoutInflater)
    }
}
