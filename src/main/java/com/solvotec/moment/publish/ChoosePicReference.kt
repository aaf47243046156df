/*
 * No-argument function that delegates every call to the receiver's choosePicAlias.
 */
package com.solvotec.moment.publish

class ChoosePicReference(private val receiver: PublishMomentActivity):
    () -> Unit {
    override fun invoke() {
        return receiver.choosePicAlias()
    }
}
