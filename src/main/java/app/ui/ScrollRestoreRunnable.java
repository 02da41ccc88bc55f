/*
 * A Runnable that carries an int position to one of four targets, picked by kind. It can centre an
 * item of ClassificationFragment's list, apply the downloaded file in ImagePreviewActivity, call
 * f0.b_2.g, or settle a SideSheetBehavior to a state. Each case reads the state it needs only when
 * run is called, not at construction.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import databinding.FragmentFilterBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.paperapp.lenscape.preview.ImagePreviewActivity;

import java.io.File;

public final class ScrollRestoreRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final int position;

    /**
     * position is read per kind: an adapter position in case 0, the argument to applyImage in case
     * 1, to g in case 2 and the sheet state in the default.
     */
    public ScrollRestoreRunnable(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Does nothing while computingLayout is true, when the layout manager is not a
                // LinearLayoutManager, while scrollDeferred is set during a tag-list scroll, or
                // when no view is found for position. Otherwise it scrolls by the centre offset.
                ClassificationFragment fragment = (ClassificationFragment) target;
                FragmentFilterBinding binding = fragment.binding;
                if (binding == null) {
                    q4.h.h("binding");
                    throw null;
                }
                RecyclerView recyclerView = (RecyclerView) binding.rvTags;
                boolean computingLayout = recyclerView.isComputingLayout();

                if (computingLayout) {
                    return;
                }else {
                    FragmentFilterBinding layoutBinding = fragment.binding;
                    if (layoutBinding == null) {
                        q4.h.h("binding");
                        throw null;
                    }
                    RecyclerView.LayoutManager layoutManager = ((RecyclerView) layoutBinding.rvTags).getLayoutManager();
                    LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                    if (linearLayoutManager != null) {
                        FragmentFilterBinding checkBinding = fragment.binding;
                        if (checkBinding == null) {
                            q4.h.h("binding");
                            throw null;
                        }
                        if (!((RecyclerView) checkBinding.rvTags).isComputingLayout() && !fragment.scrollDeferred) {
                            View itemView = linearLayoutManager.findViewByPosition((int) position);
                            if (itemView != null) {
                                // Offset of the item's centre from the list's centre
                                int left = itemView.getLeft();
                                int itemCentre = (itemView.getWidth() / 2) + left;
                                FragmentFilterBinding widthBinding = fragment.binding;
                                if (widthBinding == null) {
                                    q4.h.h("binding");
                                    throw null;
                                }
                                int listCentre = ((RecyclerView) widthBinding.rvTags).getWidth() / 2;
                                // Example: a list width of 1000 gives listCentre 500; an item with left
                                // 700 and width 200 has centre 800, so targetScroll is 300 and is
                                // applied.
                                int targetScroll = itemCentre - listCentre;
                                // Offsets of 10 pixels or less are ignored, so an item that is
                                // already nearly centred is left where it is.
                                if (Math.abs((int) targetScroll) > 10) {
                                    FragmentFilterBinding scrollBinding = fragment.binding;
                                    if (scrollBinding == null) {
                                        q4.h.h("binding");
                                        throw null;
                                    }
                                    ((RecyclerView) scrollBinding.rvTags).smoothScrollBy((int) targetScroll, 0);
                                }
                            }

                        }else {
                            return;
                        }
                    }
                }
                return;
            case 1:
                // Applies the already downloaded file with the given position. A null
                // downloadedFile does not return normally; it ends in an exception.
                ImagePreviewActivity preview = (ImagePreviewActivity) target;
                int marker = ImagePreviewActivity.INIT_MARKER;
                Log.d("YYYYYY", "skip download and set");
                File file = preview.downloadedFile;
                if (file != null) {
                    preview.applyImage(file, position);
                    return;
                } else {
                    q4.h.h("downloadedFile");
                    throw null;
                }
            case 2:
                ((f0.b_2) target).g(position);
                return;
            default:
                // The sheet settles to the state held in position.
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                sideSheetBehavior.setState(position);
                return;
        }

    }
}
