// Stand-in for the mediation SDK's loaded interstitial ad.
package d2;

import android.content.Context;

public interface p_2 {
    void showAd(Context context);
}
