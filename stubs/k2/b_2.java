// Stand-in for the mediation SDK's reward item; a is the default reward.
package k2;

public class b_2 {
    public static final b_2 a = new b_2();
}
