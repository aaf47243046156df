/*
 * Maps an integer group-function state to enable or disable, and only 1 counts as enabled.
 */
package com.solvotec.chat

enum class GroupFunctionPermission(val state: Int) {
    ENABLE(1),

    DISABLE(0);

    companion object {
        fun isEnabled(state: Int) = state == ENABLE.state
    }
}
