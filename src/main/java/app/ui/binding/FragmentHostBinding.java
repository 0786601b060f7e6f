/*
 * Binding for a host layout whose root is a CoordinatorLayout. It observes a
 * SplashFallbackViewModel at local field 0 and a MutableLiveData at local field 1 and turns each
 * change into a flag bit, while invalidateAll() sets bit 4. executeBindings() snapshots and clears
 * the flags under the lock, drops the LiveData registration, hides the coordinator when any of
 * bits 1, 2 or 4 is set, and runs ViewUtils.bindCoordinator only for bit 4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import splash2.SplashFallbackViewModel;
import viewutils.ViewUtils;

public final class FragmentHostBinding extends ViewBindingBase {
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CoordinatorLayout coordinator;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 7 covers bit 1 (model), bit 2 (ui) and bit 4 (set by invalidateAll()). Any of them sends the
        // coordinator to visibility 8.
        long changedFlags = dirtyFlags & 7L;
        int visibility;
        if (changedFlags != 0L) {
            // Registering null at local field 1 makes ViewDataBinding stop observing whatever
            // LiveData was registered there.
            updateLiveDataRegistration(1, null);
            if (changedFlags != 0L) {
                dirtyFlags |= 8L;
            }
            visibility = 8;
        } else {
            visibility = 0;
        }
        // Trace for invalidateAll(): flags are 4, the masked value is 4, bit 8 is added to give
        // 12, 12 & 7 is 4, so the coordinator gets View.GONE and then bindCoordinator runs.
        if ((7L & dirtyFlags) != 0L) {
            this.coordinator.setVisibility(visibility);
        }
        // Bit 4 comes only from invalidateAll(), so bindCoordinator runs after invalidateAll() and never for model or ui
        // changes alone.
        if ((dirtyFlags & 4L) != 0L) {
            ViewUtils.bindCoordinator(this.coordinator);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            // Local field ids follow registration order: 0 is the model and 1 the ui LiveData, and
            // each handler reacts only to fieldId 0.
            case 0:
                return onChangeModel((SplashFallbackViewModel) obj, fieldId);
            case 1:
                return onChangeUi((androidx.lifecycle.MutableLiveData) obj, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(SplashFallbackViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUi(androidx.lifecycle.MutableLiveData ui, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps one view id to slot 1; slot 0 is the coordinator, taken from its binding tag.
        sViewsWithIds.put(2131428277, 1);
    }

    public FragmentHostBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // Two slots; the returned array goes to the private constructor, which reads the
        // coordinator from slot 0.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private FragmentHostBinding(androidx.databinding.DataBindingComponent component, @NonNull View root, Object[] objectArrayIncludes) {
        super(2, root, component);
        // All bits are set until invalidateAll() narrows the flags to 4.
        this.dirtyFlags = -1L;

        this.coordinator = (CoordinatorLayout) objectArrayIncludes[0];
        this.coordinator.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
