package app.status

/**
 * Outcome of an operation; a Failure may carry neither code nor message.
 */
sealed interface Result {
  data object Success : Result
  /**
   * Represents a failure.
   * @property errorCode 错误码
   * @property errorMsg 错误信息
   */
  data class Failure(val errorCode: Int?, val errorMsg: String?) : Result
}
