// Stand-in for androidx.lifecycle's Lifecycle: keeps its observers; a(observer) adds one, c(observer)
// removes one.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {
    private final List<c_2> observers = new ArrayList<>();

    public void a(c_2 observer) {
        observers.add(observer);
    }

    public void c(c_2 observer) {
        observers.remove(observer);
    }

    void dispatchStart(k owner) {
        for (c_2 observer : new ArrayList<>(observers)) {
            observer.onStart(owner);
        }
    }
}
