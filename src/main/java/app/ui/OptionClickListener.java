/*
 * Handles every button of the wallpaper-target dialog, with action choosing the behavior: 0 to 2
 * record home, lock or both as the selected option and refresh the highlight, 3 dismisses, and any
 * other value applies the wallpaper. Applying marks the activity as applying. It then runs the
 * apply step on a new thread if the file is already on disk, or queues a download whose callback
 * carries the chosen option.
 */
package app.ui;

import android.view.View;

import com.paperapp.lenscape.preview.ImagePreviewActivity;

import app.ui2.DownloadUtils;

public final class OptionClickListener implements View.OnClickListener {

    public final int action;

    public final GuideDialogFragment dialog;

    public OptionClickListener(GuideDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: // home
                dialog.selectedOption = 0;
                dialog.updateOptionSelection();
                break;
            case 1: // lock
                dialog.selectedOption = 1;
                dialog.updateOptionSelection();
                break;
            case 2: // both
                dialog.selectedOption = 2;
                dialog.updateOptionSelection();
                break;
            case 3: // cancel
                dialog.dismiss();
                break;
            default: // sure
                ImagePreviewActivity activity = dialog.activity;
                if (activity != null) {
                    int option = dialog.selectedOption;
                    activity.setApplying(true);
                    // Skips a second download when a previous one already left the file in place.
                    if (activity.downloadedFile.exists()) {
                        // 文件已存在，在后台直接调用回调
                        new Thread(new ScrollRestoreRunnable(option, 1, activity)).start();
                    } else {
                        // 文件下载
                        activity.downloadTask = DownloadUtils.enqueueDownload(activity.downloadUrl, activity.savePath, new ConfigHolder(option, activity));
                    }
                }
                // The dialog is dismissed after confirm even when activity is null and nothing was
                // applied.
                dialog.dismiss();
        }
    }
}
