/*
 * Keeps a RecyclerView snapped so the child nearest its centre lines up with the centre.
 * attachToRecyclerView registers the scroll listener and this object as fling listener, creates
 * the Scroller and snaps once; findSnapView picks the child, calculateDistanceToFinalSnap gives
 * the scroll needed, and snapToTarget scrolls by it. findFlingSnapPosition uses the Scroller,
 * so it needs attachment first.
 */
package app.ui2;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import g1.k0_2;

import g1.c1_2;
import g1.m0_2;

/**
 * Snap helper that snaps the child closest to the center of the RecyclerView.
 * Mode 0 measures against the layout manager's width; any other mode uses
 * orientation helpers.
 */
public final class CenterSnapHelper extends m0_2 {
    /**
     * Null until attached and again after attaching null; snapToTarget does nothing while it is
     * null.
     */
    public RecyclerView recyclerView;
    public final c1_2 scrollListener = new c1_2(this);
    /**
     * Built lazily by getHorizontalHelper and getVerticalHelper and rebuilt whenever the layout
     * manager changes.
     */
    public OrientationHelper horizontalHelper;
    public OrientationHelper verticalHelper;
    /**
     * Created in attachToRecyclerView; findFlingSnapPosition needs it set.
     */
    public Scroller scroller;

    public final int mode;

    /**
     * Signed offset of the child's centre (start+size/2) from the container's centre (pad+space/2); e.g. start=100,
     * size=60, pad=0, space=200 gives 130-100 = 30, positive when the child centre lies beyond the
     * container centre.
     */
    public static int distanceToCenter(View targetView,
                                       final androidx.recyclerview.widget.OrientationHelper helper) {
        int childCenter = helper.getDecoratedStart(targetView) +
                helper.getDecoratedMeasurement(targetView) / 2;
        int containerCenter = helper.getStartAfterPadding() +
                helper.getTotalSpace() / 2;
        return childCenter - containerCenter;
    }

    /**
     * Keeps the attached child whose centre is nearest the container centre; the strict comparison
     * keeps the earlier child on a tie, and no children gives null.
     */
    public static View findCenterView(RecyclerView.LayoutManager layoutManager,
                                      androidx.recyclerview.widget.OrientationHelper helper) {
        View closestChild = null;
        int closestDistance = Integer.MAX_VALUE;

        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        int containerCenter = helper.getStartAfterPadding() +
                helper.getTotalSpace() / 2;


        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child)
                    + helper.getDecoratedMeasurement(child) / 2;
            int distance = Math.abs(childCenter - containerCenter);

            if (distance < closestDistance) {
                closestDistance = distance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    public CenterSnapHelper(int mode) {
        this.mode = mode;
    }

    /**
     * Leaves a fling to the RecyclerView; the scroll listener snaps once the list comes to rest.
     */
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        return false;
    }

    /**
     * Scrolls only when either axis is non-zero, so an already centred child causes no scroll; it
     * returns quietly when unattached, without a layout manager or without a snap view.
     */
    public final void snapToTarget() {
        RecyclerView recyclerView = this.recyclerView;
        final RecyclerView.LayoutManager layoutManager = recyclerView != null
                ? recyclerView.getLayoutManager()
                : null;
        if (layoutManager != null) {
            View snappedChild = findSnapView(layoutManager);
            if (snappedChild != null) {
                int[] snapDistances = calculateDistanceToFinalSnap(
                        layoutManager, snappedChild);
                if (snapDistances[0] != 0 || snapDistances[1] != 0) {
                    this.recyclerView.smoothScrollBy(
                            snapDistances[0],
                            snapDistances[1],
                            null
                    );
                }
            }
        }
    }

