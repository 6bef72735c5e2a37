package androidx.databinding;

/**
 * The app declares no instance binding adapters, so the component has no getters. The runtime
 * library leaves this type for the app to supply.
 */
public interface DataBindingComponent {
}
