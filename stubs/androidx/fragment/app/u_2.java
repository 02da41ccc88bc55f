/*
 * Stand-in for a shortened library name: androidx.fragment.app.Fragment (v = onCreateView,
 * E = requireActivity, F = requireContext, j = getContext, K = startActivity).
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class u_2 extends Fragment {
    public abstract View v(LayoutInflater inflater, ViewGroup container);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return v(inflater, container);
    }

    public final FragmentActivity E() {
        return requireActivity();
    }

    public final Context F() {
        return requireContext();
    }

    public final Context j() {
        return getContext();
    }

    public final void K(Intent intent) {
        startActivity(intent);
    }
}
