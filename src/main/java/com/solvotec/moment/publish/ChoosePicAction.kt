/*
 * Function object that forwards each invocation to the activity's choosePicAlias.
 */
package com.solvotec.moment.publish

class ChoosePicAction(private val receiver: PublishMomentActivity):
    () -> Unit {
    override fun invoke() {
        return receiver.choosePicAlias()
    }
}
