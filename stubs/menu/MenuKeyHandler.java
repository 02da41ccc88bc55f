/*
 * Stand-in for a shortened library name: a dialog's key listener.
 */
package menu;

import android.content.DialogInterface;

public interface MenuKeyHandler extends DialogInterface.OnKeyListener {
}