    /**
     * The helper is reused while its manager is the same layout manager and replaced otherwise, so
     * swapping layout managers never measures with a stale helper.
     */
    public androidx.recyclerview.widget.OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        final androidx.recyclerview.widget.OrientationHelper existingHelper = horizontalHelper;
        if (existingHelper == null || existingHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    public androidx.recyclerview.widget.OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        final androidx.recyclerview.widget.OrientationHelper existingHelper = verticalHelper;
        if (existingHelper == null || existingHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    /**
     * Projects the fling from (0,0) with unbounded limits, estimates the average span per child
     * and divides the larger projected component by it; e.g. positions 3..6 spanning start=0 to end=400
     * give 400/4 = 100, and a final X of 1250 against Y of 0 returns round(12.5) = 13. The result
     * counts children, not an adapter position.
     */
    public int findFlingSnapPosition(RecyclerView.LayoutManager layoutManager,
                                     androidx.recyclerview.widget.OrientationHelper helper,
                                     int velocityX, int velocityY) {
        scroller.fling(0, 0,
                velocityX, velocityY, Integer.MIN_VALUE,
                Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);

        int[] finalPosition = new int[]{
                scroller.getFinalX(),
                scroller.getFinalY()
        };

        float distPerChild = 1.0F;
        int childCount = layoutManager.getChildCount();
        if (childCount != 0) {
            View minChild = null;
            View maxChild = null;
            int minPos = Integer.MAX_VALUE;
            int maxPos = Integer.MIN_VALUE;

            for (int i = 0; i < childCount; ++i) {
                View child = layoutManager.getChildAt(i);
                int pos = k0_2.H(child);
                // Children reporting position -1 are left out of the range.
                if (pos != -1) {
                    if (pos < minPos) {
                        minPos = pos;
                        minChild = child;
                    }

                    if (pos > maxPos) {
                        maxPos = pos;
                        maxChild = child;
                    }
                }
            }

            if (minChild != null && maxChild != null) {
                final int start = Math.min(helper.getDecoratedStart(minChild), helper.getDecoratedStart(maxChild));
                final int distance = Math.max(helper.getDecoratedEnd(minChild), helper.getDecoratedEnd(maxChild)) - start;

                // With no children or a zero span the estimate stays 1.0, so the projected
                // distance itself is returned; equal magnitudes pick the Y component.
                if (distance != 0) {
                    int numOfChild = maxPos - minPos + 1;
                    distPerChild = (float) distance * 1.0F / (float) numOfChild;
                }
            }
        }

        if (distPerChild <= 0.0F) {
            return 0;
        }

        int distance = Math.abs(finalPosition[0]) > Math.abs(finalPosition[1])
                ? finalPosition[0] : finalPosition[1];

        return Math.round((float) distance / distPerChild);
    }

    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        switch (this.mode) {
            case 0:
                View closestChild = null;
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // The centre is half of the layout manager's width and each child's midpoint is
                    // (left+right)/2; e.g. n=1080 gives 540, and a child from 400 to 800 has
                    // midpoint 600, distance 60. Managers that are not LinearLayoutManager yield
                    // null.
                    int center = linearManager.getWidth() / 2;
                    int childCount = linearManager.getChildCount();
                    int closestDistance = Integer.MAX_VALUE;

                    for (int i = 0; i < childCount; ++i) {
                        View child = layoutManager.getChildAt(i);
                        if (child != null) {
                            int edges = child.getLeft() + child.getRight();
                            int distance = Math.abs(edges / 2 - center);
                            if (distance < closestDistance) {
                                closestChild = child;
                                closestDistance = distance;
                            }
                        }
                    }
                }

                return closestChild;
            default:
                // Vertical scrolling is tested first, so a manager that scrolls both ways is measured with the
                // vertical helper.
                if (layoutManager.canScrollVertically()) {
                    return findCenterView(layoutManager, getVerticalHelper(layoutManager));
                } else if (layoutManager.canScrollHorizontally()) {
                    return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
                }
        }
        return null;
    }

    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        switch (this.mode) {
            case 0:
                q4.h.e(layoutManager, "layoutManager");
                q4.h.e(targetView, "targetView");
                int[] out = new int[2];
                int offset;
                // The x offset is the child midpoint minus half of the width, e.g. 600-540 = 60 for the
                // child above, and 0 when the manager does not scroll horizontally.
                if (layoutManager.canScrollHorizontally()) {
                    int dx = 0;
                    if (layoutManager.canScrollHorizontally()) {
                        int halfWidth = layoutManager.getWidth() / 2;
                        int childCenter = (targetView.getLeft() + targetView.getRight()) / 2;
                        dx = childCenter - halfWidth;
                    }

                    offset = dx;
                } else {
                    offset = 0;
                }

                out[0] = offset;
                if (layoutManager.canScrollVertically()) {
                    int dy = 0;
                    if (layoutManager.canScrollHorizontally()) {
                        int halfWidth = layoutManager.getWidth() / 2;
                        int childCenter = (targetView.getLeft() + targetView.getRight()) / 2;
                        dy = childCenter - halfWidth;
                    }

                    offset = dy;
                } else {
                    offset = 0;
                }

                out[1] = offset;
                return out;
            default:
                out = new int[2];
                // Each axis gets the signed distanceToCenter from its helper, or 0 when the
                // manager does not report that axis.
                if (layoutManager.canScrollHorizontally()) {
                    out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
                } else {
                    out[0] = 0;
                }

                if (layoutManager.canScrollVertically()) {
                    out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
                } else {
                    out[1] = 0;
                }

                return out;
        }
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Re-attaching the same view returns early, so the scroll listener is never added twice.
        if (this.recyclerView == recyclerView) {
            return;
        }
        c1_2 scrollListener = this.scrollListener;
        RecyclerView oldRecyclerView = this.recyclerView;
        // The old view loses both listeners before the new one is wired, so one helper drives at
        // most one RecyclerView.
        if (oldRecyclerView != null) {
            oldRecyclerView.removeOnScrollListener(scrollListener);
            this.recyclerView.setOnFlingListener(null);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            // A view that already has a fling listener makes attaching fail with
            // IllegalStateException.
            if (recyclerView.getOnFlingListener() != null) {
                throw new IllegalStateException(
                        "An instance of OnFlingListener already set.");
            }
            this.recyclerView.addOnScrollListener(scrollListener);
            this.recyclerView.setOnFlingListener(this);
            this.scroller = new Scroller(this.recyclerView.getContext(),
                    new DecelerateInterpolator());
            // Snapping once on attach centres the nearest child before any scroll happens.
            snapToTarget();
        }
    }
}
