/*
 * Stand-in for a shortened library name: RecyclerView's fast scroller, which the library keeps
 * package-private; only the state that TagScrollListener reads and writes. a is the minimum size
 * for a scrollbar, s the RecyclerView, r and q its height and width, t and u whether the vertical
 * and horizontal bars are needed, l/k and o/n the bars' centres and lengths, v the state.
 */
package g1;

import androidx.recyclerview.widget.RecyclerView;

public class l_2 {
    public int a;
    public RecyclerView s;
    public int r;
    public int q;
    public boolean t;
    public boolean u;
    public int v;
    public int l;
    public int k;
    public int o;
    public int n;

    public void f(int state) {
        v = state;
    }
}
