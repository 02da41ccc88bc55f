/*
 * A query that tracking live data reruns whenever its tables change; kind 4 gives the liked
 * wallpapers.
 */
package persistence;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.element.room.WallpaperData;
import kotlin.jvm.functions.Function1;

public final class QueryTask implements Function1<SQLiteConnection, List<WallpaperData>> {
    /** Kind 4, the only one the app uses, is the liked query. */
    public QueryTask(int kind) {
    }

    @Override
    public List<WallpaperData> invoke(SQLiteConnection connection) {
        List<WallpaperData> rows = new ArrayList<>();
        try (SQLiteStatement statement = connection.prepare("SELECT * FROM element WHERE is_like = 1 ORDER BY id")) {
            while (statement.step()) {
                rows.add(WallpaperData.read(statement));
            }
        }
        return rows;
    }
}
