/*
 * Robolectric tests of setting the wallpaper from the preview screen through GuideDialogFragment.
 * The set button opens the dialog held in setDialog; a row picks home, lock or both, and confirm
 * applies. The activity then downloads the image if it is not on disk and passes it to
 * WallpaperManager.setStream, which the Wallpapers shadow replaces by recording the bytes per
 * target flag in SET. open clears SET, launches the activity on the first "Nature" entry and
 * idles; isApplying together with waitFor tells when applying has ended, and toasts report the
 * outcome.
 */
package com.paperapp.lenscape;

import static android.app.WallpaperManager.FLAG_LOCK;
import static android.app.WallpaperManager.FLAG_SYSTEM;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.room.util.DBUtil;

import com.paperapp.lenscape.preview.ImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.element.room.ElementQuery;
import app.element.room.WallpaperData;
import app.ui.GuideDialogFragment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SetWallpaperTest.Wallpapers.class)
public class SetWallpaperTest {
    /**
     * Robolectric 4.18.1's ShadowWallpaperManager names android.app.wallpaper.WallpaperDescription
     * (SDK 36), so WallpaperManager cannot load on SDK 35; this records what setStream gets.
     */
    @Implements(WallpaperManager.class)
    public static class Wallpapers {
        /**
         * Keyed by FLAG_SYSTEM or FLAG_LOCK; it is static and outlives each test, so open clears
         * it.
         */
        static final Map<Integer, byte[]> SET = new HashMap<>();

        @Implementation
        protected int setStream(InputStream in, Rect crop, boolean backup, int which) throws Exception {
            byte[] image = in.readAllBytes();
            // A which of FLAG_SYSTEM | FLAG_LOCK stores the same bytes under both keys; FLAG_LOCK
            // alone stores only the lock entry.
            for (int flag : new int[] {FLAG_SYSTEM, FLAG_LOCK}) if ((which & flag) != 0) SET.put(flag, image);
            // A nonzero id, since setStream reports failure with 0.
            return 1;
        }
    }

    private ImagePreviewActivity activity;

    private void open(String fullUrl) throws Exception {
        Wallpapers.SET.clear();
        imagehost.ImageHost.start();
        // The query result is cast unchecked to a list of WallpaperData, and its first entry is
        // used.
        WallpaperData w = ((List<WallpaperData>) DBUtil.performBlocking(DApp.database, true, false,
                new ElementQuery("Nature", 3))).get(0);
        if (fullUrl != null) w.fullUrl = fullUrl;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putExtra("wallpaperData", w);
        activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        // Runs the work posted during launch, so each test starts from a settled screen.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps the set button, then a row and a button of the dialog. */
    private GuideDialogFragment choose(int row, int button) {
        activity.findViewById(R.id.set_button).performClick();
        idle();
        // The activity keeps the dialog in setDialog; it must be showing before its rows can be
        // clicked.
        GuideDialogFragment dialog = activity.setDialog;
        assertTrue(dialog.isAdded());
        dialog.requireView().findViewById(row).performClick();
        dialog.requireView().findViewById(button).performClick();
        return dialog;
    }

    @Test
    public void setsTheChosenTargetAfterDownloadThenFromDisk() throws Exception {
        open(null);
        activity.findViewById(R.id.set_button).performClick();
        idle();
        GuideDialogFragment dialog = activity.setDialog;
        // The dialog window is stretched to full width and centred.
        WindowManager.LayoutParams lp = dialog.requireDialog().getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, lp.width);
        assertEquals(Gravity.CENTER, lp.gravity);
        View home = dialog.requireView().findViewById(R.id.layout_home);
        View lock = dialog.requireView().findViewById(R.id.layout_lock);
        View both = dialog.requireView().findViewById(R.id.layout_both);
        lock.performClick();
        assertTrue(lock.isSelected());
        // Picking a row selects it and leaves the other two unselected, so only one target is
        // chosen.
        assertFalse(home.isSelected() || both.isSelected());
        dialog.requireView().findViewById(R.id.confirm).performClick();
        // Applying starts as soon as confirm is clicked and ends after the download and setStream
        // have finished.
        assertTrue(activity.isApplying());
        waitFor(() -> !activity.isApplying());
        assertFalse(dialog.isAdded());
        assertEquals(activity.getString(R.string.set_success), ShadowToast.getTextOfLatestToast());
        byte[] image = Files.readAllBytes(activity.downloadedFile.toPath());
        assertArrayEquals(image, Wallpapers.SET.get(FLAG_LOCK));
        // Only the lock screen received the downloaded bytes.
        assertNull(Wallpapers.SET.get(FLAG_SYSTEM));

        // The file is on disk now: applied from it, here to both screens.
        choose(R.id.layout_both, R.id.confirm);
        waitFor(() -> !activity.isApplying());
        // The lock entry already held these bytes, so only the home entry shows the effect of this
        // second apply.
        assertArrayEquals(image, Wallpapers.SET.get(FLAG_SYSTEM));
    }

    @Test
    public void cancelAppliesNothing() throws Exception {
        open(null);
        GuideDialogFragment dialog = choose(R.id.layout_home, R.id.cancel);
        idle();
        assertFalse(dialog.isAdded());
        assertFalse(activity.isApplying());
        assertTrue(Wallpapers.SET.isEmpty());
        // No toast at all, so neither success nor failure was reported.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadShowsSetFailureAndEndsApplying() throws Exception {
        // Port 0 binds a free port. Nothing accepts on it, and leaving the block closes the
        // socket, so the pending download fails.
        try (ServerSocket host = new ServerSocket(0)) {
            open("http://localhost:" + host.getLocalPort() + "/nature-1.jpg");
            choose(R.id.layout_home, R.id.confirm);
            // Lays out before the host drops the call, so a view touched off the UI thread throws.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Waits until a toast appears, then checks that it is the failure message.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.set_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isApplying());
        // Failure also hides the progress bar and applies nothing.
        assertEquals(View.GONE, activity.binding.progress.getVisibility());
        assertTrue(Wallpapers.SET.isEmpty());
    }

    @Test
    public void dialogDoesNotOpenWhileBusyNorTwice() throws Exception {
        open(null);
        // While a wallpaper is being applied, the set button does not open the dialog.
        activity.setApplying(true);
        activity.findViewById(R.id.set_button).performClick();
        idle();
        assertFalse(activity.setDialog.isAdded());
        activity.setApplying(false);
        activity.findViewById(R.id.set_button).performClick();
        idle();
        activity.findViewById(R.id.set_button).performClick();
        idle();
        // Two clicks once the screen is idle still add only one fragment, the dialog.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }
}
