package weboperation

import listener.OperationListener

/**
 * A web fragment that passes its page's requests on to the screen that hosts it.
 */
interface CommonWebOperationHost {

    fun bindOperationListener(commonWebOperationListener: OperationListener)

    /** Setting a listener binds it (bindOperationListener); the host keeps it, so reading gives null. */
    var tabActionListener: OperationListener?
        get() = null
        set(value) {
            if (value != null) bindOperationListener(value)
        }
}
