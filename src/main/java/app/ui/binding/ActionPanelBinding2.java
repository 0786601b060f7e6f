/*
 * Binds a panel made of a favorite image, two texts and a button, and has no variables of its own.
 * Its only work is to call ViewUtils.reset on the root layout when a full rebind was requested.
 * The constructor maps the inflated views into a five-slot array, hands slots 1 to 4 to
 * ButtonBaseBinding, keeps slot 0 as rootLayout and then calls invalidateAll(). executeBindings()
 * takes and clears the dirty bits under the object's lock, so any flag set while a rebind is
 * running waits for the next one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.R;
import app.util.ViewUtils;

public final class ActionPanelBinding2 extends ButtonBaseBinding {

    /**
     * Maps four view ids to binding slots 1 to 4. Slot 0 is the root, which is why mapBindings is
     * asked for 5 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favorite_image, 1);
        sViewsWithIds.put(R.id.labels, 2);
        sViewsWithIds.put(R.id.labels_price, 3);
        sViewsWithIds.put(R.id.labels_duration, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * All bits start set, so hasPendingBindings() reports work at once. The constructor's invalidateAll() then narrows the flag
     * to 1.
     */
    public long mDirtyFlags = -1L;

    public ActionPanelBinding2(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActionPanelBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot order follows the id map, not the parameter names. labels_duration (slot 4) fills
        // the MaterialButton parameter, titleText gets labels_price (slot 3) and subtitleText gets
        // labels (slot 2).
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (MaterialButton) bindings[4],
                (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag the layout gave the root, and setRootTag then links the root view
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The base passes 0 observable fields to its super, so no change can ever reach here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x1 is the only bit used, so the root layout is reset on every rebind that invalidateAll()
        // requested.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtils.reset(this.rootLayout);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
