package app.codes

class ReminderKind {
    companion object {
        const val REMINDER_LABEL = "Reminder"
        const val LIMIT_LABEL = "Limit"
        /**
         * true gives "Reminder" and false gives "Limit"; there is no third result.
         */
        fun toLabel(isReminder: Boolean): String = if (isReminder) REMINDER_LABEL else LIMIT_LABEL

        // With free uses left the ad reminds, without them it is a limit.
        fun of(hasBalance: Boolean): String = toLabel(hasBalance)
        fun forBalance(hasBalance: Boolean): String = toLabel(hasBalance)
    }

    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class ReminderKindMarker
}
