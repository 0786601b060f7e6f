/*
 * Binds two clickable ConstraintLayouts and two text views that show a selected start and end. The
 * DateSelectionFormatter turns the DateSelectionController's end LiveData into titleText and its
 * start LiveData into subtitleText. The end LiveData is observed at slot 0 and the start at slot
 * 1. Their changes, the two setters and invalidateAll each set their own dirty bit, and
 * executeBindings recomputes only the text whose inputs changed. A click on mboundView1 opens the
 * start picker, and one on mboundView3 opens the end picker.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.joda.time.DateTime;

import app.booking.datepicker.DateSelectionController;
import app.checkout.ui2.DateSelectionFormatter;
import app.callback.ClickHandler;
import checkout.state.DateFieldState;
import checkout.state.EndDateFieldState;
import com.soldevex.jp.R;

public final class PriceSummaryBinding extends TwoTextBinding implements ClickHandler.Listener {
    /**
     * The bits are 1 for an end LiveData change, 2 for a start LiveData change, 4 for the
     * formatter set, 8 for the view model set and 16 for listeners to attach. Mask 29 (16|8|4|1)
     * covers the end text and mask 30 (16|8|4|2) covers the start text.
     */
    public long mDirtyFlags;
    public final ClickHandler mCallback10;
    public final ClickHandler mCallback11;
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final ConstraintLayout mboundView3;
    public static final SparseIntArray sViewsWithIds;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DateSelectionFormatter dateSelectionFormatter = this.formatter;
        DateSelectionController dateSelectionController = this.viewModel;
        CharSequence charSequence = null;
        CharSequence charSequence2;
        if ((31 & dirtyFlags) != 0) {
            CharSequence charSequence3;
            if ((dirtyFlags & 29) != 0) {
                androidx.lifecycle.LiveData endState = dateSelectionController != null ? dateSelectionController.getEndState() : null;
                // Replaces the observer at slot 0 with one on the current LiveData, or removes it
                // when the view model is null. The library delivers LiveData changes only while a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, endState);
                EndDateFieldState endValue = endState != null ? (EndDateFieldState) endState.getValue() : null;
                // With no formatter the text is null; with no view model the formatter still runs,
                // on a null state.
                if (dateSelectionFormatter != null) {
                    charSequence3 = dateSelectionFormatter.formatSelectedEnd(endValue);
                } else {
                    charSequence3 = null;
                }
            } else {
                charSequence3 = null;
            }
            if ((dirtyFlags & 30) != 0) {
                androidx.lifecycle.LiveData startState = dateSelectionController != null ? dateSelectionController.getStartState() : null;
                updateLiveDataRegistration(1, startState);
                DateFieldState startValue = startState != null ? (DateFieldState) startState.getValue() : null;
                if (dateSelectionFormatter != null) {
                    charSequence = dateSelectionFormatter.formatSelectedDateTime(startValue, false);
                }
            }
            // charSequence held the start text. These lines move it to charSequence2 and put the
            // end text in charSequence, matching the setText calls below.
            charSequence2 = charSequence;
            charSequence = charSequence3;
        } else {
            charSequence2 = null;
        }
        if ((dirtyFlags & 16) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback10);
            this.mboundView3.setOnClickListener(this.mCallback11);
        }
        // For example, a formatter change sets bit 4, which both masks contain, so both texts are
        // redone. A start LiveData change sets only bit 2, so only subtitleText is rewritten.
        if ((dirtyFlags & 29) != 0) {
            TextViewBindingAdapter.setText(this.titleText, charSequence);
        }
        if ((dirtyFlags & 30) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, charSequence2);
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
        synchronized (this) {
            // 16 alone matches both masks and the listener check, so a full invalidate recomputes
            // both texts and reattaches the click listeners.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Each LiveData reports with fieldId 0. Slot 0 (end state) sets bit 1 and slot 1 (start
        // state) sets bit 2, and returning true lets the library schedule a rebind.
        if (localFieldId != 0) {
            if (localFieldId == 1 && fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
        } else if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFormatter(DateSelectionFormatter dateSelectionFormatter) {
        this.formatter = dateSelectionFormatter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public void setViewModel(DateSelectionController dateSelectionController) {
        // The controller itself is not observed, only its two LiveData, which executeBindings
        // registers again once bit 8 makes it re-read them.
        this.viewModel = dateSelectionController;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public void onClick(int sourceId) {
        // Id 1 comes from mCallback10 on mboundView1 and opens the start picker, and id 2 comes
        // from mCallback11 on mboundView3 and opens the end picker. A null controller or any other
        // id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                DateSelectionController dateSelectionController = this.viewModel;
                if (dateSelectionController != null) {
                    DateTime.now();
                    dateSelectionController.showEndPicker(new DateTime());
                    return;
                }
                return;
            }
            return;
        }
        DateSelectionController dateSelectionController2 = this.viewModel;
        if (dateSelectionController2 != null) {
            DateTime.now();
            dateSelectionController2.showStartPicker(new DateTime());
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps layout ids to slots 5 to 9. Slots 0 to 4 hold the root, the two ConstraintLayouts
        // and the two text views, which the constructor reads by index.
        sparseIntArray.put(R.id.price_summary_view_5, 5);
        sViewsWithIds.put(R.id.price_summary_view_6, 6);
        sViewsWithIds.put(R.id.top_divider, 7);
        sViewsWithIds.put(R.id.price_summary_view_8, 8);
        sViewsWithIds.put(R.id.price_summary_view_9, 9);
    }

    public PriceSummaryBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewsWithIds));
    }

    private PriceSummaryBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        this.mCallback10 = new ClickHandler(this, 1);
        this.mCallback11 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 29 sets the formatter and 34 the view model; other ids return false.
        if (29 == variableId) {
            setFormatter((DateSelectionFormatter) variable);
        } else if (34 == variableId) {
            setViewModel((DateSelectionController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
