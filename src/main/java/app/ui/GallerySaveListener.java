/*
 * What happens when the download for a gallery save ends (kind 1): a written file is saved to the
 * gallery; otherwise the downloading state ends with the download-failure toast.
 */
package app.ui;

import com.paperapp.lenscape.preview.ImagePreviewActivity;

import app.ui2.ToggleListener;

public final class GallerySaveListener implements ToggleListener {
    public final ImagePreviewActivity activity;

    public GallerySaveListener(int kind, ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean saved) {
        if (saved) {
            activity.saveToGallery();
        } else {
            activity.runOnUiThread(new ResultToastRunnable(activity, 2));
        }
    }
}
