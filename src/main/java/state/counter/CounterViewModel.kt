/*
 * Exposes a counter StateFlow that starts at zero and is created on first access through a lazy
 * holder.
 */
package state.counter

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class CounterViewModel : ViewModel() {
    val counter: MutableStateFlow<Int>
        get() = counterLazy.value

    val counterLazy = lazy {
        MutableStateFlow(0)
    }
}
