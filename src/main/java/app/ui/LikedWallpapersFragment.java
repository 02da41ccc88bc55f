/*
 * Shows the user's liked wallpapers in a three-column grid and opens a preview when one is picked.
 * The view-creation method inflates the layout and binds its required views. It wires a
 * MediaAdapter that starts empty and reports selections back to this fragment, and observes a
 * tracked query on the "element" table. Fields are set there in the order binding, viewModel,
 * adapter, and each later step reads them back, failing as uninitialized if one is null.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import databinding.FragmentLikeWallpapersBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.paperapp.lenscape.R;
import com.paperapp.lenscape.element.AppDataBase_Impl;
import com.paperapp.lenscape.preview.ImagePreviewActivity;

import app.ui2.ItemSelectListener;
import app.ui2.MediaAdapter;
import app.element.room.LiveDataContainer;
import app.element.room.WallpaperData;
import app.element.room.SearchViewModel;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import persistence.ChangeTracker;
import persistence.QueryTask;
import persistence.TrackingLiveData;

public final class LikedWallpapersFragment
        extends Fragment
        implements ItemSelectListener {

    /**
     * Holds the root layout in root and the RecyclerView in rvView, as read back when the view is created.
     */
    public FragmentLikeWallpapersBinding binding;

    public SearchViewModel viewModel;

    /**
     * Reports item picks back through onItemSelected.
     */
    public MediaAdapter adapter;

    /**
     * Puts the chosen WallpaperData under the "wallpaperData" extra of an intent for
     * ImagePreviewActivity and passes that intent to K.
     */
    @Override
    public final void onItemSelected(WallpaperData wallpaper) {
        Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
        int initMarker = ImagePreviewActivity.INIT_MARKER;
        intent.putExtra("wallpaperData", wallpaper);
        startActivity(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflatedView = inflater.inflate(R.layout.fragment_like_wallpapers, container, false);
        // missingId always holds the ID currently being looked up. When a lookup returns null, control
        // falls through to the end, and the thrown exception names that resource.
        int missingId = R.id.layout_no_data;
        LinearLayout noDataLayout = (LinearLayout) ViewBindings.findChildViewById(inflatedView,
                R.id.layout_no_data);
        if (noDataLayout != null) {
            missingId = R.id.rvView;
            RecyclerView rvView = (RecyclerView) ViewBindings.findChildViewById(inflatedView,
                    R.id.rvView);
            if (rvView != null) {
                missingId = R.id.tvNoData;
                TextView noDataText = (TextView) ViewBindings.findChildViewById(inflatedView,
                        R.id.tvNoData);
                // The no-data text only has to be present; the binding is built from the root, the
                // no-data layout and the list.
                if (noDataText != null) {
                    RelativeLayout rootLayout = (RelativeLayout) inflatedView;
                    this.binding = new FragmentLikeWallpapersBinding(rootLayout, noDataLayout, rvView, 17);
                    // The view model is the activity's, from requireActivity().
                    this.viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
                    // Starts with EmptyList so the grid has no items before any data is
                    // delivered.
                    MediaAdapter mediaAdapter = new MediaAdapter(1);
                    mediaAdapter.items = EmptyList.INSTANCE;
                    this.adapter = mediaAdapter;
                    mediaAdapter.listener = this;
                    SearchViewModel viewModel = this.viewModel;
                    if (viewModel != null) {

                        // The change tracker belongs to the app database behind the repository's
                        // dao.
                        ChangeTracker tracker = ((AppDataBase_Impl) viewModel.getRepository().elementDao
                                .database)
                                .getTracker();

                        String[] tableNames = new String[]{"element"};
                        QueryTask query = new QueryTask(4);
                        // The table names are validated before the tracking live data is built
                        // over the same array.
                        tracker.validator.validate(tableNames);
                        LiveDataContainer liveDataContainer = tracker.liveDataContainer;
                        AppDataBase_Impl database = (AppDataBase_Impl) liveDataContainer.database;
                        // The live data watches the "element" table and runs QueryTask 4 against
                        // the container's database.
                        LiveData liveData =
                                new TrackingLiveData(database, liveDataContainer, tableNames, query);

                        // Observation is tied to O; a null O throws the exception below instead of
                        // observing.
                        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                        if (lifecycleOwner != null) {
                            // Changes are delivered to an UpdateCallback with code 3 and this
                            // fragment, wrapped in an ObserverWrapper with code 3.
                            liveData.observe(lifecycleOwner, new ObserverWrapper(new UpdateCallback(3,
                                    this), 3));
                            requireActivity();
                            // Three columns per row.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(
                                    requireActivity(), 3);
                            // Each step re-reads its field and checks it, so a missing binding or
                            // adapter throws through Intrinsics.throwUninitializedPropertyAccessException rather than a bare
                            // NullPointerException.
                            FragmentLikeWallpapersBinding wallpaperBinding = this.binding;
                            if (wallpaperBinding != null) {
                                RecyclerView recyclerView = (RecyclerView) wallpaperBinding.rvView;
                                recyclerView.setLayoutManager(gridLayoutManager);

                                FragmentLikeWallpapersBinding adapterBinding = this.binding;
                                if (adapterBinding != null) {
                                    RecyclerView wallpaperGrid = (RecyclerView) adapterBinding
                                            .rvView;
                                    MediaAdapter adapter = this.adapter;
                                    if (adapter != null) {
                                        wallpaperGrid.setAdapter(adapter);

                                        FragmentLikeWallpapersBinding rootBinding = this.binding;
                                        if (rootBinding != null) {
                                            // Field root of the binding is the inflated root, which
                                            // is returned as the fragment's view.
                                            RelativeLayout rootView = (RelativeLayout) rootBinding.root;
                                            Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                                            return rootView;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message appends the resource name of
        // the ID held in missingId.
        String message = "Missing required view with ID: ";
        message = message.concat(inflatedView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
