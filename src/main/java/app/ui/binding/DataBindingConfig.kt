/*
 * Bundles a layout, the variable id for its state ViewModel, and extra variable-to-object
 * bindings. putBindingParam replaces any earlier value stored under the same id.
 */
package app.ui.binding

import android.util.SparseArray
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel

/**
 * 视图功能注册配置
 */
data class DataBindingConfig(
    @LayoutRes val layoutId: Int,
    val vmVariableId: Int,
    val stateViewModel: ViewModel,
    val bindingParams: SparseArray<Any> = SparseArray()
) {
    fun putBindingParam(variableId: Int, any: Any) {
        bindingParams.put(variableId, any)
    }
}
