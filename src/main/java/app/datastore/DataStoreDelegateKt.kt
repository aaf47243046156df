/*
 * Provides a top-level factory that returns a Context property delegate, which lazily builds one
 * DataStore for the given file. Defaults are no corruption handler, no migrations, and an IO scope
 * whose SupervisorJob stops one failed child from cancelling the others.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.properties.ReadOnlyProperty

fun <T> dataStore(
    fileName: String,
    serializer: Serializer<T>,
    corruptionHandler: ReplaceFileCorruptionHandler<T>? = null,
    produceMigrations: Function1<Context, List<DataMigration<T>>> = { emptyList() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))
): ReadOnlyProperty<Context, DataStore<T>> {
    return SingleProcessDataStoreDelegate(fileName, serializer, corruptionHandler, produceMigrations, scope)
}
