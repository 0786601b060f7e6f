/*
 * Binds a card layout whose two id-bearing views, a label and an image overlay, are only looked up
 * and never written. invalidateAll sets one dirty bit and schedules a rebind, and executeBindings
 * just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import com.soldevex.jp.R;

public final class CardBinding3 extends IconLabelBinding4 {
    /**
     * Maps the label and overlay view ids to binding slots 1 and 2 so the base binding can find
     * those views by id.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.label_view, 1);
        sViewsWithIds.put(R.id.image_overlay_view_3, 2);
    }

    public CardBinding3(DataBindingComponent bindingComponent, View root, AppCompatImageView timeIcon, AppCompatTextView timeTextView) {
        super(bindingComponent, root, timeIcon, timeTextView);
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to apply, so clearing the mask is the whole pass;
        // hasPendingBindings returns false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
