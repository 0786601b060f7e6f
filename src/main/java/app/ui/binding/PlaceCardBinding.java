/*
 * Binds a card layout that has no variables and watches no data, so the dirty flags only record
 * whether a first bind is still pending, and executeBindings just clears them. mapBindings fills
 * four slots: the ConstraintLayout root at 0 and the views mapped from icon, title_text and
 * subtitle_text at 1 to 3. Only slot 3 is handed to the superclass.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public final class PlaceCardBinding extends SingleTextBinding2 {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to set on the views; clearing the flags is what makes
            // hasPendingBindings return false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Returns false because no observable is ever registered, so no field change can request a
        // rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
    }

    public PlaceCardBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private PlaceCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (MaterialTextView) bindings[3]);
        // All bits are set until invalidateAll() below replaces them with bit 1 alone, so hasPendingBindings() reports pending
        // work until i() runs.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
