package record

/**
 * One member of a finished call in its record: self, the inviter or another member.
 */
data class CallRecordState(
    val userId: String,
    val headUrl: String?,
    val countryCode: String,
    val nickname: String?,
    val isSelf: Boolean = false,
    val isInviter: Boolean = false,
)
