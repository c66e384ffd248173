// Stand-in for the store's answer to a state query: each pack's state and the bytes of them all.
package com.google.android.play.core.assetpacks;

import java.util.Map;

public record AssetPackStates(long totalBytes, Map<String, AssetPackState> packStates) {
}
