/*
 * Receives the Wallpaper whose tile was clicked in a view type 0 MediaAdapter.
 */
package app.ui2;

import app.element.room.WallpaperData;

public interface ItemSelectListener {
    void onItemSelected(WallpaperData item);
}
