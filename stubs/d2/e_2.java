// Stand-in for the mediation SDK's load callback, which the host hands to the adapter.
package d2;

import com.google.android.gms.ads.AdError;

public interface e_2<A, C> {
    C onSuccess(A ad);

    void a(AdError error);
}
