package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the interface through which bindings reach
 * instance binding adapters. Every {@code @BindingAdapter} in this app is static, so it declares
 * nothing.
 */
public interface DataBindingComponent {
}
