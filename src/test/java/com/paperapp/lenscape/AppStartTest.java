/*
 * Checks that the launch screen comes up with the tag strip showing the app's tag list in its
 * stored order.
 */
package com.paperapp.lenscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.paperapp.lenscape.preview.SortActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsOnTheMainScreenWithTheTagsFromTheData() {
        SortActivity activity = Robolectric.buildActivity(SortActivity.class).setup().get();
        // Runs the main-thread posts queued during setup so the strip is laid out and bound before
        // its children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView strip = activity.findViewById(R.id.rv_tags);
        List<String> shown = new ArrayList<>();
        // Only laid-out children are read, so the list holds the tags that fit on screen, not
        // necessarily all six.
        for (int i = 0; i < strip.getChildCount(); i++) {
            shown.add(((TextView) strip.getChildAt(i).findViewById(R.id.tv_tag)).getText().toString());
        }
        assertEquals(List.of("Nature", "City", "Abstract", "Space", "Animals", "Minimal"), DApp.tagNames);
        assertTrue(shown.size() > 1);
        // The visible tags must be a prefix of the list: three children must read Nature, City,
        // Abstract.
        assertEquals(DApp.tagNames.subList(0, shown.size()), shown);
    }
}
