package com.unity3d.player;

import android.os.Handler;
import android.os.Looper;

final class MobileDataConfirmationListener implements q3.g_2<Integer> {
    private Looper looper;
    private IAssetPackManagerMobileDataConfirmationCallback confirmationCallback;

    public MobileDataConfirmationListener(IAssetPackManagerMobileDataConfirmationCallback callback) {
        confirmationCallback = callback;
        // The result is posted back to the constructing thread's Looper, so construct this on a
        // thread that has one.
        looper = Looper.myLooper();
    }

    @Override
    public final void onSuccess(Integer r) {
        if (confirmationCallback == null) return;

        // Only a result of -1 is reported as true.
        new Handler(looper).post(new ConfirmationResultRunnable(
            confirmationCallback, r == -1));
    }
}
