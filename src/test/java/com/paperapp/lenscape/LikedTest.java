/*
 * Tests the liked tab against the shared database: likes are set either by SQL straight into
 * element.is_like or through the preview's like button, and the liked grid and its no-data layout
 * must follow each change. Helpers open the main screen on the liked tab, read a stored row into a
 * preview intent, and open a preview once it knows the liked state.
 */
package com.paperapp.lenscape;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.element.room.WallpaperData;
import com.paperapp.lenscape.preview.ImagePreviewActivity;
import com.paperapp.lenscape.preview.SortActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LikedTest {
    /**
     * Up to 200 rounds of 50 ms sleep and a main-looper idle, about ten seconds; the final
     * assertTrue turns a timeout into a failure.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static SortActivity likedTab() {
        SortActivity a = Robolectric.buildActivity(SortActivity.class).setup().get();
        a.findViewById(R.id.tab_like).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static ViewGroup grid(Activity a) {
        return a.findViewById(R.id.rvView);
    }

    private static void setLiked(String imId) {
        // Write call: performBlocking with read-only false and in-transaction true; the step
        // result only gives the lambda a value to return.
        DBUtil.performBlocking(DApp.database, false, true, c -> {
            try (SQLiteStatement s = c.prepare("UPDATE element SET is_like = 1 WHERE imId = ?")) {
                s.bindText(1, imId);
                return s.step();
            }
        });
    }

    private static Intent previewOf(String imId) {
        // Read-only and outside a transaction; the whole row is loaded so the preview gets every
        // field.
        WallpaperData w = DBUtil.performBlocking(DApp.database, true, false, c -> {
            try (SQLiteStatement s = c.prepare("SELECT * FROM element WHERE imId = ?")) {
                s.bindText(1, imId);
                s.step();
                return WallpaperData.read(s);
            }
        });
        return new Intent().putExtra("wallpaperData", w);
    }

    /** Opens the preview and waits until it has read whether the wallpaper is liked. */
    private static View likeButton(Intent intent) throws Exception {
        ImagePreviewActivity p = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        waitFor(() -> p.viewModel.isLiked.getValue() != null);
        return p.findViewById(R.id.favorite_button);
    }

    @Test
    public void likedTabFollowsTheDatabaseAndATileOpensThePreview() throws Exception {
        SortActivity a = likedTab();
        // With nothing liked yet, the grid hides and the no-data layout shows.
        waitFor(() -> grid(a).getVisibility() == GONE);
        assertEquals(VISIBLE, a.findViewById(R.id.layout_no_data).getVisibility());

        setLiked("city-1");
        // An SQL change alone must refresh the tab, so the liked list is rerun when element
        // changes.
        waitFor(() -> grid(a).getChildCount() == 1);
        assertEquals(VISIBLE, grid(a).getVisibility());
        assertEquals(GONE, a.findViewById(R.id.layout_no_data).getVisibility());

        grid(a).getChildAt(0).findViewById(R.id.img).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("city-1", ((WallpaperData) started.getSerializableExtra("wallpaperData")).imId);
    }

    @Test
    public void likeButtonStoresTheFlagAndTheLikedListFollows() throws Exception {
        SortActivity a = likedTab();
        View button = likeButton(previewOf("nature-2"));
        button.performClick();
        // The button shows the new state at once, before the stored flag is read back anywhere.
        assertTrue(button.isSelected());
        waitFor(() -> grid(a).getChildCount() == 1);
        assertEquals(GONE, a.findViewById(R.id.layout_no_data).getVisibility());

        grid(a).getChildAt(0).findViewById(R.id.img).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals("nature-2", ((WallpaperData) started.getSerializableExtra("wallpaperData")).imId);
        // Reopening from the tile's intent must read the stored flag as liked.
        assertTrue(likeButton(started).isSelected());
    }

    @Test
    public void unlikingTheLastBringsBackNoDataAndANotLikedOneOpensOff() throws Exception {
        // Liked before the tab opens, so the first grid shows one tile.
        setLiked("space-1");
        SortActivity a = likedTab();
        waitFor(() -> grid(a).getChildCount() == 1);
        // Clicking on a liked wallpaper unlikes it; the list empties and the no-data layout
        // returns.
        likeButton(previewOf("space-1")).performClick();
        waitFor(() -> a.findViewById(R.id.layout_no_data).getVisibility() == VISIBLE);
        assertEquals(GONE, grid(a).getVisibility());
        // A new preview of the same row must read the flag as off.
        assertFalse(likeButton(previewOf("space-1")).isSelected());
    }
}
