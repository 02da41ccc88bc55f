/*
 * Robolectric tests of the search screen. open starts SortActivity, clicks its search bar and
 * builds BrowseActivity from the intent that the click started, so the search screen gets what
 * SortActivity puts in it. A search finishes after the click returns; waitFor polls while idling
 * the main looper until results is set, which marks a finished search, and shown checks a view's
 * visibility.
 */
package com.paperapp.lenscape;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.element.room.WallpaperData;
import com.paperapp.lenscape.preview.*;

import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private BrowseActivity open() {
        SortActivity main = Robolectric.buildActivity(SortActivity.class).setup().get();
        main.findViewById(R.id.search_bar).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(BrowseActivity.class, intent).setup().get();
    }

    /**
     * Up to 200 rounds of a 50 ms sleep plus a main-looper idle, about 10 seconds, before the
     * final assert fails.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean shown(BrowseActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void typedTextIsSearchedAndAResultOpensThePreview() throws Exception {
        BrowseActivity a = open();
        EditText input = a.findViewById(R.id.search_input);
        // Setting the text alone updates query, trimmed from "  an " to "an", and shows the clear
        // button before any search starts.
        input.setText("  an ");
        assertEquals("an", a.query);
        assertTrue(shown(a, R.id.clear_button));
        a.findViewById(R.id.search_button).performClick();
        assertTrue(shown(a, R.id.progress_bar));
        waitFor(() -> a.results != null);
        // "an" is in the classification Animals and in the descriptions "Orange shapes", "Red planet"
        Set<String> found = new HashSet<>();
        // The descriptions are collected into a set, so the order of the results does not matter.
        for (Object o : a.results) found.add(((WallpaperData) o).description);
        assertEquals(Set.of("Sleeping cat", "Snowy owl", "Orange shapes", "Red planet"), found);
        RecyclerView grid = a.findViewById(R.id.results);
        // The grid shows exactly the four results.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertFalse(shown(a, R.id.progress_bar));
        assertFalse(shown(a, R.id.empty_view));
        assertTrue(shown(a, R.id.results));

        // The first grid child is expected to show results.get(0), whose imId must match the
        // WallpaperData sent in the preview intent.
        grid.getChildAt(0).findViewById(R.id.img).performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        WallpaperData sent = (WallpaperData) preview.getSerializableExtra("wallpaperData");
        assertEquals(((WallpaperData) a.results.get(0)).imId, sent.imId);

        // Clearing empties both the field and query and hides the clear button again.
        a.findViewById(R.id.clear_button).performClick();
        assertEquals("", input.getText().toString());
        assertEquals("", a.query);
        assertFalse(shown(a, R.id.clear_button));
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        BrowseActivity a = open();
        EditText input = a.findViewById(R.id.search_input);
        input.setText("volcano");
        // The listener answers true for the search action, meaning it handled the key, and starts
        // a search as the button does.
        assertTrue(shadowOf(input).getOnEditorActionListener().onEditorAction(input, EditorInfo.IME_ACTION_SEARCH, null));
        waitFor(() -> a.results != null);
        // No match gives an empty, non-null results list, and the empty view replaces the grid.
        assertTrue(a.results.isEmpty());
        assertTrue(shown(a, R.id.empty_view));
        assertFalse(shown(a, R.id.results));
        assertFalse(shown(a, R.id.progress_bar));
    }

    @Test
    public void anotherKeyIsLeftToTheField() throws Exception {
        BrowseActivity a = open();
        EditText input = a.findViewById(R.id.search_input);
        input.setText("cat");
        // Any other action, here Next, answers false so that the field handles the key itself.
        assertFalse(shadowOf(input).getOnEditorActionListener().onEditorAction(input, EditorInfo.IME_ACTION_NEXT, null));
        // Waits 200 ms and idles the looper, so a wrongly started search would have had time to
        // set results.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.results);
        assertFalse(a.searchRequested);
        assertFalse(shown(a, R.id.progress_bar));
    }
}
