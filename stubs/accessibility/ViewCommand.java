/*
 * Stand-in for a shortened library name: an accessibility view command, performed on a view.
 */
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean onClick(View view);
}
