/*
 * Stand-in for a shortened library name: RecyclerView.OnScrollListener (a = onScrollStateChanged,
 * b = onScrolled).
 */
package g1;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards scroll callbacks to a and b; final here, unlike RecyclerView's.
 */
public abstract class n0_2 extends RecyclerView.OnScrollListener {
    public void a(RecyclerView recyclerView, int newState) {
    }

    public void b(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        a(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }
}
