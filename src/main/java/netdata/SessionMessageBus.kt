package netdata

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Where request code reports a session's error code, for whoever watches the session state.
 */
object SessionMessageBus {

    data class SessionError(val chatId: String?, val operStatus: Int, val msg: String?)

    private val _errors = MutableSharedFlow<SessionError>(extraBufferCapacity = 16)
    val errors: SharedFlow<SessionError> get() = _errors

    fun updateSessionError(chatId: String?, operStatus: Int, msg: String?) {
        _errors.tryEmit(SessionError(chatId, operStatus, msg))
    }
}
