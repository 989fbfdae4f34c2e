// Stand-in for the app's generated androidx.databinding.DataBindingComponent (data-binding compiler output, not run
// here): the holder of instance binding adapters; this app's bindings use only static adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
