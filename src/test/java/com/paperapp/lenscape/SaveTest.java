/*
 * Robolectric tests of the preview screen's save flow and of DownloadUtils.saveStreamToFile. open
 * starts ImageHost, takes the first WallpaperData that an ElementQuery for "Nature" returns from
 * DApp.database, optionally replaces its fullUrl, and launches ImagePreviewActivity with it as the
 * "wallpaperData" extra. After a click, await polls while idling the main looper so that results
 * posted back from background work get to run. inserts reads the MediaStore inserts recorded by
 * the shadowed content resolver, which the tests treat as gallery saves. Tests that must get past
 * the permission step grant READ_MEDIA_IMAGES first.
 */
package com.paperapp.lenscape;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.room.util.DBUtil;

import com.paperapp.lenscape.preview.ImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.element.room.ElementQuery;
import app.element.room.WallpaperData;
import app.ui2.DownloadUtils;
import imagehost.ImageHost;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    /**
     * A null fullUrl keeps the entry's own URL, which the first test expects to download as the
     * host's nature-1.jpg; the URL is changed before putExtra so the activity receives the changed
     * entry.
     */
    private ImagePreviewActivity open(String fullUrl) throws Exception {
        ImageHost.start();
        List<?> nature = (List<?>) DBUtil.performBlocking(DApp.database, true, false, new ElementQuery("Nature", 3));
        WallpaperData w = (WallpaperData) nature.get(0);
        if (fullUrl != null) w.fullUrl = fullUrl;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class).putExtra("wallpaperData", w);
        return Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
    }

    /**
     * Tries up to 200 times with a 50 ms sleep and a main-looper idle each time, about 10 seconds;
     * the final assert fails the test if done never became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Inserts that the activity made through its content resolver; each saved image is expected to
     * add one.
     */
    private static List<ShadowContentResolver.InsertStatement> inserts(ImagePreviewActivity a) {
        return shadowOf(a.getContentResolver()).getInsertStatements();
    }

    @Test
    public void savesAWallpaperNotOnDiskToTheGalleryAfterDownloadingIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
        ImagePreviewActivity a = open(null);
        // Nothing is on disk yet, so the click must download before inserting; progress shows
        // during the download and is gone once it ends.
        assertFalse(a.downloadedFile.exists());
        a.findViewById(R.id.save_button).performClick();
        assertEquals(View.VISIBLE, a.binding.progress.getVisibility());
        await(() -> a.binding.progress.getVisibility() == View.GONE);
        // The downloaded bytes must equal the served source image exactly, so a partial or altered
        // download fails here.
        assertArrayEquals(Files.readAllBytes(new File("stubs/imagehost/images/nature-1.jpg").toPath()),
                Files.readAllBytes(a.downloadedFile.toPath()));
        assertEquals(1, inserts(a).size());
        ContentValues saved = inserts(a).get(0).getContentValues();
        assertEquals("nature-1.jpg", saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
    }

    @Test
    public void aFileAlreadyOnDiskGoesToTheGalleryWithoutADownload() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
        // Port 1 is also a failing URL in the last test, so a download attempt here would fail
        // rather than pass by chance.
        ImagePreviewActivity a = open("http://localhost:1/none.jpg");
        a.downloadedFile.getParentFile().mkdirs();
        // Two arbitrary bytes are enough: the test checks that an existing file is inserted
        // without a download, not what the file contains.
        Files.write(a.downloadedFile.toPath(), new byte[]{1, 2});
        a.findViewById(R.id.save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.downloadTask);
        assertEquals(1, inserts(a).size());
        assertEquals(View.GONE, a.binding.progress.getVisibility());
    }

    @Test
    public void saveStreamToFileCreatesTheFolderAndAnswersFalseWhenItCannotWrite() throws Exception {
        File dir = Files.createTempDirectory("save").toFile();
        File target = new File(dir, "new/sub/a.jpg");
        byte[] data = new byte[10000];
        data[9999] = 7;
        // Neither new nor new/sub exists in the fresh temp directory, so true here shows that
        // missing parent folders are created.
        assertTrue(DownloadUtils.saveStreamToFile(new ByteArrayInputStream(data), target.getPath()));
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));
        // This path lies inside a.jpg, which is a regular file, so no folder can be made there;
        // the call returns false instead of throwing.
        assertFalse(DownloadUtils.saveStreamToFile(new ByteArrayInputStream(data), new File(target, "x.jpg").getPath()));
        // A download cut off after 10000 bytes leaves the earlier file whole and no part of the new one.
        InputStream cutOff = new SequenceInputStream(new ByteArrayInputStream(new byte[10000]), new InputStream() {
            @Override
            public int read() throws IOException {
                // Runs on the first read after the 10000 zero bytes of the first stream are used
                // up.
                throw new IOException("connection reset");
            }
        });
        assertFalse(DownloadUtils.saveStreamToFile(cutOff, target.getPath()));
        // a.jpg still holds the earlier data, not the zeros.
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));
        // Only a.jpg remains, so the failed write left no partial or temporary file behind.
        assertArrayEquals(new String[]{"a.jpg"}, target.getParentFile().list());
    }

    @Test
    public void backClosesThePreview() throws Exception {
        ImagePreviewActivity a = open(null);
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aRefusedPermissionIsAskedForAndSavesNothing() throws Exception {
        // No permission is granted, so the click requests READ_MEDIA_IMAGES instead of saving.
        ImagePreviewActivity a = open(null);
        a.findViewById(R.id.save_button).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ_MEDIA_IMAGES}, asked.requestedPermissions);
        // Answers that request with a denial, using the same request code and permissions.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        a.findViewById(R.id.save_button).performClick();
        assertFalse(a.permissionGranted);
        assertNull(a.downloadTask);
        assertEquals(View.GONE, a.binding.progress.getVisibility());
        assertTrue(inserts(a).isEmpty());
    }

    @Test
    public void aFailedDownloadEndsTheDownloadingStateWithTheFailureToast() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
        // Both URLs must fail: one asks port 18080 for missing.jpg, the other asks port 1 for
        // nature-1.jpg.
        for (String url : new String[]{"http://localhost:18080/missing.jpg", "http://localhost:1/nature-1.jpg"}) {
            // Clears the toast from the previous round so the check below sees only this round's
            // toast.
            ShadowToast.reset();
            ImagePreviewActivity a = open(url);
            a.findViewById(R.id.save_button).performClick();
            assertEquals(View.VISIBLE, a.binding.progress.getVisibility());
            await(() -> a.binding.progress.getVisibility() == View.GONE);
            assertEquals(a.getString(R.string.down_fail), ShadowToast.getTextOfLatestToast());
            assertFalse(a.downloadedFile.exists());
            assertTrue(inserts(a).isEmpty());
        }
    }
}
