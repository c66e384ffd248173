// Stand-in for the store's state of one asset pack.
package com.google.android.play.core.assetpacks;

public record AssetPackState(String name, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload) {
    public int transferProgressPercentage() {
        return totalBytesToDownload == 0 ? 100 : (int) (100 * bytesDownloaded / totalBytesToDownload);
    }
}
