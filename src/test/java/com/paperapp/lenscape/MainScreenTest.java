/*
 * Drives the main screen's bottom tabs and search bar, checking which fragment fills the
 * container, which tab is selected and which activity starts; the last test times the member
 * access screen's progress bar on the looper clock.
 */
package com.paperapp.lenscape;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.ui.ClassificationFragment;
import app.ui.LikedWallpapersFragment;

import com.paperapp.lenscape.preview.BrowseActivity;
import com.paperapp.lenscape.preview.MemberAccessActivity;
import com.paperapp.lenscape.preview.SortActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// SortClickListener reads System.currentTimeMillis(), which Robolectric leaves on the real clock
// (idleFor does not move it), so the interval is crossed with Thread.sleep.
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * JUnit makes a new instance per test method, so each test builds its own activity.
     */
    private final SortActivity activity = Robolectric.buildActivity(SortActivity.class).setup().get();

    /**
     * Idles first so pending fragment transactions commit before the container is read.
     */
    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void tabsShowTheirScreensAndTheSearchBarOpensBrowse() throws Exception {
        assertTrue(shown() instanceof ClassificationFragment);
        activity.findViewById(R.id.tab_like).performClick();
        assertTrue(shown() instanceof LikedWallpapersFragment);
        assertTrue(activity.findViewById(R.id.tab_like).isSelected());
        assertFalse(activity.findViewById(R.id.tab_classify).isSelected());
        // This must exceed the listener's click interval, or the next tap is ignored as in the
        // test below.
        Thread.sleep(600);
        activity.findViewById(R.id.tab_classify).performClick();
        assertTrue(shown() instanceof ClassificationFragment);
        assertTrue(activity.findViewById(R.id.tab_classify).isSelected());
        assertFalse(activity.findViewById(R.id.tab_like).isSelected());
        activity.findViewById(R.id.search_bar).performClick();
        assertEquals(BrowseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondTapWithinTheClickIntervalChangesNothing() {
        activity.findViewById(R.id.tab_like).performClick();
        // Made straight after the first tap, so it falls inside the interval and is dropped.
        activity.findViewById(R.id.tab_classify).performClick();
        assertTrue(shown() instanceof LikedWallpapersFragment);
        assertTrue(activity.findViewById(R.id.tab_like).isSelected());
        assertFalse(activity.findViewById(R.id.tab_classify).isSelected());
    }

    @Test
    public void memberAccessFillsItsProgressBarOverFourSeconds() {
        MemberAccessActivity member = Robolectric.buildActivity(MemberAccessActivity.class).setup().get();
        ProgressBar bar = member.findViewById(R.id.progress_bar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Half of the four seconds gives about 50, with 3 allowed either way; after 4.1 seconds in
        // total the bar is full at 100.
        assertEquals(50, bar.getProgress(), 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(100, bar.getProgress());
    }
}
