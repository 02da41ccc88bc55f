/*
 * Binds the ten columns of `element`, in table order, to the insert statement in UpdateCallback.
 */
package app.element.room;

import androidx.sqlite.SQLiteStatement;

/**
 * The element parameter is cast to WallpaperData, so any other object throws ClassCastException.
 * Parameter indices here start at 1, while WallpaperData.read reads the same ten columns from 0.
 */
public final class ElementInsertBinder {
    public static void bind(SQLiteStatement statement, Object element) {
        WallpaperData data = (WallpaperData) element;
        statement.bindLong(1, data.id);
        statement.bindText(2, data.classificationName);
        statement.bindText(3, data.imId);
        statement.bindText(4, data.description);
        statement.bindText(5, data.fullUrl);
        statement.bindText(6, data.imageUrl);
        statement.bindText(7, data.previewUrl400);
        statement.bindText(8, data.thumbnailUrl);
        // SQLite has no boolean type, so favorite and isDownload are stored as 1 or 0, and read
        // turns them back with != 0.
        statement.bindLong(9, data.favorite ? 1 : 0);
        statement.bindLong(10, data.isDownload ? 1 : 0);
    }
}
