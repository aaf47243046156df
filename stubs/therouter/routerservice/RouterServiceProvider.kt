// Stand-in for TheRouter's service provider contract, implemented by the app's generated providers.
package routerservice

import android.content.Context
import taskflow.TaskFlow

interface RouterServiceProvider {
    fun <T> interception(interfaceClazz: Class<T>, vararg params: Any?): T?
    fun initFlowTask(context: Context?, taskFlow: TaskFlow?)
}
