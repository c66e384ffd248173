// Stand-in for the store's asset pack error, with its error code.
package com.google.android.play.core.assetpacks;

public class AssetPackException extends Exception {
    private final int errorCode;

    public AssetPackException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
