/*
 * Concrete binding for the progress layout that declares no variables and observes no data. Its
 * dirty flags only track whether a bind is pending, and executeBindings simply clears them. The
 * constructor takes the views as arguments and forwards them unchanged, in the same order, to
 * ProgressDetailsBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.soldevex.jp.R;

public final class ProgressStatsBinding extends ProgressDetailsBinding {
    /**
     * Only bit 1 is used. The constructor neither sets it nor calls invalidateAll, so a new
     * instance holds 0 and reports no pending bindings until invalidateAll runs.
     */
    public long mDirtyFlags;
    /**
     * Maps 21 layout ids to slots 1 to 21, one slot per id in the order listed.
     */
    public static final SparseIntArray sViewsWithIds;

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole bind.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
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
        // The superclass reserves zero observable slots, so nothing is registered and no field
        // change ever arrives here.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.progress_stats_view_1, 1);
        sViewsWithIds.put(R.id.progress_stats_view_2, 2);
        sViewsWithIds.put(R.id.progress_stats_view_3, 3);
        sViewsWithIds.put(R.id.progress_stats_view_4, 4);
        sViewsWithIds.put(R.id.progress_stats_view_5, 5);
        sViewsWithIds.put(R.id.progress_stats_view_6, 6);
        sViewsWithIds.put(R.id.progress_stats_view_7, 7);
        sViewsWithIds.put(R.id.progress_stats_view_8, 8);
        sViewsWithIds.put(R.id.progress_stats_view_9, 9);
        sViewsWithIds.put(R.id.progress_stats_view_10, 10);
        sViewsWithIds.put(R.id.progress_stats_view_11, 11);
        sViewsWithIds.put(R.id.progress_stats_view_12, 12);
        sViewsWithIds.put(R.id.progress_stats_view_13, 13);
        sViewsWithIds.put(R.id.progress_stats_view_14, 14);
        sViewsWithIds.put(R.id.progress_stats_view_15, 15);
        sViewsWithIds.put(R.id.progress_stats_view_16, 16);
        sViewsWithIds.put(R.id.progress_stats_view_17, 17);
        sViewsWithIds.put(R.id.progress_stats_view_18, 18);
        sViewsWithIds.put(R.id.progress_stats_view_19, 19);
        sViewsWithIds.put(R.id.progress_stats_view_20, 20);
        sViewsWithIds.put(R.id.progress_stats_view_21, 21);
    }

    public ProgressStatsBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, MaterialTextView materialTextView, LinearLayout linearLayout, LinearProgressIndicator linearProgressIndicator, MaterialTextView materialTextView2, MaterialTextView materialTextView3, LinearProgressIndicator linearProgressIndicator2, MaterialTextView materialTextView4, LinearProgressIndicator linearProgressIndicator3, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7) {
        // The eleventh argument becomes both fourthLabel and aiSummary in the superclass.
        super(dataBindingComponent, view, appCompatImageView, materialTextView, linearLayout, linearProgressIndicator, materialTextView2, materialTextView3, linearProgressIndicator2, materialTextView4, linearProgressIndicator3, materialTextView5, materialTextView6, materialTextView7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
