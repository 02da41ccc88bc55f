/*
 * Binding of a wallpaper tile (item_more_and_search or item_like_wall): b the root, c its image.
 */
package q2;

import android.view.View;
import android.widget.ImageView;

public final class c_2 {
    public final View b;
    public final ImageView c;

    public c_2(View root, ImageView img, int layout) {
        this.b = root;
        this.c = img;
    }
}
