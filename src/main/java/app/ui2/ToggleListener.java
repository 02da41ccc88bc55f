/*
 * Callback taking one on/off flag; enqueueDownload hands it to the DownloadCallback it creates.
 */
package app.ui2;

public interface ToggleListener {
    void onToggle(boolean isOn);
}
