/*
 * Stand-in for a shortened library name: SupportSQLite's wrapper of a framework database.
 */
package driver;

import framework.SqlDatabase;

public final class DatabaseWrapper {
    public final SqlDatabase database;

    public DatabaseWrapper(SqlDatabase database) {
        this.database = database;
    }
}
