/*
 * Forwards a click on a wallpaper tile to the listener stored on the owning MediaAdapter, passing
 * the Wallpaper this instance was built with; MediaAdapter creates one per bind and sets type to
 * match its own view type.
 */
package app.ui2;

import android.view.View;

import app.element.room.WallpaperData;
import app.ui.LikedWallpapersFragment;

import g1.b0_2;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final b0_2 adapter;
    public final WallpaperData item;

    public ItemClickListener(b0_2 adapter, WallpaperData item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 casts the adapter's listener to ItemSelectListener, any other type to
        // LikedWallpapersFragment; both need adapter to be a MediaAdapter, and a null listener
        // ends the handler in a throw.
        switch (this.type) {
            case 0:
                Object listener = ((MediaAdapter) this.adapter).listener;
                if (listener != null) {
                    ((ItemSelectListener) listener).onItemSelected(this.item);
                    return;
                } else {
                    q4.h.h("listener");
                    throw null;
                }
            default:
                LikedWallpapersFragment fragment = (LikedWallpapersFragment) ((MediaAdapter) this.adapter).listener;
                if (fragment != null) {
                    fragment.onItemSelected(this.item);
                    return;
                } else {
                    q4.h.h("listener");
                    throw null;
                }
        }
    }
}
