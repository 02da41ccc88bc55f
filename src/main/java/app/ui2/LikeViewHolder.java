/*
 * Holder for the liked layout tiles; binding.root must be the LinearLayout root that MediaAdapter
 * builds for view types other than 0.
 */
package app.ui2;

import android.widget.LinearLayout;

import g1.z0_2;

public final class LikeViewHolder extends z0_2 {

    public final databinding.WallpaperTileBinding binding;

    public LikeViewHolder(databinding.WallpaperTileBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
