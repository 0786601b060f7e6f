/*
 * Binding for a title row that finds its message text and content layout under root by id and
 * hands them to TextLayoutBinding. It binds no values. invalidateAll sets bit 1,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

public final class TitleRowBinding extends TextLayoutBinding {

   // Finds the views by id in the inflated layout text_layout (the layouts here carry no binding tags).
   public TitleRowBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // The lookups run before setRootTag; findViewById returns null when an id is absent under
      // root, and that null is passed on unchanged.
      this(bindingComponent, root,
            (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.message_text),
            (ConstraintLayout) root.findViewById(com.soldevex.jp.R.id.content_layout));
      setRootTag(root);
   }

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(com.soldevex.jp.R.id.title_row_view_1, 1);
        sViewsWithIds.put(com.soldevex.jp.R.id.title_row_view_2, 2);
    }

    public TitleRowBinding(DataBindingComponent bindingComponent, View root, MaterialTextView textView, ConstraintLayout layout) {
        super(bindingComponent, root, textView, layout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing can mark the row dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is written.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
