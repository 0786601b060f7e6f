/*
 * Concrete StringValueBinding that shows one string in an AppCompatTextView inside a LinearLayout
 * root. setText stores the value, sets dirty bit 1, announces property 16 and requests a rebind.
 * executeBindings snapshots and clears the flags, and when either bit is set it writes the stored
 * text through TextViewBindingAdapter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class StringTextBinding extends StringValueBinding {

    public long dirtyFlags;
    @NonNull
    public final AppCompatTextView textView;

    public StringTextBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots and no id map: slot 0 is the LinearLayout root and slot 1 is the text view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private StringTextBinding(DataBindingComponent bindingComponent, @NonNull View view, Object[] views) {
        super(0, view, bindingComponent);
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        AppCompatTextView textView = (AppCompatTextView) views[1];
        this.textView = textView;
        textView.setTag(null);
        setRootTag(view);
        // Starts at -1, then invalidateAll() sets 2, so the first i() writes the text even if setText was
        // never called.
        invalidateAll();
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            // ORs rather than overwrites, so a pending bit 2 from invalidateAll survives.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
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
            // Overwrites bit 1 without loss, because mask 3 below also matches bit 2.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setText arriving during this
            // pass leaves bit 1 set for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        // Mask 3 covers bit 1 from setText and bit 2 from invalidateAll(); either one rewrites the text view
        // with the current text, which may be null.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            // A non-String value throws ClassCastException, while null is accepted and written to
            // the view as is.
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
