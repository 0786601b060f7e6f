/*
 * Keeps one text view in step with a String variable. setText stores the value, sets bit 0x1 and
 * requests a rebind, and executeBindings() writes the stored text to the view when either bit is
 * set. The constructor maps a root LinearLayout and the text view from a two-slot array and then
 * calls invalidateAll(), so the first rebind writes the text even if setText was never called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows one string in a single text view through TextViewBindingAdapter.setText.
 */
public final class TextItemBindingImpl extends TextItemBinding {

    @NonNull
    public final AppCompatTextView textView;

    // bit 0x1: text changed, bit 0x2: full rebind
    public long mDirtyFlags = -1L;

    public TextItemBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Uses two slots, 0 for the root and 1 for the text view. No id map is passed, so both
        // views are found by their layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(0, root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = (AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with just the full-rebind bit.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void setText(final String Text) {

        // A null value is stored as is and handed to TextViewBindingAdapter.setText on the next executeBindings().
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 13 is the same id that setVariable accepts for the text.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The text is read after the flags are taken, so a setText that arrives in between sets
        // 0x1 again and triggers another pass.
        final java.lang.String text = this.text;

        // Mask 0x3 covers both bits. After setText only 0x1 is set, and after invalidateAll only
        // 0x2, so either way the view gets the current text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // A value that is not a String throws ClassCastException here.
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
