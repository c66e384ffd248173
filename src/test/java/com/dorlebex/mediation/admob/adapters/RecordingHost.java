/*
 * Acts as the host for the adapter. The success path of loadCallback stores the ad and returns
 * this same object as that ad's event callback, so the load and show events of one ad end up in
 * one list. Each new load overwrites ad.
 */
package com.dorlebex.mediation.admob.adapters;

import com.google.android.gms.ads.AdError;

import java.util.ArrayList;
import java.util.List;

import d2.e_2;
import d2.w_2;
import k2.b_2;

/** The mediation SDK's side for tests and the example: records each callback with its values. */
public class RecordingHost implements w_2 {
    public final List<String> events = new ArrayList<>();
    public Object ad;

    @SuppressWarnings("unchecked")
    public <A, C> e_2<A, C> loadCallback() {
        return new e_2<A, C>() {
            @Override
            public C onSuccess(A loaded) {
                ad = loaded;
                events.add("loaded");
                // The cast is unchecked because C is erased; it works only where C is a type that
                // this class implements.
                return (C) RecordingHost.this;
            }

            @Override
            public void a(AdError error) {
                events.add("load error " + error.code() + " " + error.message());
            }
        };
    }

    @Override
    public void onAdOpened() {
        events.add("opened");
    }

    @Override
    public void c() {
        events.add("impression");
    }

    @Override
    public void onAdClosed() {
        events.add("closed");
    }

    @Override
    public void a(AdError error) {
        events.add("show error " + error.code() + " " + error.message());
    }

    @Override
    public void onUserEarnedReward(b_2 reward) {
        // Compares by identity with b_2.a; any other reward is recorded through its toString.
        events.add(reward == b_2.a ? "default reward" : "reward " + reward);
    }
}
