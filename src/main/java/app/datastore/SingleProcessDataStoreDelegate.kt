/*
 * A property delegate that creates its DataStore on the first getValue call. Every later read,
 * from any Context, returns that same instance.
 */
package app.datastore

import android.content.Context
import androidx.annotation.GuardedBy
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class SingleProcessDataStoreDelegate<T>(
    private val fileName: String,
    private val serializer: Serializer<T>,
    private val corruptionHandler: ReplaceFileCorruptionHandler<T>?,
    private val produceMigrations: Function1<Context, List<DataMigration<T>>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<T>> {


    /**
     * Volatile so that the unlocked read in getValue sees a fully published instance; this field
     * is written only while holding lock.
     */
    @GuardedBy("lock")
    @Volatile
    private var cachedDataStore: DataStore<T>? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<T> {
        // Fast path: once the store exists, no lock is taken.
        val value = cachedDataStore
        return value ?: synchronized(lock) {
            // Checked again inside the lock so that two threads racing past the fast path create
            // only one store.
            if (cachedDataStore == null) {
                // Only the application context is passed to the migrations and the file lookup,
                // not the Context that first read the property.
                val applicationContext = thisRef.applicationContext
                cachedDataStore = DataStoreFactory.create(serializer, corruptionHandler, produceMigrations.invoke(applicationContext), scope) {
                    applicationContext.dataStoreFile(fileName)
                }
            }
            cachedDataStore!!
        }
    }
}
