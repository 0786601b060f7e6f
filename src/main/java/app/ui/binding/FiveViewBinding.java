/*
 * Concrete CardBinding whose views come from mapBindings as a six-slot array. A single dirty bit
 * only records that a rebind is pending: invalidateAll sets it and executeBindings clears it. No
 * field is observed, so nothing is written to the views after construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.soldevex.jp.R;

public final class FiveViewBinding extends CardBinding {
    public long dirtyFlags;
    /**
     * Puts the five listed ids in slots 1 to 5 for mapBindings. Slot 0 is the root, whose tag the
     * private constructor clears.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.booking_status_with_receipt_view_2, 1);
        ids.put(R.id.checkout_summary_view_13, 2);
        ids.put(R.id.phone_input_view_5, 3);
        ids.put(R.id.booking_status_with_receipt_view_3, 4);
        ids.put(R.id.five_view_view_5, 5);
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
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields exist, which matches the count of 0 that CardBinding passes to its
        // parent.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public FiveViewBinding(View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, ConstraintLayout constraintLayout, DataBindingComponent bindingComponent) {
        super(view, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3, constraintLayout, bindingComponent);
    }

    public FiveViewBinding(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds), bindingComponent);
    }

    private FiveViewBinding(View root, Object[] bindings, DataBindingComponent bindingComponent) {
        // Slot 2 is the image view, slots 3 to 5 are the three text views and slot 1 is the
        // container, following CardBinding's argument order.
        this(root, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (ConstraintLayout) bindings[1], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves bit 1 set, so hasPendingBindings returns true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
