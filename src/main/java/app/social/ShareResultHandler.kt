/*
 * Share and login calls return it to take forwarded activity results and to be disposed.
 */
package app.social

import android.content.Intent

interface ShareResultHandler {
    fun dispose()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
