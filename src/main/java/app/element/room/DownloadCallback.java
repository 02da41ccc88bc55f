/*
 * The OkHttp callback of a download: saves a successful body to savePath and tells the toggle
 * whether the file was written; a failed call or response tells it false.
 */
package app.element.room;

import java.io.IOException;

import app.ui2.DownloadUtils;
import app.ui2.ToggleListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class DownloadCallback implements Callback {
    public final ToggleListener toggle;
    public final String savePath;

    public DownloadCallback(ToggleListener toggle, String savePath, int kind) {
        this.toggle = toggle;
        this.savePath = savePath;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        toggle.onToggle(false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (Response body = response) {
            toggle.onToggle(body.isSuccessful() && DownloadUtils.saveStreamToFile(body.body().byteStream(), savePath));
        }
    }
}
