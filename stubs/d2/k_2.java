// Stand-in for the mediation SDK's banner show callback.
package d2;

public interface k_2 {
    void onAdOpened();

    void c();

    void onAdClosed();
}
