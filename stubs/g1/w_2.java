/*
 * Stand-in for a shortened library name: OrientationHelper for a layout manager, 0 horizontal and
 * 1 vertical.
 */
package g1;

import androidx.recyclerview.widget.RecyclerView;

public final class w_2 extends androidx.emoji2.text.h {
    public w_2(RecyclerView.LayoutManager layoutManager, int orientation) {
        super(layoutManager, orientation);
    }
}
