/*
 * Guide kinds with fixed priorities; invite (1) is shown before auto-translate (0).
 */
package room.guide

sealed class GuideState(val priority: Int) {
    class AutoTranslateGuideState : GuideState(0)
    class InviteGuideState: GuideState(1)
}
