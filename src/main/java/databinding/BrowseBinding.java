/*
 * Binding of activity_browse.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.paperapp.lenscape.R;

public final class BrowseBinding {
    public final View root;
    public final TextView back;
    public final EditText searchInput;
    public final TextView clearButton;
    public final TextView searchButton;
    public final RecyclerView results;
    /**
     * showEmptyView toggles emptyView together with results, so exactly one of them is visible.
     */
    public final TextView emptyView;
    /**
     * performSearch makes this bar visible when a search starts.
     */
    public final ProgressBar progressBar;

    /**
     * Each view is looked up once by id under root. An id missing from activity_browse leaves its
     * field null, and the first use of that field throws.
     */
    public BrowseBinding(View root) {
        this.root = root;
        this.back = root.findViewById(R.id.back);
        this.searchInput = root.findViewById(R.id.search_input);
        this.clearButton = root.findViewById(R.id.clear_button);
        this.searchButton = root.findViewById(R.id.search_button);
        this.results = root.findViewById(R.id.results);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.progressBar = root.findViewById(R.id.progress_bar);
    }
}
