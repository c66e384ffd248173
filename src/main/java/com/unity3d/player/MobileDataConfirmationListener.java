/*
 * Passes the result of the mobile data confirmation to the callback as a boolean, posted to the
 * looper of the thread that created the listener.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

final class MobileDataConfirmationListener implements q3.g_2<Integer> {
    private Looper looper;
    private IAssetPackManagerMobileDataConfirmationCallback confirmationCallback;

    public MobileDataConfirmationListener(IAssetPackManagerMobileDataConfirmationCallback callback) {
        confirmationCallback = callback;
        looper = Looper.myLooper();
    }

    @Override
    public final void onSuccess(Integer result) {
        // A null callback drops the result silently.
        if (confirmationCallback == null) return;

        // Only RESULT_OK is reported as true.
        new Handler(looper).post(new ConfirmationResultRunnable(
            confirmationCallback, result == Activity.RESULT_OK));
    }
}
