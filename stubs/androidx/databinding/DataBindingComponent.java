// Stand-in for the androidx.databinding DataBindingComponent interface (generated per app; this app has no adapters in it).
package androidx.databinding;

public interface DataBindingComponent {
}
