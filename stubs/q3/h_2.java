// Stand-in for the store library's error thrown by Task.k() around a task's failure.
package q3;

public class h_2 extends RuntimeException {
    public h_2(Throwable cause) {
        super(cause);
    }
}
