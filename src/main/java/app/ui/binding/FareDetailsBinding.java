/*
 * Binding for a fare details block built on ThreeLabelBinding with a base price, its label and a
 * price view. Nothing is bound: executeBindings() only clears the flags, no field is observed, and
 * invalidateAll() serves only to mark a pending pass and request it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.soldevex.jp.R;

public final class FareDetailsBinding extends ThreeLabelBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 1 is the only flag invalidateAll() sets, and i() clears it without touching any view.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.fare_details_view_1, 1);
        sViewsWithIds.put(R.id.fare_details_view_2, 2);
        sViewsWithIds.put(R.id.fare_details_view_3, 3);
        sViewsWithIds.put(R.id.fare_details_view_4, 4);
        sViewsWithIds.put(R.id.fare_details_view_5, 5);
        sViewsWithIds.put(R.id.fare_details_view_6, 6);
    }

    @Override
    public final void executeBindings() {
        // The reset happens under the same lock hasPendingBindings() reads through, so that call
        // sees it at once.
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable is registered here, so this reports no change for any field.
        return false;
    }

    public FareDetailsBinding(androidx.databinding.DataBindingComponent component, View root, MaterialTextView tvBasePrice,
                              MaterialTextView tvBasePriceLabel, MaterialTextView tvPrice) {
        // The constructor sets no flag, so hasPendingBindings() returns false until
        // invalidateAll() is called.
        super(component, root, tvBasePrice, tvBasePriceLabel, tvPrice);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
