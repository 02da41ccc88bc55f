/*
 * The member-access screen: its progress bar fills from 0 to 100 over four seconds.
 */
package com.paperapp.lenscape.preview;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.paperapp.lenscape.R;

import app.ui.MemberAccessTimer;
import widget.AccessBinding;

public final class MemberAccessActivity extends FragmentActivity {
    public AccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent. The same root goes to the binding and to
        // setContentView, so the binding's views are the ones on screen.
        View root = getLayoutInflater().inflate(R.layout.activity_member_access, null);
        binding = new AccessBinding(root);
        setContentView(root);
        // The timer starts after the content is set, so its first tick can already update the
        // progress bar through the binding.
        new MemberAccessTimer(this).start();
    }
}
