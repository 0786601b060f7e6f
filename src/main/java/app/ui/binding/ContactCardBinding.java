/*
 * Binding for a contact card that has no variables of its own. Its work is to track dirty state
 * and forward bind, invalidate and lifecycle calls to its single included layout. executeBindings
 * clears the flags and runs the include's pending bindings. hasPendingBindings reports either this
 * binding's flags or the include's pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ContactCardBinding extends CheckoutActionsBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // One include, layout_contact_cs, sits in slot 3 inside slot 1; the view-id table puts six
        // plain views in slots 2 and 4 to 8.
        includedLayouts.setIncludes(1, new String[]{"layout_contact_cs"}, new int[]{3}, new int[]{2131624181});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131428614, 2);
        viewIdMap.put(2131428212, 4);
        viewIdMap.put(2131428661, 5);
        viewIdMap.put(2131429335, 6);
        viewIdMap.put(2131429850, 7);
        viewIdMap.put(2131428322, 8);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No bit is tested here; clearing the flags is enough to mark this binding as up to
            // date before the include binds.
            this.dirtyFlags = 0L;
        }
        // executePendingBindings does work only if the include has something pending, so calling
        // it on every pass costs little.
        this.contentLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the initial bind and r() sets bit 1. i() reads neither, so both only
            // make hasPendingBindings() report pending work.
            this.dirtyFlags = 2L;
        }
        this.contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0 sets bit 1 and returns true; every other change is
        // reported back as not handled.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData observed in the included layout follows the same
        // lifecycle as this binding.
        this.contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Does not call invalidateAll(), so dirtyFlags keeps its default 0 until invalidateAll() runs.
     */
    public ContactCardBinding(DataBindingComponent component, View view, ImageBaseBinding contactBinding, MaterialCardView cardView, ContentLayoutBinding layoutBinding, MaterialTextView cardTitle, MaterialButton firstButton, MaterialButton secondButton) {
        // Passes each view and the include binding to the parent constructor in the order
        // received.
        super(component, view, contactBinding, cardView, layoutBinding, cardTitle, firstButton, secondButton);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
