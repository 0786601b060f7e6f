/*
 * Builds a ViewModelKey for an activity or a fragment. It pulls shared view-model components from
 * a Hilt entry point on that host and pairs them with the caller's delegate factory. The activity
 * path and the fragment path differ only in which entry-point interface they look up.
 */
package app.hilt.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.libraries.places.internal.jc_2;

import java.util.Objects;

import activity.ComponentHostActivity;
import dependencies.ViewModelDependencies;
import entry.EntryPoints;

public final class ViewModelFactories {
    public interface ActivityEntryPoint {
        ViewModelComponents getViewModelComponents();
    }

    public static ViewModelKey createForActivity(ComponentHostActivity activity, ViewModelProvider.Factory delegateFactory) {
        ViewModelComponents entryPoint =
                ((ActivityEntryPoint) EntryPoints.get(ActivityEntryPoint.class, activity)).getViewModelComponents();
        // The null check runs after the entry-point lookup, so a null delegate is reported only
        // once that lookup has succeeded.
        Objects.requireNonNull(delegateFactory);
        return new ViewModelKey(entryPoint.lifecycleDependencies, delegateFactory, entryPoint.handleFactory);
    }

    public interface FragmentEntryPoint {
        ViewModelComponents getViewModelComponents();
    }

    public static ViewModelKey createForFragment(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        ViewModelComponents entryPoint =
                ((FragmentEntryPoint) EntryPoints.get(FragmentEntryPoint.class, fragment)).getViewModelComponents();
        Objects.requireNonNull(delegateFactory);
        return new ViewModelKey(entryPoint.lifecycleDependencies, delegateFactory, entryPoint.handleFactory);
    }

    /**
     * Holder returned by both entry points; its two fields are passed into every ViewModelKey
     * built here.
     */
    public static final class ViewModelComponents {
        public final ViewModelDependencies lifecycleDependencies;
        public final jc_2 handleFactory;

        public ViewModelComponents(ViewModelDependencies lifecycleDependencies, jc_2 handleFactory) {
            this.lifecycleDependencies = lifecycleDependencies;
            this.handleFactory = handleFactory;
        }
    }
}
