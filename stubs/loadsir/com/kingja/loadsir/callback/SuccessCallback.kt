// Stand-in for LoadSir's success state: the target view itself.
package com.kingja.loadsir.callback

class SuccessCallback : Callback() {
    override val keepsTargetVisible: Boolean get() = true
}
