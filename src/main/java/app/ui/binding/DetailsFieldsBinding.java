/*
 * Fills the two text views of a date-details layout from a DateSelectionFormatter and two field
 * states. Each setter stores its value, sets one bit in dirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and recomputes only the texts
 * those bits touch. Bit 1 is the model, 2 the time range, 4 the pricing and 8 the full
 * invalidation that construction triggers, so the first pass sets both texts.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.checkout.ui2.DateSelectionFormatter;
import checkout.state.DateFieldState;
import checkout.state.EndDateFieldState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DetailsFieldsBinding extends BaseDetailsBinding {
    /**
     * Maps layout view ids to their slots in the array that mapBindings fills; the constructor
     * reads slots 4, 10, 5 and 11.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.end_date, 3);
        sparseIntArray.put(R.id.end_date_divider, 4);
        sparseIntArray.put(R.id.end_date_text, 5);
        sparseIntArray.put(R.id.end_footer, 6);
        sparseIntArray.put(R.id.end_header, 7);
        sparseIntArray.put(R.id.end_space, 8);
        sparseIntArray.put(R.id.start_date, 9);
        sparseIntArray.put(R.id.start_date_divider, 10);
        sparseIntArray.put(R.id.start_date_text, 11);
    }

    public DetailsFieldsBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Twelve slots and no included layouts; the private constructor picks the dividers and
        // texts out of the result.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DetailsFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The end-date divider and text become firstDivider and titleText; the start-date divider
        // and text become secondDivider and valueText.
        this(bindingComponent, root, (View) bindings[4], (View) bindings[10], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[11]);
        // Stores this binding as the root's tag so the library can find it again from the view.
        setRootTag(root);
        // Sets bit 8 so the first executeBindings fills both texts even if no setter has run.
        invalidateAll();
    }

    public DetailsFieldsBinding(DataBindingComponent bindingComponent, View root, View EndDateDivider, View StartDateDivider, AppCompatTextView EndDateText, AppCompatTextView StartDateText) {
        super(bindingComponent, root, EndDateDivider, StartDateDivider, EndDateText, StartDateText);
    }

    @Override // app.ui.binding.BaseDetailsBinding
    public final void setPricing(EndDateFieldState Pricing) {
        this.pricing = Pricing;
        // executeBindings reads and clears the flags under the same lock, so a bit set here is
        // either seen by the current pass or kept for the next one.
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override // app.ui.binding.BaseDetailsBinding
    public final void setTimeRange(DateFieldState TimeRange) {
        this.timeRange = TimeRange;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override // app.ui.binding.BaseDetailsBinding
    public final void setModel(DateSelectionFormatter Model) {
        this.model = Model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        CharSequence periodWithUnits;
        CharSequence formatSelectedDateTie;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DateSelectionFormatter model = this.model;
        DateFieldState timeRange = this.timeRange;
        EndDateFieldState pricing = this.pricing;
        // Mask 11 is bits 8, 2 and 1, because the value text depends on the model and the time
        // range. A null model yields null text, so the view is emptied rather than left stale.
        if ((dirtyFlags & 11) == 0 || model == null) {
            formatSelectedDateTie = null;
        } else {
            formatSelectedDateTie = model.formatSelectedDateTime(timeRange, false);
        }
        // Mask 13 is bits 8, 4 and 1. Example: after only setPricing, dirtyFlags is 4, so 4 & 13
        // updates the title text while 4 & 11 is 0 and the value text is left alone.
        if ((dirtyFlags & 13) == 0 || model == null) {
            periodWithUnits = null;
        } else {
            periodWithUnits = model.formatSelectedEnd(pricing);
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, periodWithUnits);
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.valueText, formatSelectedDateTie);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 alone already matches both masks.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps variable ids 7, 24 and 29 to their setters; any other id returns false so the
        // caller knows this layout has no such variable.
        boolean variableSet = true;
        if (7 == variableId) {
            setPricing((EndDateFieldState) variable);
        } else if (24 == variableId) {
            setTimeRange((DateFieldState) variable);
        } else if (29 == variableId) {
            setModel((DateSelectionFormatter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
