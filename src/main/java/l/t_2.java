/*
 * Binding of fragment_dialog_guide: a the root, b cancel, c confirm, d/e/f the both, home and lock
 * rows.
 */
package l;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class t_2 {
    public final LinearLayout a;
    public final TextView b;
    public final TextView c;
    public final LinearLayout d;
    public final LinearLayout e;
    public final LinearLayout f;

    public t_2(LinearLayout root, TextView cancel, TextView confirm, LinearLayout layoutBoth,
               LinearLayout layoutHome, LinearLayout layoutLock) {
        this.a = root;
        this.b = cancel;
        this.c = confirm;
        this.d = layoutBoth;
        this.e = layoutHome;
        this.f = layoutLock;
    }
}
