package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The identities already invited from a convene/invite dialog, shared with its pages: the set
 * known when a page opens (identities), and each identity invited afterwards (flowSource).
 */
class ConvViewModel : ViewModel() {

    private val invited = LinkedHashSet<String>()
    private val events = MutableSharedFlow<String>(extraBufferCapacity = 64)

    /** The identities invited so far. */
    val identities: Set<String> get() = invited.toSet()

    /** The same as [identities]. */
    val invitedIdentities: Set<String> get() = identities

    /** Each identity invited from now on. */
    val flowSource: SharedFlow<String> get() = events.asSharedFlow()

    /** The same as [flowSource]. */
    val inviteEvents: SharedFlow<String> get() = flowSource

    /** Replaces the known set (no events are sent for it). */
    fun setInvitedIds(ids: Collection<String>?) {
        invited.clear()
        ids?.let { invited.addAll(it) }
    }

    /** Records one more invited identity and tells the pages. */
    fun addInvitedId(identity: String) {
        if (invited.add(identity)) events.tryEmit(identity)
    }
}
