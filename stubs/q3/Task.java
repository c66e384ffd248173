// Stand-in for the store library's task: completed once by the asset pack stand-in; its listeners run
// on the main looper.
package q3;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception failure;

    /**
     * Unlike the library's Task, which callers cannot complete directly, this stub is completed
     * through this public method, and a second call overwrites the first outcome.
     */
    public synchronized void complete(T value, Exception error) {
        result = value;
        failure = error;
        complete = true;
        for (Runnable listener : listeners) main.post(listener);
        listeners.clear();
    }

    public T k() {
        if (failure != null) throw new h_2(failure);
        return result;
    }

    public Task<T> addOnCompleteListener(e_2<T> listener) {
        return whenComplete(() -> listener.onComplete(this));
    }

    public Task<T> addOnSuccessListener(g_2<T> listener) {
        return whenComplete(() -> {
            if (failure == null) listener.onSuccess(result);
        });
    }

    private synchronized Task<T> whenComplete(Runnable listener) {
        if (complete) main.post(listener);
        else listeners.add(listener);
        return this;
    }
}
