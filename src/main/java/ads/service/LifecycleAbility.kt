package ads.service

interface LifecycleAbility {
    fun dismissDialog()
}
