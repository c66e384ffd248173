/*
 * Turns the result of an asset pack status query into a single StatusQueryResultRunnable that is
 * posted to the looper of the thread that created the listener. On success, the name, status and
 * error code of every pack in the returned states are passed in parallel arrays, together with the
 * total byte count. On failure, the error code is taken from the first AssetPackException in the
 * cause chain, or is -100 if none is found. That code is reported either for the one requested
 * pack named in the failure message, or for all requested packs, each with status 0 and 0 total
 * bytes.
 */
package com.unity3d.player;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.assetpacks.AssetPackException;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStates;

import java.util.Map;

import q3.Task;

final class AssetPackStatusQueryListener implements q3.e_2<AssetPackStates> {
    private Looper looper;
    private String[] packNames;
    private IAssetPackManagerStatusQueryCallback queryCallback;

    public AssetPackStatusQueryListener(String[] names, IAssetPackManagerStatusQueryCallback callback) {
        queryCallback = callback;
        // The looper is captured at construction, so the result is delivered on the constructing
        // thread, not on the thread that completes the task.
        looper = Looper.myLooper();
        packNames = names;
    }

    @Override
    public final void onComplete(Task<AssetPackStates> task) {
        // If there is no callback, the result is dropped and nothing is posted.
        if (queryCallback == null) return;

        AssetPackStates states;
        try {
            states = task.k();
        } catch (q3.h_2 e) {
            String message = e.getMessage();
            for(String name : packNames)
            {
                // The names are matched as substrings of the failure message, and the first match
                // wins. For example, with names {"levels", "music"} and a message mentioning
                // "music", only "music" is reported and "levels" is left out.
                if (message.contains(name)) {
                    //One pack was involved in the failed operation ==> returns error
                    int errorCode = -100;
                    Throwable error = e;
                    while (!(error instanceof AssetPackException)) {
                        error = error.getCause();
                        if (error == null) {
                            break;
                        }
                    }
                    if(error != null) {
                        errorCode = ((AssetPackException)error).getErrorCode();
                    }

                    new Handler(looper).post(
                            new StatusQueryResultRunnable(queryCallback,0,
                                    new String[]{name},
                                    new int[]{0},
                                    new int[]{errorCode}));
                    return;
                }
            }

            //Report status 0 with the error code for all packs when the platform API gives no answer
            int[] failedStatuses = new int[packNames.length];
            int[] errorCodes = new int[packNames.length];
            // Each pass repeats the same cause-chain walk on the same exception, so every entry
            // gets the same error code.
            for(int i = 0; i < packNames.length; ++i)
            {
                failedStatuses[i] = 0;

                int errorCode = -100;
                Throwable error = e;
                while (!(error instanceof AssetPackException)) {
                    error = error.getCause();
                    if (error == null) {
                        break;
                    }
                }
                if(error != null) {
                    errorCode = ((AssetPackException)error).getErrorCode();
                }
                errorCodes[i] = errorCode;
            }
            new Handler(looper).post(
                    new StatusQueryResultRunnable(queryCallback,0,packNames, failedStatuses, errorCodes));
            return;
        }

        Map<String, AssetPackState> packStates = states.packStates();
        // The arrays are sized and ordered from the returned map, so they can differ from
        // packNames in length and in order.
        int length = packStates.size();
        String[] names = new String[length];
        int[] statuses = new int[length];
        int[] errorCodes = new int[length];

        int index = 0;
        for(AssetPackState packState : packStates.values())
        {
            names[index] = packState.name();
            statuses[index] = packState.status();
            errorCodes[index] = packState.errorCode();
            ++index;
        }

        // totalBytes is the figure for the whole set of returned states, not for any single pack.
        new Handler(looper).post(new StatusQueryResultRunnable(queryCallback,states.totalBytes(),names,statuses,errorCodes));
    }
}
