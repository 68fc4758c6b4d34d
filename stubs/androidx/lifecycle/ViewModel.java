package androidx.lifecycle;

/** Stand-in for AndroidX ViewModel: screen state kept per activity by b0. */
public abstract class ViewModel {
}
