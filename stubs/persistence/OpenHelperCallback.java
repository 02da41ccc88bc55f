/*
 * Stand-in for a shortened library name: SupportSQLite's open-helper callback, as far as an
 * upgrade goes.
 */
package persistence;

import driver.DatabaseWrapper;

public interface OpenHelperCallback {
    void upgrade(DatabaseWrapper database, int oldVersion, int newVersion);
}
