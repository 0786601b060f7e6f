/*
 * Concrete IconTextBaseBinding with one dirty bit. invalidateAll sets the bit and requests a
 * rebind, executeBindings clears it without touching any view, and onFieldChange always returns
 * false. The constructor only forwards the two views to the base.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import com.soldevex.jp.R;

public final class ImageTextPairBinding extends IconTextBaseBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.image_text_pair_view_1, 1);
        ids.put(R.id.image_text_pair_view_2, 2);
        ids.put(R.id.image_text_pair_view_3, 3);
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
            // The single bit 1 stays set until i() runs, so hasPendingBindings() reports true in between.
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, since the base declares a count of 0.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flags without reading them, because no bit leads to view work.
            this.dirtyFlags = 0;
        }
    }

    public ImageTextPairBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, appCompatImageView, appCompatTextView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
