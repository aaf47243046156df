/*
 * Interface for passing an activity's onActivityResult arguments on to a handler.
 */
package googlelogin

import android.content.Intent

interface ActivityResultHandler {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
