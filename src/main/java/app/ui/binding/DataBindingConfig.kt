package app.ui.binding

import android.util.SparseArray
import androidx.lifecycle.v0_2
import i.I_2

/**
 * 视图功能注册配置
 */
data class DataBindingConfig(
    @I_2 val layoutId: Int,
    val vmVariableId: Int,
    val stateViewModel: v0_2,
    val bindingParams: SparseArray<Any> = SparseArray()
) {
    /**
     * A repeated variableId overwrites the earlier param; data-class copies share this
     * SparseArray.
     */
    fun putBindingParam(variableId: Int, any: Any) {
        bindingParams.put(variableId, any)
    }
}
