/*
 * Stand-in for a shortened library name: RecyclerView.Adapter's observable (b() = the whole data
 * set changed, c(position) = one item changed).
 */
package g1;

import androidx.recyclerview.widget.RecyclerView;

public final class c0_2 {
    private final RecyclerView.Adapter<?> adapter;

    public c0_2(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void b() {
        adapter.notifyDataSetChanged();
    }

    public void c(int position) {
        adapter.notifyItemChanged(position);
    }
}
