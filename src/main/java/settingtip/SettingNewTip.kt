package settingtip

/** The homepage settings button's "new" mark (remind.FeatureRemindManager.hasNewTip). */
object SettingNewTip {
    @JvmStatic
    fun hasNewTip(): Boolean = remind.FeatureRemindManager.hasNewTip()
}
