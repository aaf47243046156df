// Stand-in for panelSwitchHelper: may stop a trigger view's click from switching panels.
package com.effective.android.panel.interfaces

interface TriggerViewClickInterceptor {
    /** true stops the switch. */
    fun intercept(triggerId: Int): Boolean
}
