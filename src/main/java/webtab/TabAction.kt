package webtab

import listener.OperationListener

/** A web tab fragment that passes its page's requests on (weboperation.CommonWebOperationHost). */
typealias TabActionReceiver = weboperation.CommonWebOperationHost

/**
 * What a web tab of the family page may ask of its host: besides the operations of any web page,
 * switching to the message tab. Closing (finish) does nothing unless the host says otherwise.
 */
interface TabActionListener : OperationListener {
    fun onSwitchToMessageTab() {}

    override fun finish() {}
}
