// Stand-in for androidx.lifecycle's DefaultLifecycleObserver, under its shrunk name.
package androidx.lifecycle;

public interface c_2 {
    void onCreate(k owner);

    void onStart(k owner);

    void onResume(k owner);

    void onPause(k owner);

    void onStop(k owner);

    void onDestroy(k owner);
}
