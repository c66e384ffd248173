/*
 * Called from ConfirmationResultRunnable's run with the user's answer.
 */
package com.unity3d.player;

/** Implemented by the engine: whether the user allowed downloads over mobile data. */
public interface IAssetPackManagerMobileDataConfirmationCallback {
    void onMobileDataConfirmationResult(boolean accepted);
}
