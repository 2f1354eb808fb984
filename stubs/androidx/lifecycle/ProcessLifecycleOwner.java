// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (lifecycle-process is an AAR that
// androidx.startup sets going). Android's process owner is told by the host (here the start run and
// the tests) when the app comes to the foreground, through activityStarted(); its lifecycle keeps
// its observers and tells them onStart then.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();
    private final List<LifecycleObserver> mObservers = new ArrayList<>();
    private Lifecycle.State mState = Lifecycle.State.CREATED;

    private final Lifecycle mLifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            mObservers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            mObservers.remove(observer);
        }

        @Override
        public Lifecycle.State getCurrentState() {
            return mState;
        }
    };

    public static ProcessLifecycleOwner get() {
        return sInstance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    /**
     * Calls onStart on every observer on each call, unlike androidx, which sends ON_START only
     * when no activity was started before.
     */
    public void activityStarted() {
        mState = Lifecycle.State.STARTED;
        for (LifecycleObserver observer : new ArrayList<>(mObservers)) {
            ((DefaultLifecycleObserver) observer).onStart(this);
        }
    }
}
