// Stand-in for the ad network SDK's error. No ad server stands behind it.
package com.dorlebex.sdk.api.general;

public record DorlebexError(int code, String message) {
    /** "No fill" while the system property dorlebex.noFill is true, else null. */
    public static DorlebexError noFill() {
        return Boolean.getBoolean("dorlebex.noFill") ? new DorlebexError(204, "No fill") : null;
    }

    public static DorlebexError alreadyShown() {
        return new DorlebexError(409, "Ad already shown");
    }
}
