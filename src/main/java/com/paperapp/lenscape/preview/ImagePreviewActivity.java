/*
 * The preview of one wallpaper (the Intent extra "wallpaperData"): shows it and whether it is
 * liked, and its buttons like it, save it to the gallery and set it as wallpaper, downloading the
 * full image to savePath first when it is not on disk yet.
 */
package com.paperapp.lenscape.preview;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.Glide;
import com.paperapp.lenscape.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.element.room.SearchCoroutine;
import app.element.room.SearchViewModel;
import app.element.room.WallpaperData;
import app.ui.GuideDialogFragment;
import app.ui.ImagePreviewClickListener;
import app.ui.ObserverWrapper;
import app.ui.ResultToastRunnable;
import app.ui.UpdateCallback;
import databinding.ImagePreviewBinding;
import okhttp3.Call;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ImagePreviewActivity extends FragmentActivity {
    public static final int INIT_MARKER = 0;
    public ImagePreviewBinding binding;
    public SearchViewModel viewModel;
    /** Set once the storage or media permission is known to be granted. */
    public boolean permissionGranted;
    /**
     * registerForActivityResult must be called before the activity is started. As a field
     * initializer, this call runs during construction, which meets that rule.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> permissionGranted = !result.isEmpty() && !result.containsValue(false));
    public final GuideDialogFragment setDialog = new GuideDialogFragment();
    /** The full image's URL, its place on disk and that file. */
    public String downloadUrl;
    public String savePath;
    public File downloadedFile;
    public Call downloadTask;
    private WallpaperData wallpaperData;
    /**
     * Download and apply have separate flags, so the progress bar stays visible while either of
     * them is under way.
     */
    private boolean downloading;
    private boolean applying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ImagePreviewBinding(getLayoutInflater().inflate(R.layout.activity_image_preview, null));
        setContentView(binding.root);
        WallpaperData wallpaper = getWallpaperData();
        downloadUrl = wallpaper.fullUrl;
        // The file name comes from imId, so each wallpaper has one fixed place under
        // files/wallpapers. A later visit to the same wallpaper looks at the same file.
        downloadedFile = new File(new File(getFilesDir(), "wallpapers"), wallpaper.imId + ".jpg");
        savePath = downloadedFile.getPath();
        // The dialog gets the activity before any button that could open it is wired.
        setDialog.activity = this;
        // The preview loads imageUrl, the 1080 image. fullUrl is downloaded only to save the image
        // or set it as wallpaper.
        Glide.with(this).load(wallpaper.imageUrl).into(binding.image);
        // ImagePreviewClickListener tells the four buttons apart by the number passed in.
        binding.back.setOnClickListener(new ImagePreviewClickListener(this, 0));
        binding.favoriteButton.setOnClickListener(new ImagePreviewClickListener(this, 1));
        binding.saveButton.setOnClickListener(new ImagePreviewClickListener(this, 2));
        binding.setButton.setOnClickListener(new ImagePreviewClickListener(this, 3));
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        // The observer is attached before the lookup is launched. LiveData would still deliver a
        // value that was set earlier, as soon as the activity is started.
        viewModel.isLiked.observe(this, new ObserverWrapper(new UpdateCallback(2, this), 2));
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(),
                CoroutineStart.DEFAULT, new SearchCoroutine(viewModel, wallpaper.imId, 0));
    }

    public WallpaperData getWallpaperData() {
        // The extra is read on the first call only. Later calls return the same object, so a
        // change to its favorite flag is seen by every caller.
        if (wallpaperData == null) {
            // This is null if the activity was started without the extra, and onCreate then fails
            // when it reads fullUrl.
            wallpaperData = (WallpaperData) getIntent().getSerializableExtra("wallpaperData");
        }
        return wallpaperData;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
        // Both setters end in showProgress, which combines the two flags. For example, with
        // downloading true, turning applying on and then off leaves the bar visible until
        // downloading is cleared.
        showProgress();
    }

    public void setApplying(boolean applying) {
        this.applying = applying;
        showProgress();
    }

    public boolean isApplying() {
        return applying;
    }

    private void showProgress() {
        // The change is posted to the UI thread, so callers on background threads can set the
        // flags.
        runOnUiThread(() -> binding.progress.setVisibility(downloading || applying ? View.VISIBLE : View.GONE));
    }

    /** Sets the file as the wallpaper of the home screen (0), the lock screen (1) or both. */
    public void applyImage(File file, int option) {
        // Option 0 gives FLAG_SYSTEM and option 1 gives FLAG_LOCK. Any other value, such as 2,
        // gives FLAG_SYSTEM | FLAG_LOCK, which sets both screens.
        int which = option == 0 ? WallpaperManager.FLAG_SYSTEM
                : option == 1 ? WallpaperManager.FLAG_LOCK : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        int result = 0;
        try (InputStream in = new FileInputStream(file)) {
            // The null crop hint uses the whole image, and true allows the wallpaper to be backed
            // up.
            WallpaperManager.getInstance(this).setStream(in, null, true, which);
        } catch (IOException | RuntimeException e) {
            // Any I/O or runtime failure, such as a refused permission, becomes result 1. The
            // input stream is closed in either case.
            result = 1;
        }
        // 0 means success and 1 means failure. GallerySaveListener uses 2 for a failed download.
        // The toast is posted because this method may run off the UI thread.
        runOnUiThread(new ResultToastRunnable(this, result));
    }

    /** Copies the downloaded file into the shared pictures, then ends the downloading state. */
    public void saveToGallery() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, downloadedFile.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The RELATIVE_PATH column exists only from Android 10, so it is left out on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = getContentResolver();
        // insert returns null when the entry cannot be created. Nothing is copied then, but the
        // downloading state still ends below.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            try (OutputStream out = resolver.openOutputStream(uri);
                 InputStream in = new FileInputStream(downloadedFile)) {
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // If the copy fails partway, the entry is deleted so the gallery does not keep a
                // half-written image.
                resolver.delete(uri, null, null);
            }
        }
        // This runs whether or not the copy worked, and it shows no toast of its own.
        runOnUiThread(() -> setDownloading(false));
    }
}
