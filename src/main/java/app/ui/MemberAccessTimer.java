/*
 * Drives a progress bar from 0 to 100 over a four-second countdown on the member-access screen,
 * updating on each tick.
 */
package app.ui;

import android.os.CountDownTimer;
import android.widget.ProgressBar;

import com.paperapp.lenscape.preview.MemberAccessActivity;

import kotlin.jvm.internal.Intrinsics;

import widget.AccessBinding;

public final class MemberAccessTimer extends CountDownTimer {

    public final MemberAccessActivity activity;

    public MemberAccessTimer(MemberAccessActivity activity) {
        // 4000 ms in total, with a tick every 100 ms.
        super(4000L, 100L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed share of the four seconds as a percent; e.g. 3000 ms left gives 1000 / 4000 *
        // 100 = 25.
        int progress = (int) ((4000 - millisUntilFinished) / 4000f * 100);
        AccessBinding binding = activity.binding;
        if (binding != null) {
            ((ProgressBar) binding.progressBar).setProgress(progress);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Pins the bar at 100, since the last tick can arrive before the time is fully up.
     */
    @Override
    public void onFinish() {
        AccessBinding binding = activity.binding;
        if (binding != null) {
            ((ProgressBar) binding.progressBar).setProgress(100);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
