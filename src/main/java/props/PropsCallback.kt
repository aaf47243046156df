/*
 * Receives the result of using a prop, which may be null.
 */
package props

import app.model.PropUseResult

interface PropsCallback {

    fun onPropsChanged(propsInfo: PropUseResult?)

}
