package app.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A [Migration] which passes the database to the given [migrateCallback]
 * that then handles the database migration.
 *
 * @constructor Creates a new [CallbackMigration].
 *
 * @param startVersion The start version of the database.
 * @param endVersion The end version of the database after this migration is applied.
 * @param migrateCallback Function that performs the database changes on the given [SupportSQLiteDatabase].
 */
internal class CallbackMigration(
    startVersion: Int,
    endVersion: Int,
    internal val migrateCallback: (SupportSQLiteDatabase) -> Unit
) : Migration(startVersion, endVersion) {

    /**
     * Only this method is overridden, so a connection that is not a SupportSQLiteConnection still throws from
     * Migration.migrateConnection.
     */
    override fun migrateDatabase(db: SupportSQLiteDatabase) {
        migrateCallback.invoke(db)
    }
}
