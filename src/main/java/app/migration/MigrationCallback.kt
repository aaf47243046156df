package app.migration

import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Hooks for handling a database during a migration.
 *
 * This interface provides two methods:
 * 1. [migrateDatabase] for an [SupportSQLiteDatabase] database.
 * 2. [migrateConnection] for a [SQLiteConnection] connection.
 *
 * Both have default implementations, so only the one that fits the database type needs to be overridden.
 */
public interface MigrationCallback {
    /**
     * Handles the given [SupportSQLiteDatabase] database.
     *
     * Does nothing by default.
     *
     * @param db The database to handle.
     */
    public fun migrateDatabase(db: SupportSQLiteDatabase) {
        // Does nothing unless overridden
    }

    /**
     * Handles the given [SQLiteConnection] connection.
     *
     * By default, a connection that wraps a database is forwarded to [migrateDatabase].
     *
     * @param connection The connection to handle.
     */
    public fun migrateConnection(connection: SQLiteConnection) {
            // Only a SupportSQLiteConnection connection is forwarded; any other connection is silently ignored,
            // whereas Migration throws in the same case.
            if (connection is SupportSQLiteConnection) {
                return migrateDatabase(connection.db)
            }
        }
    }
