/*
 * Binds an opt-in row: a constraint layout root, a check box and two text views, laid out against
 * a guideline. Four variables (checked state, title, subtitle and a click listener) arrive through
 * setVariable or their setters, and each sets its own dirty bit. executeBindings updates only the
 * views whose bits, or the full-rebind bit, are set. The title setter's value ends up in the
 * description view and the subtitle setter's in the parent text view, by way of the mSubtitle and
 * mTitle fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.soldevex.jp.R;

public final class OptInBinding extends CheckRowBinding {
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the guideline has an id without binding expressions; it takes slot 4 of the five
        // slots mapBindings fills.
        sparseIntArray.put(R.id.opt_in_guideline_4, 4);
    }

    public OptInBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private OptInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 go to the base class as the check box and two text views; slot 0 is the
        // root ConstraintLayout.
        super(bindingComponent, root, (MaterialCheckBox) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        Guideline guideline = (Guideline) bindings[4];
        this.mDirtyFlags = -1;
        this.button.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.description.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setChecked(Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.mSubtitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        // The cast means only a String may be passed; any other CharSequence throws
        // ClassCastException here.
        this.mTitle = (String) subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean checked = this.mChecked;
        String title = this.mTitle;
        String subtitle = this.mSubtitle;
        View.OnClickListener clickListener = this.mClickListener;
        // 17 is 1 | 16, so the check state is applied when setChecked ran or after invalidateAll.
        // safeUnbox turns a null Boolean into false.
        long checkedFlags = 17 & dirtyFlags;
        boolean isChecked;
        if (checkedFlags != 0) {
            isChecked = ViewDataBinding.safeUnbox(checked);
        } else {
            isChecked = false;
        }
        // Each mask pairs one setter bit with 16: 18 covers setSubtitle's mTitle, 20 covers
        // setTitle's mSubtitle and 24 covers the listener. For example, after setTitle("A") alone
        // the mask is 4, so only subtitleFlags is non-zero and only the description text changes.
        long titleFlags = dirtyFlags & 18;
        long subtitleFlags = 20 & dirtyFlags;
        long clickFlags = dirtyFlags & 24;
        if (checkedFlags != 0) {
            MaterialCheckBox checkBox = this.button;
            // Writing only on a difference leaves the box untouched when it already shows the
            // bound state.
            if (checkBox.isChecked() != isChecked) {
                checkBox.setChecked(isChecked);
            }
        }
        if (clickFlags != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if (subtitleFlags != 0) {
            TextViewBindingAdapter.setText(this.description, subtitle);
        }
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.parent, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit; it matches every mask in executeBindings, so all four
            // views are refreshed.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 4, 6, 18 and 30 match the ids each setter passes to notifyPropertyChanged; other ids
        // return false.
        if (4 == variableId) {
            setChecked((Boolean) variable);
        } else if (6 == variableId) {
            setTitle((String) variable);
        } else if (18 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (30 == variableId) {
            setSubtitle((CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
