/*
 * Function object that forwards each invocation to the activity's choosePicOf.
 */
package com.solvotec.moment.publish

class ChooseVideoAction(private val receiver: PublishMomentActivity):
    () -> Unit {
    override fun invoke() {
        return receiver.choosePicOf()
    }
}
