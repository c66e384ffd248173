// Stand-in for the store library's task completion listener.
package q3;

public interface e_2<T> {
    void onComplete(Task<T> task);
}
