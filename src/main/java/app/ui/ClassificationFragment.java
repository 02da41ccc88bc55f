/*
 * Shows a horizontal strip of tag chips above a two-column grid of wallpapers, and reloads the
 * grid for whichever tag the strip settles on. The view builder sets up both lists, the snap
 * helper and a scroll listener, then observes the view model's wallpapers to fill the grid and
 * hide the progress bar. A drag on the strip calls smoothScrollToPosition, which either scrolls or
 * only records the position. A drag that reports the same position again calls selectTag, which
 * clears the grid and starts a search for that tag. Tapping a grid item opens the preview screen
 * for that wallpaper.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import databinding.FragmentFilterBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.paperapp.lenscape.DApp;
import com.paperapp.lenscape.R;
import com.paperapp.lenscape.preview.ImagePreviewActivity;

import java.util.ArrayList;

import app.element.room.SearchCoroutine;
import app.element.room.SearchViewModel;
import app.element.room.WallpaperData;
import app.ui2.CenterSnapHelper;
import app.ui2.ItemSelectListener;
import app.ui2.MediaAdapter;
import app.ui2.TagAdapter;
import app.ui2.TagFilterItem;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ClassificationFragment extends Fragment implements ItemSelectListener {

    public FragmentFilterBinding binding;
    public SearchViewModel viewModel;
    public MediaAdapter gridAdapter;
    // 定义一个 SnapHelper
    public final CenterSnapHelper snapHelper = new CenterSnapHelper(0);
    public TagAdapter tagAdapter;
    /**
     * Set when the strip starts settling and cleared when the user starts dragging; while true,
     * smoothScrollToPosition stores the target instead of scrolling.
     */
    public boolean isProgrammaticScroll = false;
    /**
     * Starts at -1 so the first drag always reports a different position and triggers a scroll
     * rather than a selection.
     */
    public int currentScrollPosition = -1;
    public final ArrayList<TagFilterItem> tags = new ArrayList<>();
    /**
     * Starts empty so that selectTag never treats the first real tag name as a repeat.
     */
    public String selectedTag = "";
    /**
     * True while the tag strip is not at rest (TagScrollListener); a tapped tag's scroll then waits
     * in pendingScrollPosition (-1 for none) until it is.
     */
    public boolean scrollDeferred = false;
    public int pendingScrollPosition = -1;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        // missingId is advanced before each lookup, so the exception at the end names the first
        // view that could not be found.
        int missingId = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(view, R.id.list);
        if (list != null) {
            missingId = R.id.rv_tags;
            RecyclerView tagList = ViewBindings.findChildViewById(view, R.id.rv_tags);
            if (tagList != null) {
                missingId = R.id.searchPb;
                ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.searchPb);
                if (progressBar != null) {
                    binding = new FragmentFilterBinding((ConstraintLayout) view, list, tagList, progressBar);
                    ArrayList<String> tagNames = DApp.tagNames;
                    viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
                    // Each tag keeps its index in DApp.tagNames, so strip position i maps to
                    // tags.get(i).
                    for (int i = 0, l = tagNames.size(); i < l; i++) {
                        String name = tagNames.get(i);
                        tags.add(new TagFilterItem(name, i));
                    }
                    gridAdapter = new MediaAdapter(0);
                    gridAdapter.listener = this;
                    requireContext();
                    ((RecyclerView) binding.list).setLayoutManager(new GridLayoutManager(requireContext(), 2));
                    ((RecyclerView) binding.list).setAdapter(gridAdapter);
                    requireContext();
                    ((RecyclerView) binding.rvTags).setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
                    tagAdapter = new TagAdapter(tags, new TagSelectionCallback(0, this));
                    ((RecyclerView) binding.rvTags).setAdapter(tagAdapter);
                    // 绑定到 RecyclerView
                    snapHelper.attachToRecyclerView((RecyclerView) binding.rvTags);
                    ((RecyclerView) binding.rvTags).addOnScrollListener(new TagScrollListener(0, this));
                    // 监听滚动以更新选中文本
                    ((RecyclerView) binding.rvTags).addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            // 状态码:
                            // RecyclerView.SCROLL_STATE_IDLE = 0
                            // RecyclerView.SCROLL_STATE_DRAGGING = 1
                            // RecyclerView.SCROLL_STATE_SETTLING = 2
                            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                                isProgrammaticScroll = true;
                            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                isProgrammaticScroll = false;
                                // 转换为 LinearLayoutManager 以便获取位置信息
                                LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) binding.rvTags).getLayoutManager();
                                // Falls back to 0 when no layout manager is set. Example: with
                                // currentScrollPosition at 2 and a reported position of 3, it
                                // becomes 3 and a scroll starts; a later drag that reports 3 again
                                // selects tags.get(3).name.
                                int pos = layoutManager != null ? layoutManager.findFirstVisibleItemPosition() : 0;
                                if (pos != currentScrollPosition) {
                                    currentScrollPosition = pos;
                                    smoothScrollToPosition(currentScrollPosition);
                                } else {
                                    selectTag(tags.get(pos).name);
                                }
                            }
                        }
                    });
                    // 初始化（选中第一个）
                    ((RecyclerView) binding.rvTags).post(() -> smoothScrollToPosition(0));
                    // The observer below is bound to this owner, which is null outside the view's
                    // lifetime, as the message says.
                    LifecycleOwner owner = getViewLifecycleOwner();
                    if (owner == null) {
                        throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                    }
                    // Each emission replaces the grid's whole list and notifies the adapter, and
                    // hides the progress bar that selectTag showed.
                    viewModel.wallpapers.observe(owner, wallpapers -> {
                        ((ProgressBar) binding.searchPb).setVisibility(View.GONE);
                        gridAdapter.items = wallpapers;
                        gridAdapter.a.b();
                    });
                    return (ConstraintLayout) binding.root;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onItemSelected(WallpaperData wallpaper) {
        // The wallpaper travels as an Intent extra under the key "wallpaperData".
        Intent intent = new Intent(requireActivity(), ImagePreviewActivity.class);
        intent.putExtra("wallpaperData", wallpaper);
        startActivity(intent);
    }

    /**
     * Scrolls the strip only when no layout is computing and no programmatic scroll is marked;
     * otherwise it just stores pos, so the next drag compares against it.
     */
    public final void smoothScrollToPosition(int pos) {
        RecyclerView tagList = (RecyclerView) binding.rvTags;
        if (!tagList.isComputingLayout() && !isProgrammaticScroll) {
            tagList.smoothScrollToPosition(pos);
            // Queues a ScrollRestoreRunnable with pos and mode 0 to run 100 ms later.
            tagList.postDelayed(new ScrollRestoreRunnable(pos, 0, this), 100L);
        } else {
            currentScrollPosition = pos;
        }
    }

    public final void selectTag(String text) {
        android.util.Log.d("ClassificationFragment", "updateSelectedText: " + text);
        // Settling on the chip that is already selected must not refetch, so it returns before
        // touching the grid or view model.
        if (selectedTag.equals(text)) {
            android.util.Log.d("ClassificationFragment", "Same tag selected, skip request");
            return;
        }
        selectedTag = text;
        // The view model's loadedTag is kept in step with the tag being requested.
        viewModel.loadedTag = text;
        ((ProgressBar) binding.searchPb).setVisibility(View.VISIBLE);
        // The grid is emptied so results from the previous tag are not shown while the new ones
        // load.
        gridAdapter.items = EmptyList.INSTANCE;
        gridAdapter.a.b();
        android.util.Log.d("ClassificationFragment", "Requesting data for: " + text);
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        // The search coroutine gets the view model and tag. Results reach the grid only through
        // the wallpapers observer registered in the view builder.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SearchCoroutine(viewModel, text, 1));
    }

}
