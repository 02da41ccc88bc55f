/*
 * Holder for view type 0 tiles; binding.root must be a CardView root, and MediaAdapter's bind later
 * reads binding.img from it.
 */
package app.ui2;

import androidx.cardview.widget.CardView;

import g1.z0_2;

public final class CardViewHolder extends z0_2 {

    public final databinding.WallpaperTileBinding binding;

    public CardViewHolder(databinding.WallpaperTileBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
