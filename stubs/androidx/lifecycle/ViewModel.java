package androidx.lifecycle;

/** Stand-in for AndroidX ViewModel: screen state kept per activity by ViewModelProviders. */
public abstract class ViewModel {
}
