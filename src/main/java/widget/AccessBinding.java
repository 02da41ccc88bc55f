/*
 * Binding of activity_member_access.
 */
package widget;

import android.view.View;
import android.widget.ProgressBar;

import com.paperapp.lenscape.R;

public final class AccessBinding {
    public final View root;
    public final ProgressBar progressBar;

    public AccessBinding(View root) {
        this.root = root;
        // Looks the bar up once, when the binding is built; the layout must contain
        // R.id.progress_bar, or the field stays null.
        this.progressBar = root.findViewById(R.id.progress_bar);
    }
}
