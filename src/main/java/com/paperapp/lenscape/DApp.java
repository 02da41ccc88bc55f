/*
 * The application: opens the database and fills it, and the tag list, from the data file
 * res/raw/wallpapers.json through the DAO's batch insert, which leaves rows already there alone.
 */
package com.paperapp.lenscape;

import android.app.Application;

import com.paperapp.lenscape.element.AppDataBase_Impl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.element.room.WallpaperData;

public class DApp extends Application {
    /** Tag i of the strip is tagNames.get(i). */
    public static ArrayList<String> tagNames = new ArrayList<>();
    /**
     * Set in onCreate before any screen opens. SearchViewModel reads it to get the DAO.
     */
    public static AppDataBase_Impl database;

    @Override
    public void onCreate() {
        super.onCreate();
        // The database is opened before the insert below. That insert runs on the main thread,
        // which AppDataBase_Impl.create allows with allowMainThreadQueries.
        database = AppDataBase_Impl.create(this, "lenscape.db");
        try {
            JSONObject data = new JSONObject(readData());
            JSONArray tags = data.getJSONArray("tags");
            // The static list is replaced rather than appended to, so the strip holds exactly the
            // file's tags in file order.
            tagNames = new ArrayList<>();
            for (int i = 0; i < tags.length(); i++) {
                tagNames.add(tags.getString(i));
            }
            JSONArray rows = data.getJSONArray("wallpapers");
            ArrayList<WallpaperData> wallpapers = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // Only the seven text fields come from the file. id stays 0, and favorite and
                // isDownload stay false. For example, the key previewUrl1080 fills imageUrl and
                // previewUrl200 fills thumbnailUrl.
                WallpaperData wallpaper = new WallpaperData();
                wallpaper.classificationName = row.getString("classificationName");
                wallpaper.imId = row.getString("imId");
                wallpaper.description = row.getString("description");
                wallpaper.fullUrl = row.getString("fullUrl");
                wallpaper.imageUrl = row.getString("previewUrl1080");
                wallpaper.previewUrl400 = row.getString("previewUrl400");
                wallpaper.thumbnailUrl = row.getString("previewUrl200");
                wallpapers.add(wallpaper);
            }
            // Rows whose imId is already stored are skipped, so a later launch keeps the liked
            // flags that FavoriteUpdate wrote.
            database.getElementDao().insertAll(wallpapers);
        } catch (IOException | JSONException e) {
            // A missing key, a wrong type or an unreadable resource stops startup instead of
            // leaving a partial catalogue. The original exception is kept as the cause.
            throw new IllegalStateException("Unreadable data file res/raw/wallpapers.json", e);
        }
    }

    private String readData() throws IOException {
        try (InputStream in = getResources().openRawResource(R.raw.wallpapers)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, and each pass writes only the bytes just
            // read. For example, if reads fill the buffer, a 10000-byte file arrives as 4096, 4096
            // and 1808 bytes.
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            // The bytes are decoded only after all of them are collected, so a multi-byte UTF-8
            // character split across two reads still decodes correctly.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
