/*
 * The search screen: the typed text (kept trimmed in query) is searched in the wallpapers'
 * classifications and descriptions; results fill a grid, and a result opens the preview.
 */
package com.paperapp.lenscape.preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;

import com.paperapp.lenscape.R;

import java.util.List;

import app.element.room.SearchCoroutine;
import app.element.room.SearchViewModel;
import app.element.room.WallpaperData;
import app.ui.BrowseClickListener;
import app.ui.ObserverWrapper;
import app.ui.SearchActionListener;
import app.ui.SearchTextWatcher;
import app.ui.UpdateCallback;
import app.ui2.ItemSelectListener;
import app.ui2.MediaAdapter;
import databinding.BrowseBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BrowseActivity extends FragmentActivity implements ItemSelectListener {
    public static final int INIT_MARKER = 0;
    /** The search text, trimmed. */
    public String query = "";
    public List results;
    public MediaAdapter adapter;
    /** Set once a search has run, so that an empty result shows the empty view. */
    public boolean searchRequested;
    private BrowseBinding binding;
    private SearchViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent. The binding then finds every child by id under this
        // root.
        binding = new BrowseBinding(getLayoutInflater().inflate(R.layout.activity_browse, null));
        setContentView(binding.root);
        // A ViewModelProvider scoped to this activity returns the same SearchViewModel after a
        // configuration change, so searchResults survive a rotation.
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        adapter = new MediaAdapter(0);
        // Tapping a tile calls onItemSelected below.
        adapter.listener = this;
        // The grid has two columns.
        binding.results.setLayoutManager(new GridLayoutManager(this, 2));
        binding.results.setAdapter(adapter);
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this));
        binding.searchInput.setOnEditorActionListener(new SearchActionListener(this));
        // One BrowseClickListener class serves the search, back and clear buttons, and the number
        // passed in tells it which button it belongs to.
        binding.searchButton.setOnClickListener(new BrowseClickListener(this, 0));
        binding.back.setOnClickListener(new BrowseClickListener(this, 1));
        binding.clearButton.setOnClickListener(new BrowseClickListener(this, 2));
        // The activity is the lifecycle owner, so results are delivered on the main thread only
        // while it is started, and observing ends when it is destroyed.
        viewModel.searchResults.observe(this, new ObserverWrapper(new UpdateCallback(0, this), 0));
    }

    public BrowseBinding getBinding() {
        return binding;
    }

    public void performSearch() {
        // The flag is set before the launch, so it is already true when the result of this search
        // reaches the observer.
        searchRequested = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        // The coroutine runs on the IO dispatcher in the view model's scope. This keeps the query
        // off the main thread, and it is cancelled only when the view model is cleared, not when
        // the activity is recreated.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(),
                CoroutineStart.DEFAULT, new SearchCoroutine(viewModel, query, 2));
    }

    public void showEmptyView(boolean show) {
        // The empty view and the grid are exclusive: show true hides the grid, and show false
        // hides the empty view.
        binding.emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.results.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemSelected(WallpaperData wallpaper) {
        // WallpaperData is Serializable, so the whole object travels in the Intent.
        // ImagePreviewActivity reads it back with getSerializableExtra under the same key.
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putExtra("wallpaperData", wallpaper);
        startActivity(intent);
    }
}
