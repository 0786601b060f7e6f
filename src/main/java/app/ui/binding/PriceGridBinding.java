package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Concrete PriceDetailsBinding with no bound variables. Every pass only clears the flags.
 */
public final class PriceGridBinding extends PriceDetailsBinding {

    /**
     * Seventeen view ids are mapped to slots 1 to 17. Slot 0 is not used in this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131429534, 1);
        sViewsWithIds.put(2131429477, 2);
        sViewsWithIds.put(2131429384, 3);
        sViewsWithIds.put(2131429386, 4);
        sViewsWithIds.put(2131429382, 5);
        sViewsWithIds.put(2131428375, 6);
        sViewsWithIds.put(2131428612, 7);
        sViewsWithIds.put(2131428170, 8);
        sViewsWithIds.put(2131428177, 9);
        sViewsWithIds.put(2131428168, 10);
        sViewsWithIds.put(2131428615, 11);
        sViewsWithIds.put(2131428785, 12);
        sViewsWithIds.put(2131428784, 13);
        sViewsWithIds.put(2131427581, 14);
        sViewsWithIds.put(2131427603, 15);
        sViewsWithIds.put(2131428232, 16);
        sViewsWithIds.put(2131428323, 17);
    }

    public PriceGridBinding(DataBindingComponent bindingComponent, View root, MaterialButton actionButton, View divider,
                            MaterialTextView priceLabel, MaterialTextView priceValue, MaterialTextView priceNote,
                            MaterialButton secondaryButton, LinearLayout rowOne, LinearLayout rowTwo,
                            MaterialTextView labelOne, MaterialTextView labelTwo, MaterialTextView labelThree,
                            MaterialTextView labelFour, MaterialTextView labelFive, MaterialTextView labelSix) {
        // Arguments are forwarded in PriceDetailsBinding's order. A change to that constructor
        // needs the same change here.
        super(bindingComponent, root, actionButton, divider, priceLabel, priceValue, priceNote, secondaryButton,
                rowOne, rowTwo, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix);
    }

    @Override
    public final void executeBindings() {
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
        return false;
    }

    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
