/*
 * Binding of fragment_filter: a_3 the root, b the grid, c the tag strip, d the progress bar.
 */
package androidx.emoji2.text;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class z_2 {
    public final ConstraintLayout a_3;
    public final RecyclerView b;
    public final RecyclerView c;
    public final ProgressBar d;

    public z_2(ConstraintLayout root, RecyclerView list, RecyclerView rvTags, ProgressBar searchPb) {
        this.a_3 = root;
        this.b = list;
        this.c = rvTags;
        this.d = searchPb;
    }
}
