// Stand-in for the mediation SDK's interstitial show callback.
package d2;

import com.google.android.gms.ads.AdError;

public interface q_2 extends k_2 {
    void a(AdError error);
}
