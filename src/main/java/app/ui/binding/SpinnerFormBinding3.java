/*
 * Adds dirty-flag bookkeeping over SpinnerFormBinding2 for a form row made of a LinearLayout root,
 * a label text and a spinner. One constructor takes the three views from the caller. The other
 * finds the label and the spinner by id in an inflated root and then links the root with
 * setRootTag. No data is bound, and executeBindings() only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.R;

public final class SpinnerFormBinding3 extends SpinnerFormBinding2 {

   // Finds the views by id in the inflated layout spinner_form (the layouts here carry no binding tags).
   public SpinnerFormBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // The root itself is cast to LinearLayout. findViewById returns null for an id the layout
      // lacks, and that null is passed on unchecked.
      this(bindingComponent, root,
            (LinearLayout) root,
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.label_text),
            (AppCompatSpinner) root.findViewById(com.soldevex.jp.R.id.spinner));
      // Runs after the delegated constructor has stored the views, and links the root view to this
      // binding.
      setRootTag(root);
   }


    /**
     * Four ids map to slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adapter_form_spinner_root, 1);
        sViewsWithIds.put(R.id.field_inner, 2);
        sViewsWithIds.put(R.id.spinner_label_text, 3);
        sViewsWithIds.put(R.id.input_field_divider, 4);
    }

    public long mDirtyFlags;

    public SpinnerFormBinding3(final DataBindingComponent bindingComponent, final View root, final LinearLayout layout,
            final AppCompatTextView labelText, final AppCompatSpinner spinner) {
        super(bindingComponent, root, layout, labelText, spinner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }
}
