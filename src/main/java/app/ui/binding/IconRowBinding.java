/*
 * Binds an icon, a title and a click listener onto a row layout. setIcon, setTitle and
 * setClickListener, or setVariable with ids 8, 28 and 18, store the value, set that value's dirty
 * bit and request a rebind. executeBindings takes the bits under the lock and updates only the
 * views whose own bit, or the full-rebind bit, is set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Bit 1 is the icon, bit 2 the title, bit 4 the listener, and bit 8 a full rebind from invalidateAll().
 */
public final class IconRowBinding extends BaseDrawableBinding {

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView labelView;
    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces this with 8.
     */
    public long dirtyFlags = -1L;

    public IconRowBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Uses three slots with no include data and no id map, and the root, icon and label come
        // back in slots 0, 1 and 2.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private IconRowBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Passes 0 observed fields, so nothing is watched and the setters and invalidateAll are
        // the only sources of dirty bits.
        super(0, view, bindingComponent);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (AppCompatTextView) bindings[2];
        this.labelView.setTag(null);
        this.setRootTag(view);
        // Called last, after the views are stored, so the first rebind sets all three views with
        // null values even if no setter has run.
        this.invalidateAll();
    }

    @Override
    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(28);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable icon = this.icon;
        CharSequence title = this.title;
        View.OnClickListener clickListener = this.clickListener;
        // Each mask pairs one value's bit with the full-rebind bit 8: 9 for the icon, 0xA for the
        // title and 0xC for the listener. Example: setTitle alone leaves flags 2, so only l3 is
        // nonzero and only the label changes.
        long l2 = 9L & flags;
        long l3 = flags & 0xAL;
        long l4 = flags & 0xCL;
        if (l4 != 0L) {
            // A null listener is passed on as it is, which removes any listener set before.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if (l2 != 0L) {
            this.iconView.setImageDrawable(icon);
        }
        if (l3 != 0L) {
            TextViewBindingAdapter.setText(this.labelView, title);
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
            this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int viewId, Object object, int localFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so the caller knows this binding has no such variable.
        if (8 == variableId) {
            setIcon((Drawable) variable);
        } else if (18 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (28 == variableId) {
            setTitle((CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
