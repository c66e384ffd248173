// Stand-in for the mediation SDK's rewarded show callback.
package d2;

import k2.b_2;

public interface w_2 extends q_2 {
    void onUserEarnedReward(b_2 reward);
}
