/*
 * Binding of a wallpaper tile (item_more_and_search or item_like_wall): the root and its image.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

public final class WallpaperTileBinding {
    public final View root;
    public final ImageView img;

    public WallpaperTileBinding(View root, ImageView img, int layout) {
        this.root = root;
        this.img = img;
    }
}
