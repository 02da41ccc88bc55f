/*
 * Stand-in for a shortened library name: RecyclerView.LayoutManager's getPosition, which needs
 * nothing of the manager (H = the view's layout position).
 */
package g1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class k0_2 {
    public static int H(View view) {
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    }
}
