/*
 * Stand-in for a shortened library name, in its role in CenterSnapHelper: RecyclerView's
 * OrientationHelper (g = getDecoratedStart, e = getDecoratedMeasurement, d = getDecoratedEnd,
 * m = getStartAfterPadding, n = getTotalSpace, field b = its layout manager).
 */
package androidx.emoji2.text;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class h {
    public final RecyclerView.LayoutManager b;
    private final OrientationHelper helper;

    public h(RecyclerView.LayoutManager layoutManager, int orientation) {
        this.b = layoutManager;
        this.helper = OrientationHelper.createOrientationHelper(layoutManager, orientation);
    }

    public int g(View view) {
        return helper.getDecoratedStart(view);
    }

    public int e(View view) {
        return helper.getDecoratedMeasurement(view);
    }

    public int d(View view) {
        return helper.getDecoratedEnd(view);
    }

    public int m() {
        return helper.getStartAfterPadding();
    }

    public int n() {
        return helper.getTotalSpace();
    }
}
