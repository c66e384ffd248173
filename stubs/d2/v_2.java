// Stand-in for the mediation SDK's loaded rewarded ad.
package d2;

import android.content.Context;

public interface v_2 {
    void showAd(Context context);
}
