/*
 * Binding of fragment_filter: the root, the grid, the tag strip and the progress bar.
 */
package databinding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentFilterBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;
    public final RecyclerView rvTags;
    public final ProgressBar searchPb;

    public FragmentFilterBinding(ConstraintLayout root, RecyclerView list, RecyclerView rvTags,
                                 ProgressBar searchPb) {
        this.root = root;
        this.list = list;
        this.rvTags = rvTags;
        this.searchPb = searchPb;
    }
}
