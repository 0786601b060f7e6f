package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Concrete binding that binds nothing: no variables and no observed fields.
 */
public final class ProgressStatsBinding extends ProgressDetailsBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 1 is the only flag. It just makes hasPendingBindings() report pending work until i() runs once.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131429128, 1);
        sViewsWithIds.put(2131429579, 2);
        sViewsWithIds.put(2131429480, 3);
        sViewsWithIds.put(2131429189, 4);
        sViewsWithIds.put(2131428587, 5);
        sViewsWithIds.put(2131429224, 6);
        sViewsWithIds.put(2131429225, 7);
        sViewsWithIds.put(2131428586, 8);
        sViewsWithIds.put(2131428149, 9);
        sViewsWithIds.put(2131428151, 10);
        sViewsWithIds.put(2131428588, 11);
        sViewsWithIds.put(2131429308, 12);
        sViewsWithIds.put(2131429309, 13);
        sViewsWithIds.put(2131428324, 14);
        sViewsWithIds.put(2131428325, 15);
        sViewsWithIds.put(2131429291, 16);
        sViewsWithIds.put(2131427455, 17);
        sViewsWithIds.put(2131429417, 18);
        sViewsWithIds.put(2131429292, 19);
        sViewsWithIds.put(2131427428, 20);
        sViewsWithIds.put(2131427414, 21);
    }

    /**
     * Forwards the twelve views unchanged, in the positional order ProgressDetailsBinding expects.
     */
    public ProgressStatsBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, MaterialTextView materialTextView, LinearLayout linearLayout, LinearProgressIndicator linearProgressIndicator, MaterialTextView materialTextView2, MaterialTextView materialTextView3, LinearProgressIndicator linearProgressIndicator2, MaterialTextView materialTextView4, LinearProgressIndicator linearProgressIndicator3, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7) {
        super(dataBindingComponent, view, appCompatImageView, materialTextView, linearLayout, linearProgressIndicator, materialTextView2, materialTextView3, linearProgressIndicator2, materialTextView4, linearProgressIndicator3, materialTextView5, materialTextView6, materialTextView7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
