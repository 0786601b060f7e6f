/*
 * Supplies the concrete binding for the chip filter layout, whose views carry no expressions, so
 * every rebind only clears the dirty flag. The two-argument constructor finds the five views by id
 * and tags the root with this binding. invalidateAll sets the flag and asks for a rebind,
 * executeBindings resets it, and hasPendingBindings reports whether it is set. setVariable stores
 * nothing yet reports success for any id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * As in ItemRowBinding, r() never reports a change, so dirtyFlags becomes nonzero only through
 * invalidateAll().
 */
public final class ChipGroupBinding extends ChipFilterBinding {

   // Finds the views by id in the inflated layout chip_filter (the layouts here carry no binding tags).
   public ChipGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // Hands the found views to the view constructor; if a view with one of these ids has a
      // different type, the cast throws ClassCastException.
      this(bindingComponent, root,
            (Chip) root.findViewById(com.soldevex.jp.R.id.chip_first),
            (Chip) root.findViewById(com.soldevex.jp.R.id.chip_second),
            (Chip) root.findViewById(com.soldevex.jp.R.id.chip_third),
            (Chip) root.findViewById(com.soldevex.jp.R.id.chip_fourth),
            (ChipGroup) root.findViewById(com.soldevex.jp.R.id.chip_group));
      // Tags the root with this binding so DataBindingUtil can find this instance from the root
      // view later.
      setRootTag(root);
   }

    /**
     * Filled once in the static block with four view ids mapped to indices 1 to 4.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Defaults to 0, so hasPendingBindings() returns false until invalidateAll() runs.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(com.soldevex.jp.R.id.chip_group_view_1, 1);
        viewIdMap.put(com.soldevex.jp.R.id.chip_group_view_2, 2);
        viewIdMap.put(com.soldevex.jp.R.id.chip_group_view_3, 3);
        viewIdMap.put(com.soldevex.jp.R.id.chip_group_view_4, 4);
    }

    public ChipGroupBinding(DataBindingComponent component, View root, Chip chipFirst, Chip chipSecond, Chip chipThird,
            Chip chipFourth, ChipGroup chipGroup) {
        super(component, root, chipFirst, chipSecond, chipThird, chipFourth, chipGroup);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag under the same lock invalidateAll takes, so an invalidate either
            // lands before and is consumed here or lands after and leaves the flag at 1.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs outside the lock; requestRebind schedules executeBindings for later rather than
        // running it here.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id even though nothing is stored, so a caller setting
        // any variable sees success.
        boolean variableSet = true;
        return variableSet;
    }
}
