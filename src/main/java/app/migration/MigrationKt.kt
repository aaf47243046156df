/*
 * Builds a Migration between two versions that passes the SupportSQLiteDatabase to the given
 * lambda.
 */
package app.migration

import androidx.sqlite.db.SupportSQLiteDatabase

public fun createMigration(startVersion: Int, endVersion: Int, migrate: (SupportSQLiteDatabase) -> Unit): Migration {
    return CallbackMigration(startVersion, endVersion, migrate)
}
