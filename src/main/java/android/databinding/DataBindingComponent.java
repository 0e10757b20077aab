package android.databinding;

/**
 * Every @BindingAdapter of this app is static, so the component holds no adapter instances.
 */
public interface DataBindingComponent {
}
