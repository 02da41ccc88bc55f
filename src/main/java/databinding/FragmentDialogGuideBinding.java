/*
 * Binding of fragment_dialog_guide: the root, the cancel and confirm buttons, and the both, home
 * and lock rows.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class FragmentDialogGuideBinding {
    public final LinearLayout root;
    public final TextView cancel;
    public final TextView confirm;
    public final LinearLayout layoutBoth;
    public final LinearLayout layoutHome;
    public final LinearLayout layoutLock;

    /**
     * The views arrive already found, and nothing is looked up here. Callers must pass them in
     * this order: root, cancel, confirm, then the both, home and lock rows. Swapping two
     * parameters of the same type still compiles but binds the wrong views.
     */
    public FragmentDialogGuideBinding(LinearLayout root, TextView cancel, TextView confirm,
                                      LinearLayout layoutBoth, LinearLayout layoutHome,
                                      LinearLayout layoutLock) {
        this.root = root;
        this.cancel = cancel;
        this.confirm = confirm;
        this.layoutBoth = layoutBoth;
        this.layoutHome = layoutHome;
        this.layoutLock = layoutLock;
    }
}
