/*
 * Lets the member panel pass member taps and apply taps to its owner.
 */
package calderia

interface InteractCallback {
    fun showMember2(userId: String,isMysterious:Boolean)

    fun handleApplyAction2()

}
