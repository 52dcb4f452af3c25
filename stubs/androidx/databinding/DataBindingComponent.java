/* Stand-in for the generated androidx.databinding.DataBindingComponent (not served); the app's adapters are all static, so it has no getters. */
package androidx.databinding;

public interface DataBindingComponent {
}
