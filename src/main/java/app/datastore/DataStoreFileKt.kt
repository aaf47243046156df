/*
 * Maps a DataStore file name to datastore/<name> under the application's files directory.
 */
package app.datastore

import android.content.Context
import java.io.File

fun Context.dataStoreFile(fileName: String): File {
    return File(applicationContext.filesDir, "datastore/$fileName")
}
