/*
 * Declares a hook that receives a Calculator and returns the Calculator to use in its place.
 */
package app.calc

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface CalculatorInterceptor {
    /**
     * 拦截计算方法
     */
    fun transform(calculator: Calculator): Calculator
}
