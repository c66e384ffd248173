// Stand-in for the mediation SDK's loaded banner ad.
package d2;

import android.view.View;

public interface j_2 {
    View getView();
}
