/*
 * Integer view-type codes that StateBannerAdapter uses to pick a holder for each BannerState kind.
 */
package app.banner

class BannerViewType {
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FUNCTION, AnnotationTarget.FIELD,
        AnnotationTarget.VALUE_PARAMETER
    )
    annotation class ViewType

    companion object {
        const val wealthType = 1
        const val charmType = 2
        const val relationType = 3
    }
}
