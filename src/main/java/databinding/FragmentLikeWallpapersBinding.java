/*
 * Binding of fragment_like_wallpapers: the root, the no-data layout and the grid.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentLikeWallpapersBinding {
    public final RelativeLayout root;
    public final LinearLayout layoutNoData;
    public final RecyclerView rvView;

    /**
     * The given views are stored as they are, with no lookup. They should come from the same
     * inflated fragment_like_wallpapers, so that root holds the no-data layout and the grid.
     */
    public FragmentLikeWallpapersBinding(RelativeLayout root, LinearLayout layoutNoData,
                                         RecyclerView rvView, int layout) {
        this.root = root;
        this.layoutNoData = layoutNoData;
        this.rvView = rvView;
    }
}
