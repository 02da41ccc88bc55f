/*
 * Stand-in for a shortened library name: a snap helper's scroll listener. Once the list comes to
 * rest after it has scrolled, it asks the helper to snap to its target.
 */
package g1;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.CenterSnapHelper;

public final class c1_2 extends RecyclerView.OnScrollListener {
    private final CenterSnapHelper helper;
    private boolean scrolled;

    public c1_2(CenterSnapHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
            scrolled = false;
            helper.snapToTarget();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx != 0 || dy != 0) {
            scrolled = true;
        }
    }
}
