package android.databinding;

/**
 * What the data-binding compiler writes for an app that declares no binding adapters of its own:
 * an empty component, passed through DataBindingUtil to each binding.
 */
public interface DataBindingComponent {
}
