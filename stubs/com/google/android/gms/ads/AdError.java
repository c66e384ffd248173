// Stand-in for the mediation SDK's error type.
package com.google.android.gms.ads;

/**
 * This stub uses record accessors; the library's AdError uses getCode, getMessage and getDomain
 * instead.
 */
public record AdError(int code, String message, String domain) {
}
