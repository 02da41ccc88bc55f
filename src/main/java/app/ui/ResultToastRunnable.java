/*
 * Turns an outcome code into feedback on the preview screen. Codes 0 and 1 end the applying state
 * and show a success or failure toast. Code 2 ends the downloading state and shows a
 * download-failure toast. Any other code only shows the set-failure toast.
 */
package app.ui;

import android.widget.Toast;

import com.paperapp.lenscape.R;
import com.paperapp.lenscape.preview.ImagePreviewActivity;

public final class ResultToastRunnable implements Runnable {

    public final int resultCode;
    public final ImagePreviewActivity activity;

    public ResultToastRunnable(ImagePreviewActivity activity, int resultCode) {
        this.resultCode = resultCode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Codes 0 and 1 pair with setApplying(true) in OptionClickListener, and code 2 with
        // setDownloading(true) in ImagePreviewClickListener.
        switch (resultCode) {
            case 0: // 设置成功
                activity.setApplying(false);
                Toast.makeText(activity, activity.getString(R.string.set_success), Toast.LENGTH_SHORT).show();
                break;
            case 1: // 设置失败
                activity.setApplying(false);
                Toast.makeText(activity, activity.getString(R.string.set_fail), Toast.LENGTH_SHORT).show();
                break;
            case 2: // 下载失败
                activity.setDownloading(false);
                Toast.makeText(activity, activity.getString(R.string.down_fail), Toast.LENGTH_SHORT).show();
                break;
            default: // 设置失败
                Toast.makeText(activity, activity.getString(R.string.set_fail), Toast.LENGTH_SHORT).show();
        }
    }
}
