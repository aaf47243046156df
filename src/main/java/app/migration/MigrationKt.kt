package app.migration

/**
 * The lambda runs only through migrateDatabase, never on a raw connection.
 */
public fun createMigration(startVersion: Int, endVersion: Int, migrate: (e1.c_2) -> Unit): Migration {
    return CallbackMigration(startVersion, endVersion, migrate)
}
