// Stand-in for the store library's task success listener.
package q3;

public interface g_2<T> {
    void onSuccess(T result);
}
