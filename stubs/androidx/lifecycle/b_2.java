// Stand-in for the default bodies of androidx.lifecycle's DefaultLifecycleObserver (shrunk
// names): each is empty, as in the library.
package androidx.lifecycle;

public final class b_2 {
    public static void a(c_2 observer, k owner) {
    }

    public static void b(c_2 observer, k owner) {
    }

    public static void c(c_2 observer, k owner) {
    }

    public static void d(c_2 observer, k owner) {
    }

    public static void e(c_2 observer, k owner) {
    }

    public static void f(c_2 observer, k owner) {
    }
}
