/*
 * A concrete binding for a row that shows two texts: text1 goes to the value view and text2 to the
 * label view. Each setter turns its CharSequence into a String, sets its dirty bit, notifies the
 * property change and requests a rebind. executeBindings reads and clears the bits under the lock
 * and writes only the texts whose bits were set. setVariable routes ids 14 and 28 to the two
 * setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextPairImplBinding extends LayoutRowInfoBinding {
    @NonNull
    public final AppCompatTextView value;

    /**
     * Each method in this class touches this field only while holding this object's lock, because
     * the setters and the rebind pass change it separately.
     */
    public long dirtyFlags;

    public TextPairImplBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
        // mapBindings walks the view tree and returns three views indexed by binding tag: 0 is the
        // LinearLayout root, 1 is the value text and 2 is the label text.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, null));
    }

    private TextPairImplBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The parent constructor has to run first, so label is passed straight from the array
        // while value is assigned below.
        super(_bindingComponent, _root, (AppCompatTextView) bindings[2]);
        // This value is overwritten by invalidateAll() at the end of the constructor. invalidateAll() sets the flags to 4,
        // which marks both texts for the first pass.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        value = (AppCompatTextView) bindings[1];
        // Resets the tags that mapBindings read on the root, value and label, so no view keeps its
        // leftover tag.
        value.setTag(null);
        label.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void setText1(@Nullable CharSequence text1) {
        // Stored as a String, so a styled CharSequence loses its spans at this point. Null stays
        // null.
        this.text1 = text1 == null ? null : text1.toString();
        synchronized (this) {
            // The OR keeps any bit the other setter already set, so one rebind after both calls
            // updates both views.
            this.dirtyFlags |= 1L;
        }
        // Uses the same id that setVariable routes to setText1, so listeners for that property
        // hear about the change.
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setText2(@Nullable CharSequence text2) {
        this.text2 = text2 == null ? null : text2.toString();
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs during the view
            // updates therefore sets a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The texts are read after the lock is released. A value set in the meantime is written
        // now and written again on the next pass.
        String text1 = this.text1;
        String text2 = this.text2;
        // Bit 1 means text1, bit 2 means text2, and bit 4 refreshes both. Example: after only
        // setText2, flags are 2; 2 & 6 = 2 updates label, while 2 & 5 = 0 leaves value alone.
        // After invalidateAll(), 4 hits both masks.
        long text2Dirty = dirtyFlags & 6;
        long text1Dirty = dirtyFlags & 5;
        if (text1Dirty != 0L) {
            TextViewBindingAdapter.setText(value, text1);
        }
        if (text2Dirty != 0L) {
            TextViewBindingAdapter.setText(label, text2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int localFlag) {
        // No observable fields exist, so every id returns false and schedules nothing.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setText1((CharSequence) variable);
        } else if (28 == variableId) {
            setText2((CharSequence) variable);
        } else {
            // Any other id returns false and stores nothing.
            variableSet = false;
        }
        return variableSet;
    }
}
