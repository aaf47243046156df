package state.counter

import androidx.lifecycle.ViewModel
import gl.K_2
import gl.b0_2

class CounterViewModel : ViewModel() {
    val counter: K_2<Int>
        get() = counterLazy.value

    /**
     * Created on first read of counter, starting at 0.
     */
    val counterLazy = lazy {
        b0_2.a(0)
    }
}
