package app.model2

/**
 * Relation action outcome: success with a reward flag, or failure with a message and optional
 * error details.
 */
sealed class RelationResult {
    data class Success(val hasReward: Boolean) : RelationResult()
    data class Failure(val msg: String, val errorCode: Int? = null, val errorMsg: String? = null) : RelationResult()
}
