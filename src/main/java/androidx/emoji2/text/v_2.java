/*
 * Binding of fragment_like_wallpapers: b the root, c the no-data layout, d the grid.
 */
package androidx.emoji2.text;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class v_2 {
    public final RelativeLayout b;
    public final LinearLayout c;
    public final RecyclerView d;

    public v_2(RelativeLayout root, LinearLayout layoutNoData, RecyclerView rvView, int layout) {
        this.b = root;
        this.c = layoutNoData;
        this.d = rvView;
    }
}
