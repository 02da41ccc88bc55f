/*
 * One row of the `element` table: a wallpaper with its classification, its image URLs and whether
 * it is liked. It travels to the preview as the Intent extra "wallpaperData".
 */
package app.element.room;

import androidx.sqlite.SQLiteStatement;

import java.io.Serializable;

public final class WallpaperData implements Serializable {
    public long id;
    public String classificationName = "";
    public String imId = "";
    public String description = "";
    /** The full-size image, the one saved and set as wallpaper. */
    public String fullUrl = "";
    /** previewUrl1080, the large image a tile and the preview show. */
    public String imageUrl = "";
    public String previewUrl400 = "";
    /** previewUrl200, loaded first as the tile's thumbnail. */
    public String thumbnailUrl = "";
    /** is_like. */
    public boolean favorite;
    public boolean isDownload;

    /** Reads the current row of a `SELECT *` on `element`, whose columns come in table order. */
    public static WallpaperData read(SQLiteStatement statement) {
        WallpaperData data = new WallpaperData();
        data.id = statement.getLong(0);
        data.classificationName = statement.getText(1);
        data.imId = statement.getText(2);
        data.description = statement.getText(3);
        data.fullUrl = statement.getText(4);
        data.imageUrl = statement.getText(5);
        data.previewUrl400 = statement.getText(6);
        data.thumbnailUrl = statement.getText(7);
        data.favorite = statement.getLong(8) != 0;
        data.isDownload = statement.getLong(9) != 0;
        return data;
    }
}
