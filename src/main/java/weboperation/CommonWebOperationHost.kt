package weboperation

import listener.OperationListener

/**
 * A web fragment that passes its page's requests on to the screen that hosts it.
 */
interface CommonWebOperationHost {

    fun bindOperationListener(commonWebOperationListener: OperationListener)
}
