/*
 * Binds a layout made of several root views into GroupedDetailsBinding's fields. bindViews
 * collects every root into one 16-slot array using viewIdMap. The constructor hands the slots to
 * the superclass, tags each root with this binding and calls invalidateAll. No variables are
 * bound, so executeBindings only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

public final class ItemExpandableBinding extends GroupedDetailsBinding {

    /**
     * Places two view ids in slots 14 and 15, which the superclass receives as an image view and a
     * text view.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131428477, 14);
        viewIdMap.put(2131429745, 15);
    }

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then replaces this with 1.
     */
    public long dirtyFlags = -1L;

    public ItemExpandableBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // views must hold at least one root. The array is filled from all of the roots, but only
        // views[0] becomes the superclass's root.
        this(bindingComponent, views, bindViews(bindingComponent, views));
    }

    private ItemExpandableBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views, Object[] objects) {
        // Each slot is cast to the type the superclass expects, so a view of another type there
        // throws ClassCastException. Only slots 14 and 15 come from viewIdMap.
        super(bindingComponent, views[0], (Group) objects[13], (AppCompatImageView) objects[14],
                (Group) objects[11], (Barrier) objects[10], (Barrier) objects[9], (View) objects[0],
                (View) objects[12], (View) objects[2], (View) objects[4],
                (MaterialTextView) objects[5], (MaterialTextView) objects[1],
                (MaterialTextView) objects[6], (MaterialTextView) objects[8],
                (LinearLayout) objects[3], (MaterialTextView) objects[15],
                (MaterialTextView) objects[7]);
        // Every field used here must have been found, because a missing view leaves its slot null
        // and setTag then throws.
        this.firstGroup.setTag(null);
        this.secondGroup.setTag(null);
        this.firstBarrier.setTag(null);
        this.secondBarrier.setTag(null);
        this.rootContainer.setTag(null);
        this.firstDivider.setTag(null);
        this.secondDivider.setTag(null);
        this.thirdDivider.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.itemsLayout.setTag(null);
        this.fifthText.setTag(null);
        // Every root, not just views[0], gets this binding under the same tag key.
        for (View view : views) view.setTag(2131428042, this);
        invalidateAll();
    }

    // Maps the views of every root into one array, indexed by binding position.
    private static Object[] bindViews(androidx.databinding.DataBindingComponent bindingComponent, View[] views) {
        SparseIntArray sparseIntArray = viewIdMap;
        // The sixteen slots, indices 0 to 15, cover the highest index the constructor reads.
        Object[] objects = new Object[16];
        for (int i = 0; i < views.length; i++) {
            androidx.databinding.ViewDataBinding.p(bindingComponent, views[i], objects, null, sparseIntArray, true);
        }
        return objects;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int viewId, Object object, int localFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
