package app.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Hooks for handling a database during a migration.
 *
 * This interface provides two methods:
 * 1. [migrateDatabase] for an [SupportSQLiteDatabase] database.
 * 2. [migrateConnection] for a [d1.c_2] connection.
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
     * Handles the given [d1.c_2] connection.
     *
     * By default, a connection that wraps a database is forwarded to [migrateDatabase].
     *
     * @param connection The connection to handle.
     */
    public fun migrateConnection(connection: d1.c_2) {
            // Only a d_2 connection is forwarded; any other connection is silently ignored,
            // whereas Migration throws in the same case.
            if (connection is androidx.sqlite.driver.d_2) {
                return migrateDatabase(connection.a())
            }
        }
    }
