package androidx.databinding;

/**
 * What the data-binding build step generates for the app: the component interface, empty since
 * every binding adapter here is static.
 */
public interface DataBindingComponent {
}
