/*
 * Handles clicks on the preview screen, with action choosing the behavior: 0 closes the screen, 1
 * toggles favorite, 2 saves the wallpaper, and any other value opens the target dialog. The
 * favorite toggle flips the button, updates the wallpaper data and launches a coroutine with that
 * wallpaper in the view model's scope. Saving first checks storage permissions. On the first one
 * missing, it launches a request through the activity's permission launcher. If permissionGranted
 * is set, it then saves the file on disk or queues a download.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import com.paperapp.lenscape.preview.ImagePreviewActivity;

import app.element.room.FavoriteUpdate;
import app.element.room.SearchViewModel;
import app.element.room.WallpaperData;
import app.ui2.DownloadUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ImagePreviewClickListener implements View.OnClickListener {

    public final int action;
    public final ImagePreviewActivity activity;

    public ImagePreviewClickListener(ImagePreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: // 退出界面
                activity.finish();
                break;
            case 1: // 标记图片
                // The button's current selected state decides the new value, and the wallpaper's
                // favorite flag is set to match before the same object is handed to the coroutine.
                boolean isFavorite = activity.binding.favoriteButton.isSelected();
                activity.binding.favoriteButton.setSelected(!isFavorite);
                activity.getWallpaperData().favorite = !isFavorite;
                SearchViewModel viewModel = activity.viewModel;
                WallpaperData wallpaper = activity.getWallpaperData();
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FavoriteUpdate(wallpaper, viewModel, null, 2));
                break;
            case 2: // 下载壁纸
                String[] permissions;
                // Android 13 and later ask for READ_MEDIA_IMAGES; older versions ask for external
                // storage read and write.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13
                    permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                } else {
                    permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }

                boolean granted = true;
                for (String permission : permissions) {
                    // 使用 checkSelfPermission 检测程序是否被授权
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        // 请求权限
                        activity.permissionLauncher.launch(permissions);
                        // One request covers the whole array, so the loop stops after the first
                        // missing permission.
                        break;
                    }
                }
                // When a permission was missing, permissionGranted keeps its earlier value, so
                // saving continues on this click only if it was already true.
                if (granted) {
                    activity.permissionGranted = true;
                }
                if (activity.permissionGranted) {
                    activity.setDownloading(true);
                    // An existing file is saved to the gallery directly; otherwise a download is
                    // queued with a callback built from the activity.
                    if (activity.downloadedFile.exists()) {
                        activity.saveToGallery();
                    } else {
                        // 文件下载
                        activity.downloadTask = DownloadUtils.enqueueDownload(activity.downloadUrl, activity.savePath, new GallerySaveListener(1, activity));
                    }
                }
                break;
            default: // 设置弹窗界面
                // The dialog is shown only while the activity is not applying a wallpaper and the
                // dialog is not already added.
                if (!activity.isApplying() && !activity.setDialog.isAdded()) {
                    activity.setDialog.show(activity.getSupportFragmentManager(), "");
                }
        }
    }
}
