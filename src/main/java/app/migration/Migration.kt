package app.migration

import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Base class for a migration from one database version to another.
 *
 * @constructor Creates a new migration between [startVersion] and [endVersion].
 */
public abstract class Migration(@JvmField public val startVersion: Int, @JvmField public val endVersion: Int) {

    /**
     * Migrates the given [SupportSQLiteDatabase] database.
     *
     * The default implementation throws [NotImplementedError], so a migration that works on the
     * database must override this function.
     *
     * @param db The database to migrate.
     *
     * @see migrateConnection
     */
    public open fun migrateDatabase(db: SupportSQLiteDatabase) {
        // Throwing makes a migration that overrides neither method fail loudly instead of leaving
        // the database untouched.
        throw NotImplementedError(
            "Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver)" +
                    " requires overriding the migrate(SupportSQLiteDatabase) function."
        )
    }

    /**
     * Migrates the database behind the given [SQLiteConnection] connection.
     *
     * By default, a connection that wraps a database is migrated through [migrateDatabase];
     * any other connection throws [NotImplementedError].
     *
     * @param connection The [SQLiteConnection] to migrate.
     *
     * @see migrateDatabase
     */
    public open fun migrateConnection(connection: SQLiteConnection) {
        // A SupportSQLiteConnection wraps a SupportSQLiteDatabase reached through db, so overriding migrateDatabase alone covers
        // such connections.
        if (connection is SupportSQLiteConnection) {
            migrateDatabase(connection.db)
        } else {
            // Other connections have no wrapped database to fall back on, so migrateConnection
            // must be overridden.
            throw NotImplementedError(
                "Migration functionality with a provided SQLiteDriver requires overriding the " +
                        "migrate(SQLiteConnection) function."
            )
        }
    }
}
