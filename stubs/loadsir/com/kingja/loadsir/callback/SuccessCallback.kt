// Stand-in for LoadSir's success state: the target view itself.
package com.kingja.loadsir.callback

class SuccessCallback : Callback() {
    override fun shouldShowOnAttach(): Boolean = true
}
