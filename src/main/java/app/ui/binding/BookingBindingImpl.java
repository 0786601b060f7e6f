/*
 * Data binding for a date and time selection header. setFormatter and setViewModel store their
 * input, set a dirty bit and request a rebind. executeBindings then reads the controller's end and
 * start LiveData, formats their current values with the formatter, and writes the results into
 * dateLabel and hoursText. mDirtyFlags is the shared state: setters and LiveData change callbacks
 * OR bits into it under the object lock, and executeBindings takes a copy of it and clears it
 * before choosing which views to update. The four click handlers are attached only on the initial
 * binding, and a tap on any of them opens the start picker at the current time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.booking.datepicker.DateSelectionController;
import app.checkout.ui2.DateSelectionFormatter;
import checkout.state.DateFieldState;
import checkout.state.EndDateFieldState;

import org.joda.time.DateTime;
import com.soldevex.jp.R;

public final class BookingBindingImpl extends SessionHeaderBaseBinding  implements ClickHandler.Listener {

    /**
     * Maps layout view ids to slots 6 to 12 of the array that mapBindings fills, so views without
     * binding expressions can still be handed to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bit 0: end state, bit 1: start state, bit 2: formatter, bit 3: view model, bit 4: initial binding.
    public long mDirtyFlags = -1L;
    /**
     * The number given to each ClickHandler, not the field name, is what onClick receives:
     * mCallback5 is built with 1 and goes on arrowIcon.
     */
    public final ClickHandler mCallback4;
    public final ClickHandler mCallback2;
    public final ClickHandler mCallback3;
    public final ClickHandler mCallback5;

    static {
        sViewsWithIds = new SparseIntArray();
        BookingBindingImpl.sViewsWithIds.put(R.id.booking_view_6, 6);
        BookingBindingImpl.sViewsWithIds.put(R.id.booking_view_7, 7);
        BookingBindingImpl.sViewsWithIds.put(R.id.booking_view_8, 8);
        BookingBindingImpl.sViewsWithIds.put(R.id.booking_view_9, 9);
        BookingBindingImpl.sViewsWithIds.put(R.id.booking_view_10, 10);
        BookingBindingImpl.sViewsWithIds.put(R.id.booking_view_11, 11);
        BookingBindingImpl.sViewsWithIds.put(R.id.booking_view_12, 12);
    }

    public BookingBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        // 13 is the length of the bindings array, slots 0 to 12, which the private constructor
        // indexes.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 13, null, BookingBindingImpl.sViewsWithIds));
    }

    private BookingBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The casts must match the view types in the layout, or construction fails with
        // ClassCastException; the argument order must match the base constructor's parameters.
        super(bindingComponent, view, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[10], (View) bindings[12], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (View) bindings[8]);
        // Clears the tags that identified these views to mapBindings once they have been mapped.
        this.startIcon.setTag(null);
        this.arrowIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dateLabel.setTag(null);
        this.hoursText.setTag(null);
        this.minutesText.setTag(null);
        this.setRootTag(view);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback5 = new ClickHandler(this, 1);
        // Overwrites the initial -1 with bit 4 alone; because masks 0x1D and 0x1E both include bit
        // 4, the first pass attaches the listeners and computes both texts.
        this.invalidateAll();
    }

    @Override
    public final void setFormatter(final DateSelectionFormatter formatter) {
        this.formatter = formatter;
        // The lock keeps this OR from racing with the read-and-clear in executeBindings and with
        // LiveData callbacks setting bits 0 and 1.
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // 29 and 34 are the same ids that setVariable dispatches on for the formatter and the view
        // model.
        this.notifyPropertyChanged(29);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(final DateSelectionController viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public final void onClick(final int n) {
        // All four ids from 1 to 4 lead to the same call; any other id does nothing, and so does a
        // null view model.
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n == 4) {
                        final DateSelectionController viewModel = super.viewModel;
                        if (viewModel != null) {
                            DateTime.now();
                            // new DateTime() is the current instant in the default time zone, so
                            // the picker opens at now.
                            viewModel.showStartPicker(new DateTime());
                        }
                    }
                } else {
                    final DateSelectionController viewModel2 = super.viewModel;
                    if (viewModel2 != null) {
                        DateTime.now();
                        viewModel2.showStartPicker(new DateTime());
                    }
                }
            } else {
                final DateSelectionController viewModel3 = super.viewModel;
                if (viewModel3 != null) {
                    DateTime.now();
                    viewModel3.showStartPicker(new DateTime());
                }
            }
        } else {
            final DateSelectionController viewModel4 = super.viewModel;
            if (viewModel4 != null) {
                DateTime.now();
                viewModel4.showStartPicker(new DateTime());
            }
        }
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a change that arrives during
            // binding sets fresh bits and schedules another pass, and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DateSelectionFormatter formatter = super.formatter;
        final DateSelectionController viewModel = super.viewModel;
        CharSequence formatSelectedEnd = null;
        CharSequence formatSelectedDateTime = null;
        // 0x1F covers bits 0 to 4, so this block runs on any change. With flags 0x4 (new
        // formatter), 0x4 & 0x1D and 0x4 & 0x1E are both nonzero, so both texts are reformatted.
        // With 0x1 (end state changed), only the 0x1D branch runs.
        if ((0x1FL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x1DL) != 0x0L) {
                androidx.lifecycle.LiveData<?> endState;
                if (viewModel != null) {
                    endState = viewModel.getEndState();
                } else {
                    endState = null;
                }
                // Observes endState as local field 0, so its changes come back through
                // onFieldChange with id 0 and set bit 0; passing null drops any previous
                // observation.
                this.updateLiveDataRegistration(0, endState);
                EndDateFieldState endDateFieldState;
                if (endState != null) {
                    endDateFieldState = (EndDateFieldState)endState.getValue();
                }
                else {
                    endDateFieldState = null;
                }
                if (formatter != null) {
                    // With no formatter, formatSelectedEnd stays null and the label is still set
                    // below, so it receives null.
                    formatSelectedEnd = formatter.formatSelectedEnd(endDateFieldState);
                }
            }
            if ((dirtyFlags & 0x1EL) != 0x0L) {
                androidx.lifecycle.LiveData<?> startState;
                if (viewModel != null) {
                    startState = viewModel.getStartState();
                }
                else {
                    startState = null;
                }
                this.updateLiveDataRegistration(1, startState);
                DateFieldState dateFieldState;
                if (startState != null) {
                    dateFieldState = (DateFieldState)startState.getValue();
                }
                else {
                    dateFieldState = null;
                }
                if (formatter != null) {
                    // The second argument is passed as true on every call.
                    formatSelectedDateTime = formatter.formatSelectedDateTime(dateFieldState, true);
                }
            }
        }
        // Bit 4 is set only by invalidateAll, so listeners are attached on the initial or full
        // rebind, not on every change.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.startIcon.setOnClickListener(this.mCallback2);
            this.arrowIcon.setOnClickListener(this.mCallback5);
            this.hoursText.setOnClickListener(this.mCallback3);
            this.minutesText.setOnClickListener(this.mCallback4);
        }
        // Uses the same mask as the computation above, so a view is written only in a pass where
        // its text was recomputed.
        if ((dirtyFlags & 0x1DL) != 0x0L) {
            TextViewBindingAdapter.setText(this.dateLabel, formatSelectedEnd);
        }
        if ((dirtyFlags & 0x1EL) != 0x0L) {
            TextViewBindingAdapter.setText(this.hoursText, formatSelectedDateTime);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, because every branch of executeBindings masks it in.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b;
        // Local field 0 is the end state and 1 is the start state; any other id returns false, so
        // no rebind is scheduled.
        if (n != 0) {
            b = false;
            if (n == 1) {
                b = this.onChangeViewModelStartState((androidx.lifecycle.MutableLiveData<DateFieldState>)o, n2);
            }
        }
        else {
            b = this.onChangeViewModelEndState((androidx.lifecycle.MutableLiveData<EndDateFieldState>)o, n2);
        }
        return b;
    }

    private boolean onChangeViewModelEndState(final androidx.lifecycle.MutableLiveData<EndDateFieldState> endState, final int n) {
        // Only change id 0 marks bit 0; returning true tells the base class to schedule a rebind.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeViewModelStartState(final androidx.lifecycle.MutableLiveData<DateFieldState> startState, final int n) {
        // Same rule as the end state, but it sets bit 1, which only the 0x1E branch reads.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 29 and 34, so the caller can tell the variable was
        // not taken.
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
