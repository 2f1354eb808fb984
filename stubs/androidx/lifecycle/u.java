// Stand-in for androidx.lifecycle's ProcessLifecycleOwner, under its shrunk name. Android's
// process owner is told by the host (here the start run and the tests) when the app comes to the
// foreground, through activityStarted().
package androidx.lifecycle;

public class u implements k {
    private static final u sInstance = new u();
    private final Lifecycle mLifecycle = new Lifecycle();

    public static u k() {
        return sInstance;
    }

    public Lifecycle a() {
        return mLifecycle;
    }

    public void activityStarted() {
        mLifecycle.dispatchStart(this);
    }
}
