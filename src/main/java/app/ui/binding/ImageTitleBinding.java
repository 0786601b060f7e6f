/*
 * Concrete binding over IconLabelBindingBase that only tracks whether a rebind is pending.
 * invalidateAll sets bit 1 and requests a rebind, executeBindings clears the flags without
 * updating any view, and onFieldChange reports no handled change. The constructor passes the image
 * and text views straight to the base.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import com.soldevex.jp.R;

public final class ImageTitleBinding extends IconLabelBindingBase {
    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.image_title_view_1, 1);
        ids.put(R.id.image_title_view_2, 2);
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
            // Bit 1 is the only flag; it stays set until i() clears it, so hasPendingBindings() answers true in
            // between.
            this.dirtyFlags = 1;
        }
        // The requested rebind runs executeBindings, which clears the bit again.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No model is observed, so no change ever sets a dirty bit.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared without reading, because no bit maps to a view update.
            this.dirtyFlags = 0;
        }
    }

    public ImageTitleBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, appCompatImageView, appCompatTextView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
