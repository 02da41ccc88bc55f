/*
 * Exercises the tag screen end to end, from the strip of tags to the grid that follows the chosen
 * tag and the preview a tile opens, and then the database layer under it: schema validation on
 * open, the pre-migrate trigger cleanup and the batch insert. Each screen test first runs start(),
 * which builds SortActivity and waits until the fragment's grid has items; the helpers then read
 * state straight off the fragment's public fields. The database tests use their own files, except
 * the last, which writes rows into the shared DApp.database.
 */
package com.paperapp.lenscape;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.driver.AndroidSQLiteDriver;
import app.element.room.ElementDbOpenDelegate;
import app.element.room.ElementQuery;
import app.element.room.WallpaperData;
import app.ui.ClassificationFragment;
import com.paperapp.lenscape.element.AppDataBase_Impl;
import com.paperapp.lenscape.preview.ImagePreviewActivity;
import com.paperapp.lenscape.preview.SortActivity;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ClassificationTest {
    /**
     * Both fields are set by start(); the helpers that read them must run after it.
     */
    private SortActivity activity;
    private ClassificationFragment fragment;

    /**
     * Advances the main looper one virtual second at a time with 50 ms of real sleep in between,
     * so background queries can post back; after 200 rounds (about ten real seconds) it returns
     * silently and leaves the caller's assertion to fail.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
    }

    /** Opens the main screen; the strip settles (selecting its centre tag) and the grid fills. */
    private RecyclerView start() throws InterruptedException {
        activity = Robolectric.buildActivity(SortActivity.class).setup().get();
        fragment = (ClassificationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        settle(() -> !fragment.gridAdapter.items.isEmpty());
        // Two more looper seconds after the grid fills let the delayed posts from the strip's
        // settling run as well.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity.findViewById(R.id.rv_tags);
    }

    private List<String> grid() {
        List<String> ids = new ArrayList<>();
        // Each item is cast to WallpaperData, so the grid must hold only those rows.
        for (Object o : fragment.gridAdapter.items) ids.add(((WallpaperData) o).imId);
        return ids;
    }

    private TextView tag(RecyclerView strip, int pos) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // pos must be on screen.
        return strip.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tv_tag);
    }

    @Test
    public void tappingATagFillsTheGridWithItsWallpapers() throws Exception {
        RecyclerView strip = start();
        int before = fragment.tagAdapter.selectedIndex;
        // The start selection must not already be position 1, or the click would change nothing.
        assertNotEquals(1, before);
        tag(strip, 1).performClick();
        View progress = activity.findViewById(R.id.searchPb);
        // Read right after the click, before any looper work, so the bar must turn visible
        // synchronously.
        assertEquals(View.VISIBLE, progress.getVisibility());
        settle(() -> !fragment.gridAdapter.items.isEmpty());
        assertEquals("City", fragment.selectedTag);
        // City is index 1 of DApp.tagNames, and its rows must come back as city-1 then city-2.
        assertEquals(List.of("city-1", "city-2"), grid());
        assertEquals(View.GONE, progress.getVisibility());
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(2, list.getChildCount());
        // The newly chosen tag turns green_1 and the one selected before goes back to black.
        assertEquals(activity.getColor(R.color.green_1), tag(strip, 1).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.black), tag(strip, before).getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "w200dp")
    public void aSettledScrollCentresAndSelectsTheMiddleTag() throws Exception {
        RecyclerView strip = start();
        int before = fragment.tagAdapter.selectedIndex;
        strip.smoothScrollBy(strip.getWidth(), 0);
        // Waits until the grid has items and the selected name has moved off the tag chosen at
        // start.
        settle(() -> !grid().isEmpty() && !fragment.selectedTag.equals(DApp.tagNames.get(before)));
        View centre = null;
        int mid = strip.getWidth() / 2;
        for (int i = 0; i < strip.getChildCount(); i++) {
            View c = strip.getChildAt(i);
            // Compares doubled centres, left plus right against twice mid, to stay in integers: a
            // child at 80..120 with mid 100 scores |200 − 200| = 0.
            if (centre == null || Math.abs(c.getLeft() + c.getRight() - 2 * mid) < Math.abs(centre.getLeft() + centre.getRight() - 2 * mid)) centre = c;
        }
        int pos = strip.getChildAdapterPosition(centre);
        assertNotEquals(before, pos);
        assertEquals(pos, fragment.tagAdapter.selectedIndex);
        // Snapping must leave the chosen child's centre within one pixel of the strip's centre,
        // allowing for integer halving.
        assertTrue(Math.abs((centre.getLeft() + centre.getRight()) / 2 - mid) <= 1);
        String name = DApp.tagNames.get(pos);
        assertEquals(name, fragment.selectedTag);
        // The first grid row belongs to the new tag, showing the grid was refetched for it.
        assertEquals(name, ((WallpaperData) fragment.gridAdapter.items.get(0)).classificationName);
    }

    @Test
    public void aGridTileOpensThePreviewOfItsWallpaper() throws Exception {
        start();
        RecyclerView list = activity.findViewById(R.id.list);
        // Position 1 needs at least two tiles laid out after start().
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), next.getComponent().getClassName());
        // The preview gets the whole WallpaperData as a Serializable extra under the key
        // wallpaperData.
        assertEquals(grid().get(1), ((WallpaperData) next.getSerializableExtra("wallpaperData")).imId);
    }

    @Test
    public void choosingTheTagAlreadyShownFetchesNothing() throws Exception {
        RecyclerView strip = start();
        int[] posts = {0};
        // The observer is called once with the current value on registration; that single call is
        // the only post expected.
        fragment.viewModel.wallpapers.observeForever(w -> posts[0]++);
        List<?> shown = fragment.gridAdapter.items;
        // Both the tap on the already selected tag and a direct selectTag with the current name
        // must be no-ops: nothing is posted, the grid keeps the same list object and the progress
        // bar stays hidden.
        tag(strip, fragment.tagAdapter.selectedIndex).performClick();
        fragment.selectTag(fragment.selectedTag);
        // Waits for a second post that should never come, so this runs all 200 rounds.
        settle(() -> posts[0] > 1);
        assertEquals(1, posts[0]);
        assertSame(shown, fragment.gridAdapter.items);
        assertEquals(View.GONE, activity.findViewById(R.id.searchPb).getVisibility());
    }

    @Test
    public void aTableThatDiffersIsReportedOnOpen() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("other.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The table on disk has only id and imId, so the entity's schema check fails on first
        // open.
        old.execSQL("CREATE TABLE element (id INTEGER PRIMARY KEY, imId TEXT)");
        old.close();
        AppDataBase_Impl other = AppDataBase_Impl.create(context, "other.db");
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> DBUtil.performBlocking(other, true, false, c -> null));
        assertTrue(e.getMessage(), e.getMessage().contains("element(com.paperapp.lenscape.element.Element).\n Expected:\n"));
        // The message gives the expected table, then after the Found marker the one on disk, which
        // must list imId and must not list fullUrl.
        String found = e.getMessage().split("\n Found:\n")[1];
        assertTrue(found.contains("name = 'imId'"));
        assertFalse(found.contains("fullUrl"));
        other.close();
    }

    @Test
    public void theCreatedSchemaValidatesAndPreMigrateDropsOnlyFtsSyncTriggers() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("fresh.db");
        file.getParentFile().mkdirs();
        SQLiteConnection c = new AndroidSQLiteDriver().open(file.getPath());
        ElementDbOpenDelegate delegate = new ElementDbOpenDelegate(DApp.database);
        delegate.createAllTables(c);
        // A schema made by createAllTables must pass the delegate's own validation.
        assertTrue(delegate.onValidateSchema(c).isValid);
        // One trigger carries Room's FTS content-sync name and one is called keep; onPreMigrate
        // must drop the first and leave the second as the only trigger.
        for (String t : new String[] {"room_fts_content_sync_element_BEFORE_UPDATE", "keep"}) {
            SQLite.execSQL(c, "CREATE TRIGGER " + t + " AFTER INSERT ON element BEGIN SELECT 1; END");
        }
        delegate.onPreMigrate(c);
        SQLiteStatement st = c.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        assertTrue(st.step());
        assertEquals("keep", st.getText(0));
        assertFalse(st.step());
        st.close();
        c.close();
    }

    @Test
    public void theBatchInsertSkipsNullsAndRowsWhoseImIdExists() {
        WallpaperData clash = new WallpaperData(), fresh = new WallpaperData();
        clash.classificationName = fresh.classificationName = "City";
        clash.imId = "city-1";
        clash.description = "replaced?";
        fresh.imId = "city-3";
        // The list holds a null, a row whose imId city-1 is already stored, and a new city-3; only
        // city-3 should be written, and the stored city-1 must keep its description.
        DApp.database.getElementDao().insertAll(new ArrayList<>(Arrays.asList(null, clash, fresh)));
        // Reads the City rows back through the app's query class, expected in imId order with the
        // new row last.
        List<?> rows = (List<?>) DBUtil.performBlocking(DApp.database, true, false, new ElementQuery("City", 3));
        List<String> ids = new ArrayList<>();
        for (Object o : rows) ids.add(((WallpaperData) o).imId);
        assertEquals(List.of("city-1", "city-2", "city-3"), ids);
        assertNotEquals("replaced?", ((WallpaperData) rows.get(0)).description);
    }
}
