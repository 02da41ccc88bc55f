/*
 * The app database's change tracking as LikedWallpapersFragment uses it: the validator checks that
 * observed tables exist, and the container holds the database the live data query.
 */
package persistence;

import com.paperapp.lenscape.element.AppDataBase_Impl;

import java.util.Arrays;
import java.util.List;

import app.element.room.LiveDataContainer;

public final class ChangeTracker {
    public final Validator validator;
    public final LiveDataContainer liveDataContainer;

    public ChangeTracker(AppDataBase_Impl database, String... tables) {
        this.validator = new Validator(Arrays.asList(tables));
        this.liveDataContainer = new LiveDataContainer(database);
    }

    public static final class Validator {
        private final List<String> tables;

        Validator(List<String> tables) {
            this.tables = tables;
        }

        public void validate(String[] names) {
            for (String name : names) {
                if (!tables.contains(name)) {
                    throw new IllegalArgumentException("There is no table with name " + name);
                }
            }
        }
    }
}
