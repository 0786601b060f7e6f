/*
 * Concrete binding for layout constraint that uses the root view itself as the held
 * ConstraintLayout. It keeps dirty bits like the other bindings here: invalidateAll sets 2 and a
 * change to field 0 of a registered SplashFallbackViewModel ORs in 1. executeBindings only clears
 * the bits, so no view is ever updated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import splash2.SplashFallbackViewModel;
import com.soldevex.jp.R;

public final class ConstraintLayoutBinding extends ConstraintBinding {

   // Finds the views by id in the inflated layout constraint (the layouts here carry no binding tags).
   public ConstraintLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // root is passed twice, once as the binding root and once cast to ConstraintLayout, so it
      // must be a ConstraintLayout or the cast throws.
      this(bindingComponent, root,
            (ConstraintLayout) root);
      // Needed here because the three-argument constructor below does not tag the root.
      setRootTag(root);
   }

    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.constraint_layout_view_1, 1);
        ids.put(R.id.constraint_layout_view_2, 2);
        ids.put(R.id.label_2, 3);
        ids.put(R.id.constraint_layout_view_4, 4);
        ids.put(R.id.constraint_layout_view_5, 5);
        viewIds = ids;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites a pending bit 1, and the value only affects hasPendingBindings.
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            // The cast runs before fieldId is checked, so another type in field 0 throws
            // ClassCastException.
            SplashFallbackViewModel splashFallbackViewModel = (SplashFallbackViewModel) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public ConstraintLayoutBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, constraintLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
