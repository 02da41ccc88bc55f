/*
 * A RecyclerView scroll listener with two roles chosen by kind. Kind 0 keeps
 * ClassificationFragment's tag strip in step: it sets scrollDeferred while the state is not 0.
 * Once the state is 0 it selects the tag nearest the strip's centre, then runs any scroll that
 * TagSelectionCallback left in pendingScrollPosition. Any other kind casts target to g1.l_2 and
 * recomputes its fields t, u, l, k, o and n from the RecyclerView's scroll offsets and ranges on
 * every scroll.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import databinding.FragmentFilterBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.TagAdapter;
import app.ui2.TagFilterItem;

import g1.b0_2;
import g1.k0_2;
import g1.n0_2;

import java.util.ArrayList;

public final class TagScrollListener extends n0_2 {
    public final Object target;
    public final int kind;

    public TagScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        switch (this.kind) {
            case 0:
                ClassificationFragment classificationFragment = 
                (ClassificationFragment) this.target;
                // scrollDeferred is true for every state except 0, and state 0 is the only one
                // that does the work below. ScrollRestoreRunnable and TagSelectionCallback both
                // read this flag.
                classificationFragment.scrollDeferred = newState != RecyclerView.SCROLL_STATE_IDLE;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ArrayList<TagFilterItem> tags = classificationFragment.tags;
                    FragmentFilterBinding binding = classificationFragment.binding;
                    RecyclerView.LayoutManager linearManager = null;
                    if (binding == null) {
                        q4.h.h("binding");
                        throw null;
                    }
                    // The centre search is skipped while a layout is computed, as in ScrollRestoreRunnable,
                    // but the pending scroll below still runs.
                    if (!((RecyclerView) binding.rvTags).isComputingLayout()) {
                        FragmentFilterBinding managerBinding = classificationFragment.binding;
                        if (managerBinding == null) {
                            q4.h.h("binding");
                            throw null;
                        }
                        RecyclerView.LayoutManager layoutManager = ((RecyclerView) managerBinding.rvTags).getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            linearManager = (LinearLayoutManager) layoutManager;
                        }
                        if (linearManager != null) {
                            FragmentFilterBinding widthBinding = classificationFragment.binding;
                            if (widthBinding != null) {
                                // Find the visible tag whose centre is closest to the list's centre
                                int center = ((RecyclerView) widthBinding.rvTags).getWidth() / 2;
                                int childCount = linearManager.getChildCount();
                                int minDistance = Integer.MAX_VALUE;
                                // closestIndex stores the value from k0_2.H, not the loop index.
                                // If no child qualifies it stays 0, so tag 0 can still be selected
                                // below.
                                int closestIndex = 0;
                                for (int index = 0; index < childCount; index++) {
                                    View child = linearManager.getChildAt(index);
                                    if (child != null) {
                                        int position = k0_2.H(child);
                                        if (position != -1) {
                                            // Example: a 600-wide strip gives center 300. A child
                                            // spanning 250 to 350 has distance 0 and beats one
                                            // spanning 350 to 450 at distance 100. On a tie the
                                            // earlier child wins, because the test is strict.
                                            int distance = Math.abs((child.getRight() + child.getLeft()) / 2 - center);
                                            if (distance < minDistance) {
                                                closestIndex = position;
                                                minDistance = distance;
                                            }
                                        }
                                    }
                                }
                                // The bounds check keeps tags.get from seeing a position outside
                                // tags.
                                if (closestIndex >= 0 && closestIndex < tags.size()) {
                                    TagAdapter tagAdapter = classificationFragment.tagAdapter;
                                    if (tagAdapter == null) {
                                        q4.h.h("tagAdapter");
                                        throw null;
                                    }
                                    int selectedIndex = tagAdapter.selectedIndex;
                                    // Work is done only when the selection changes: the new index
                                    // is stored, both the old and the new positions go to a.c, then
                                    // selectTag receives the tag's name. If the centred tag is already selected, nothing
                                    // is redone.
                                    if (selectedIndex != closestIndex) {
                                        tagAdapter.selectedIndex = closestIndex;
                                        tagAdapter.a.c(selectedIndex);
                                        b0_2 rvAdapter = classificationFragment.tagAdapter;
                                        if (rvAdapter == null) {
                                            q4.h.h("tagAdapter");
                                            throw null;
                                        }
                                        rvAdapter.a.c(closestIndex);
                                        Log.d("ClassificationFragment", "Selected tag: " + closestIndex);


                                        classificationFragment.selectTag(tags.get(closestIndex).name);
                                    }
                                }
                            } else {
                                q4.h.h("binding");
                                throw null;
                            }
                        }
                    }
                    // Runs whenever the state is 0, even if the centre search was skipped. It is
                    // reset to -1 first, so each stored scroll runs only once.
                    int pending = classificationFragment.pendingScrollPosition;
                    if (pending != -1) {
                        classificationFragment.pendingScrollPosition = -1;
                        classificationFragment.smoothScrollToPosition(pending);
                        return;
                    }
                    return;

                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0:
                return;
            default:
                // Kind 0 ignores scroll events here. This kind ignores dx and dy as well and reads
                // the offsets from recyclerView itself.
                g1.l_2 scroller = (g1.l_2) this.target;
                int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                int threshold = scroller.a;

                int verticalRange = scroller.s.computeVerticalScrollRange();
                int height = scroller.r;
                // t is true only when the vertical range is larger than height and height is at
                // least the threshold taken from scroller.a; u applies the same test horizontally
                // with width.
                scroller.t = verticalRange - height > 0 && height >= threshold;

                int horizontalRange = scroller.s.computeHorizontalScrollRange();
                int width = scroller.q;
                scroller.u = horizontalRange - width > 0 && width >= threshold;
                boolean vertical = scroller.t;
                // With neither t nor u set, f(0) is called only when v is not already 0, so
                // repeated scrolls do not call it again.
                if (!vertical && !scroller.u) {
                    if (scroller.v != 0) {
                        scroller.f(0);
                        return;
                    }
                    return;
                }
                if (vertical) {
                    float heightF = height;
                    // Example: height 1000, range 4000 and offset 1000 give l = (500 + 1000) ×
                    // 1000 / 4000 = 375 and k = min(1000, 1000000 / 4000) = 250.
                    scroller.l = (int) (((heightF / 2.0f) + verticalOffset) * heightF / verticalRange);
                    scroller.k = Math.min(height, (height * height) / verticalRange);
                }
                if (scroller.u) {
                    float widthF = width;
                    // The same formulas applied to the horizontal axis, using width and the
                    // horizontal offset and range.
                    scroller.o = (int) (((widthF / 2.0f) + horizontalOffset) * widthF / horizontalRange);
                    scroller.n = Math.min(width, (width * width) / horizontalRange);
                }
                int state = scroller.v;
                // f(1) is called only when v is 0 or 1; any other value of v is left unchanged.
                if (state == 0 || state == 1) {
                    scroller.f(1);
                    return;
                }
                return;
        }
    }
}
