// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served here).
// The data binding compiler generates this interface with a getter for each class holding
// instance binding adapters; the app declares none, so it has no methods.
package androidx.databinding;

public interface DataBindingComponent {
}
