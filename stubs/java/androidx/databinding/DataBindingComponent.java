// Stand-in for the androidx data-binding runtime (written for this app from its calls).
package androidx.databinding;

/**
 * Carrier for binding adapters. The app's bindings only pass it along as a parameter and call no
 * adapter getter on it, so it declares nothing.
 */
public interface DataBindingComponent {
}
