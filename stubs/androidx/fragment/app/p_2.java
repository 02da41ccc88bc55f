/*
 * Stand-in for a shortened library name: androidx.fragment.app.DialogFragment (A = onStart,
 * M = onCreateDialog, v = onCreateView, y = getLayoutInflater, J its cached value, L = dismiss,
 * o = isAdded).
 */
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class p_2 extends DialogFragment {
    public LayoutInflater J;

    public void A() {
        super.onStart();
    }

    public Dialog M(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public View v(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public final LayoutInflater y(Bundle savedInstanceState) {
        return getLayoutInflater();
    }

    public final void L(boolean allowStateLoss, boolean fromOnDismiss) {
        dismiss();
    }

    public final boolean o() {
        return isAdded();
    }

    @Override
    public final void onStart() {
        A();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return M(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return v(inflater, container);
    }
}
