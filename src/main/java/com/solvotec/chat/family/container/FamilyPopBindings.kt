/*
 * Finds the online strip's views once, when the binding is built from an inflated root.
 */
package com.solvotec.chat.family.container

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solvotec.chat.R

/** Views of the online-members strip (inflated from vsOnline). */
class FamilyOnlinePopBinding(val root: View) {
    /**
     * A missing container id falls back to the root itself. The avatars and count below use !!, so
     * a layout without them throws at bind time.
     */
    val clFamilyOnlinePopContainer: View = root.findViewById<View>(R.id.cl_family_online_pop_container) ?: root
    val ivAvatar1: ImageView = root.findViewById<ImageView>(R.id.iv_avatar1)!!
    val ivAvatar2: ImageView = root.findViewById<ImageView>(R.id.iv_avatar2)!!
    val ivAvatar3: ImageView = root.findViewById<ImageView>(R.id.iv_avatar3)!!
    val tvOnlineNum: TextView = root.findViewById<TextView>(R.id.tv_online_num)!!

    companion object {
        fun bind(view: View) = FamilyOnlinePopBinding(view)
    }
}
