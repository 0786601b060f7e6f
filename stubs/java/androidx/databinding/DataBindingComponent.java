// Stand-in for the interface that the data-binding compiler generates into each app that uses data
// binding (no registry serves it; the runtime library only refers to it). The app declares no binding
// adapters with instance methods, so, as generated, it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
