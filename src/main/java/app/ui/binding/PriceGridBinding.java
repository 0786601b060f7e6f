/*
 * Concrete binding for the price details views with no data variables. The views arrive ready-made
 * through the constructor, a pass only clears mDirtyFlags, and setVariable accepts any id. The
 * static id map pairs the seventeen view ids with binding slots.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.soldevex.jp.R;

public final class PriceGridBinding extends PriceDetailsBinding {

    /**
     * Slot numbers run 1 to 17 in the same order as the numbered id names.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.price_grid_view_1, 1);
        sViewsWithIds.put(R.id.price_grid_view_2, 2);
        sViewsWithIds.put(R.id.price_grid_view_3, 3);
        sViewsWithIds.put(R.id.price_grid_view_4, 4);
        sViewsWithIds.put(R.id.price_grid_view_5, 5);
        sViewsWithIds.put(R.id.price_grid_view_6, 6);
        sViewsWithIds.put(R.id.price_grid_view_7, 7);
        sViewsWithIds.put(R.id.price_grid_view_8, 8);
        sViewsWithIds.put(R.id.price_grid_view_9, 9);
        sViewsWithIds.put(R.id.price_grid_view_10, 10);
        sViewsWithIds.put(R.id.price_grid_view_11, 11);
        sViewsWithIds.put(R.id.price_grid_view_12, 12);
        sViewsWithIds.put(R.id.price_grid_view_13, 13);
        sViewsWithIds.put(R.id.price_grid_view_14, 14);
        sViewsWithIds.put(R.id.price_grid_view_15, 15);
        sViewsWithIds.put(R.id.price_grid_view_16, 16);
        sViewsWithIds.put(R.id.price_grid_view_17, 17);
    }

    /**
     * Forwards all fourteen views unchanged. This constructor neither clears tags nor tags the
     * root nor requests a rebind.
     */
    public PriceGridBinding(DataBindingComponent bindingComponent, View root, MaterialButton actionButton, View divider,
                            MaterialTextView priceLabel, MaterialTextView priceValue, MaterialTextView priceNote,
                            MaterialButton secondaryButton, LinearLayout rowOne, LinearLayout rowTwo,
                            MaterialTextView labelOne, MaterialTextView labelTwo, MaterialTextView labelThree,
                            MaterialTextView labelFour, MaterialTextView labelFive, MaterialTextView labelSix) {
        super(bindingComponent, root, actionButton, divider, priceLabel, priceValue, priceNote, secondaryButton,
                rowOne, rowTwo, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix);
    }

    @Override
    public final void executeBindings() {
        // No bound expression exists, so the pass only clears the flags and hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1 over the initial zero, so hasPendingBindings() reports pending work only after this
                // call.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark work.
        return false;
    }

    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and drops the value, since there is no variable to store it
        // in.
        boolean variableSet = true;
        return variableSet;
    }
}
