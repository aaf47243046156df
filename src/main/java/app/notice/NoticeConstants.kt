/*
 * Holds the notice system's event-name strings and a marker annotation, all reached through the
 * class name, since the constants live in the companion object.
 */
package app.notice

/**
 * 通知系統相關的常數定義
 */
class NoticeConstants {

    /**
     * 通知相關的標記註解
     */
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    /**
     * SOURCE retention drops the marker at compile time, so it cannot be read by reflection at
     * runtime.
     */
    annotation class NoticeMarker

    companion object {
        // 一般通知被關閉的事件
        const val NOTICE_DISMISSED = "notice dismissed"
        
        // 優惠通知事件
        const val OFFER_NOTICE = "offer notice"
        
        // Activity 恢復時的事件
        const val ACTIVITY_RESUME = "base kt activity resume"
    }

}
