/*
 * No-argument function that delegates every call to the receiver's choosePicOf.
 */
package com.solvotec.moment.publish

class ChooseVideoReference(private val receiver: PublishMomentActivity):
    () -> Unit {
    override fun invoke() {
        return receiver.choosePicOf()
    }

}
