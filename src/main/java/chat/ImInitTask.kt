/*
 * Initializes ImManager with the application when this module is created.
 */
package chat

import app.base.AppModule
import com.solvotec.im.manager.ImManager

class ImInitTask : AppModule() {

    override fun onCreate() {
        ImManager.init(mApplication)
    }
}
