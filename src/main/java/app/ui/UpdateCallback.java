/*
 * A single callback class whose invoke method does one of eight unrelated jobs, picked by kind. Cases 0
 * to 3 push observed values into the browse, classification, preview and liked screens. Cases 4 to
 * 6 hand a value to an owner object, and the default inserts a list of elements into the element
 * table with one prepared statement. The value passed to invoke must have the type its case casts it
 * to, and target must be the object its constructor paired with that kind, or the cast throws
 * ClassCastException. Most cases return the value held in unit; case 6 returns what its target
 * produces, and the default returns null.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import databinding.FragmentLikeWallpapersBinding;
import databinding.FragmentFilterBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.element.room.SearchViewModel;
import app.element.room.ElementDaoImpl;
import app.element.room.ElementInsertBinder;
import app.ui2.MediaAdapter;

import com.paperapp.lenscape.preview.BrowseActivity;
import com.paperapp.lenscape.preview.ImagePreviewActivity;

import databinding.ImagePreviewBinding;

import g1.b0_2;

import h1.r_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UpdateCallback implements Function1 {
    public final Object target;
    public final int kind;

    /**
     * Fixes kind 4, so invoke will cast target back to g5.d_2.
     */
    public UpdateCallback(g5.d_2 owner, g5.c_2 channel) {
        this.kind = 4;
        this.target = owner;
    }

    /**
     * Fixes kind 7, which falls to the default branch of invoke; target is the list newElements whose elements
     * are inserted there.
     */
    public UpdateCallback(ElementDaoImpl dao, ArrayList newElements) {
        this.kind = 7;
        this.target = newElements;
    }

    /**
     * kind must match what invoke's switch casts target to: for example, kind 0 needs a BrowseActivity
     * and kind 3 a LikedWallpapersFragment.
     */
    public UpdateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
 
            case 0:
                // Search results: the list is stored on the activity and the progress bar is
                // hidden whatever the outcome. A non-empty list goes to the adapter. An empty list
                // shows the empty view only when searchRequested is set; otherwise the empty view
                // is left as it was.
                BrowseActivity browse = (BrowseActivity) target;
                List result = (List) obj;
                browse.results = result;

                browse.getBinding().progressBar.setVisibility(View.GONE);
                Log.d("SearchResult","result list "+"size" + result.size());
                if (!browse.results.isEmpty()) {
                    browse.showEmptyView(false);

                    MediaAdapter adapter = browse.adapter;
                    if (adapter == null) {
                        q4.h.h("adapter");
                        throw null;
                    }
                    List list = browse.results;

                    q4.h.e(list, "list");

                    // items is replaced by reference with the same list object as browse.results, so
                    // later changes to that list are seen by the adapter too.
                    adapter.items = list;
                    b0_2 rvAdapter = browse.adapter;
                    if (rvAdapter == null) {
                        q4.h.h("adapter");
                        throw null;
                    }
                    rvAdapter.a.b();
                }else if (browse.searchRequested) {
                    browse.showEmptyView(true);
                }

                return unit;

            case 1:
                // Classification results: a non-empty list is shown only when the fragment's
                // selectedTag equals the view model's loadedTag. Example: selectedTag "A" with
                // loadedTag "B" fails this check, skips the empty-list branch below and returns
                // with the grid and progress bar untouched.
                ClassificationFragment classification = (ClassificationFragment) target;
                List wallpapers = (List) obj;
                q4.h.b(wallpapers);

                // Check if this update is for the currently selected tag
                if (!wallpapers.isEmpty()) {
                    String selectedTag = classification.selectedTag;
                    SearchViewModel outerViewModel = classification.viewModel;
                    if (outerViewModel == null) {
                        q4.h.h("viewModel");
                        throw null;
                    }

                    if (q4.h.a(selectedTag, outerViewModel.loadedTag)) {
                        // Update UI
                        Log.d("ClassificationFragment", "updateUI: " + wallpapers.size() + " items for " + classification.selectedTag);

                        // Check again that the data still belongs to the selected tag
                        String recheckedTag = classification.selectedTag;
                        SearchViewModel viewModel = classification.viewModel;
                        if (viewModel == null) {
                            q4.h.h("viewModel");
                            throw null;
                        }
                        // This repeats the outer comparison, so the mismatch log below runs only
                        // if selectedTag or loadedTag changed between the two reads.
                        if (q4.h.a(recheckedTag, viewModel.loadedTag)) {
                            // Update the adapter with new data
                            MediaAdapter gridAdapter = classification.gridAdapter;
                            if (gridAdapter == null) {
                                q4.h.h("adapter");
                                throw null;
                            }
                            gridAdapter.items = wallpapers;
                            FragmentFilterBinding binding = classification.binding;
                            if (binding == null) {
                                q4.h.h("binding");
                                throw null;
                            }
                            ((ProgressBar) binding.searchPb).setVisibility(View.GONE);
                            b0_2 adapter = classification.gridAdapter;
                            if (adapter == null) {
                                q4.h.h("adapter");
                                throw null;
                            }
                            adapter.a.b();
                            Log.d("ClassificationFragment", "UI updated successfully");
                            return unit;
                        }

                        // The data was loaded for a different tag
                        String currentTag = classification.selectedTag;
                        SearchViewModel currentViewModel = classification.viewModel;
                        if (currentViewModel == null) {
                            q4.h.h("viewModel");
                            throw null;
                        }

                        Log.d("ClassificationFragment", "Data mismatch, current: " + currentTag + ", data for: " + currentViewModel.loadedTag);
                        return unit;
                    }
                }

                // Empty result: hide the progress bar and clear the adapter
                if (wallpapers.isEmpty()) {
                    FragmentFilterBinding binding = classification.binding;
                    if (binding == null) {
                        q4.h.h("binding");
                        throw null;
                    }
                    ((ProgressBar) binding.searchPb).setVisibility(View.GONE);

                    MediaAdapter adapter = classification.gridAdapter;
                    if (adapter == null) {
                        q4.h.h("adapter");
                        throw null;
                    }
                    // Points items at EmptyList.INSTANCE instead of clearing the old list, so the list
                    // handed in earlier is not changed.
                    List emptyList = EmptyList.INSTANCE;
                    adapter.items = emptyList;
                    adapter.a.b();
                }

                return unit;




            case 2:

                // Preview toggle: a non-null Boolean sets favoriteButton's selected state. A null
                // value is only logged, so the toggle keeps its last state.
                ImagePreviewActivity preview = (ImagePreviewActivity) target;
                Boolean liked = (Boolean) obj;
                int marker = ImagePreviewActivity.INIT_MARKER;
                Log.d("initb", String.valueOf(liked));
                if (liked != null) {
                    ImagePreviewBinding previewBinding = preview.binding;
                    if (previewBinding == null) {
                        q4.h.h("binding");
                        throw null;
                    }
                    previewBinding.favoriteButton.setSelected(liked.booleanValue());
                }
                return unit;
            case 3:
                // Liked wallpapers: a non-empty list hides the LinearLayout in binding.layoutNoData, shows
                // the RecyclerView in binding.rvView and gives the list to the adapter. A null or empty
                // list does the reverse and leaves the adapter's old items in place.
                LikedWallpapersFragment likeWall = (LikedWallpapersFragment) target;
                List papers = (List) obj;
                Log.d("LikeFragment", "paper is" + papers);
                if (papers != null && !papers.isEmpty()) {
                    FragmentLikeWallpapersBinding likeBinding = likeWall.binding;
                    if (likeBinding == null) {
                        q4.h.h("binding");
                        throw null;
                    }
                    ((LinearLayout) likeBinding.layoutNoData).setVisibility(View.GONE);

                    FragmentLikeWallpapersBinding listBinding = likeWall.binding;
                    if (listBinding == null) {
                        q4.h.h("binding");
                        throw null;
                    }
                    ((RecyclerView) listBinding.rvView).setVisibility(View.VISIBLE);

                    MediaAdapter adapter = likeWall.adapter;
                    if (adapter == null) {
                        q4.h.h("adapter");
                        throw null;
                    }
                    adapter.items = papers;

                    adapter.a.b();

                } else {
                    FragmentLikeWallpapersBinding likeBinding = likeWall.binding;
                    if (likeBinding == null) {
                        q4.h.h("binding");
                        throw null;
                    }
                    ((LinearLayout) likeBinding.layoutNoData).setVisibility(View.VISIBLE);

                    FragmentLikeWallpapersBinding listBinding = likeWall.binding;
                    if (listBinding == null) {
                        q4.h.h("binding");
                        throw null;
                    }
                    ((RecyclerView) listBinding.rvView).setVisibility(View.GONE);
                }
                return unit;


            case 4:
                // owner.e is always called with null, whatever Throwable arrives.
                g5.d_2 owner = (g5.d_2) target;
                Throwable cause = (Throwable) obj;
                owner.e(null);
                return unit;

            case 5:


                // Stores the incoming p1.a_2 in field g of the r_2 target, replacing any earlier
                // value.
                r_2 manager = (r_2) target;
                p1.a_2 db = (p1.a_2) obj;
                q4.h.e(db, "db");
                manager.g = db;
                return unit;

            case 6:


                // Returns codeGenerator.invoke() instead of unit; the incoming value goes only to
                // q4.h.e and never reaches invoke().
                Function0 codeGenerator = (Function0) target;
                Object value = obj;
                q4.h.e(value, "it");
                return codeGenerator.invoke();



            default:
                // Batch insert: one statement is prepared from the connection and reused for every
                // element, and null entries are skipped. INSERT OR IGNORE makes a row that hits a
                // constraint conflict be skipped instead of failing the batch. nullif(?, 0) stores
                // an id of 0 as NULL.
                ArrayList newElements = (ArrayList) target;
                SQLiteConnection connection = (SQLiteConnection) obj;
                q4.h.e(connection, "connection");
                SQLiteStatement statement = connection.prepare("INSERT OR IGNORE INTO `element` (`id`,`classificationName`,`imId`,`description`,`fullUrl`,`previewUrl1080`,`previewUrl400`,`previewUrl200`,`is_like`,`isDownload`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)");

                // Bind, run and reset the statement for each non-null element
                try {
                    for (Object element : newElements) {
                        if (element != null) {
                            ElementInsertBinder.bind(statement, element);
                            statement.step();
                            // Each element is bound through ElementInsertBinder.bind, run by step, then reset so the
                            // same statement can be bound again for the next element.
                            statement.reset();
                        }
                    }
                } catch (Throwable e) {
                    // On failure the original throwable is rethrown, and the finally still hands
                    // p5.d_2.k the statement and that error first.
                    try {
                        throw e;
                    } finally {
                        p5.d_2.k(statement, e);
                    }
                }
                // Reached only on success, so p5.d_2.k is called exactly once on either path, here
                // with a null error.
                p5.d_2.k(statement, null);
                return null;
        }
    }
}
