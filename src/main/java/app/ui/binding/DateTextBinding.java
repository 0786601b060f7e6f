/*
 * Binds a layout of two text views to a date selection controller. The first view shows the
 * controller's end-date state as formatted by a DateSelectionFormatter, the second shows a plain
 * subtitle, and tapping the root layout opens the end picker. Each setter stores its value, sets a
 * dirty bit, notifies the property and requests a rebind, and the end-state LiveData is observed
 * as local field 0. executeBindings reads and clears the bits under the lock and updates only the
 * views whose inputs changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.booking.datepicker.DateSelectionController;
import checkout.state.EndDateFieldState;
import app.checkout.ui2.DateSelectionFormatter;
import app.callback.ClickHandler;
import org.joda.time.DateTime;
import com.soldevex.jp.R;

public final class DateTextBinding extends TextPairBinding implements ClickHandler.Listener {

    /**
     * Only the view in slot 3 is located by id; slots 0 to 2 hold the root layout and the two text
     * views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    public final ClickHandler mCallback1;
    /**
     * Bits are 0x1 end state, 0x2 subtitle, 0x4 formatter, 0x8 view model and 0x10 full
     * invalidation. The -1 start value is replaced by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.date_text_view_3, 3);
    }

    public DateTextBinding(
            DataBindingComponent bindings,
            @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 4, null, sViewsWithIds));
    }

    private DateTextBinding(DataBindingComponent bindings, View root, Object[] bindings2) {
        // Slot 2 becomes firstText and slot 1 becomes secondText, in the order the base
        // constructor takes them.
        super(bindings, root, (AppCompatTextView) bindings2[2], (AppCompatTextView) bindings2[1]);
        this.rootLayout = (ConstraintLayout) bindings2[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);

        // Click callback with id 1; ClickHandler hands taps on the root layout to onClick.
        this.mCallback1 = new ClickHandler(this, 1);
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
    public final void setFormatter(DateSelectionFormatter Formatter) {
        this.mFormatter = Formatter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(DateSelectionController ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnd((MutableLiveData<EndDateFieldState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnd(MutableLiveData<EndDateFieldState> ViewModelEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int index) {
        DateSelectionController viewModel = mViewModel;
        if (viewModel != null) {
            DateTime.now();
            viewModel.showEndPicker(new DateTime());
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Subtitle = mSubtitle;
        DateSelectionFormatter Formatter = mFormatter;
        DateSelectionController viewModel = mViewModel;
        CharSequence FormatterFormatSelectedEndViewModelEndGetValue = null;
        // 0x1d covers end state, formatter, view model and full invalidation. For example, a new
        // formatter (0x4) reformats the first text, while a subtitle change alone (0x2) skips this
        // block.
        if ((dirtyFlags & 0x1dL) != 0) {
                LiveData<EndDateFieldState> viewModelEnd =
                        ((viewModel) != (null)) ? viewModel.getEndState() : null;
                // Re-registering on each such pass keeps local field 0 on the current controller's
                // end-state LiveData, so its later updates reach onChangeViewModelEnd.
                updateLiveDataRegistration(0, viewModelEnd);
                        EndDateFieldState viewModelEndGetValue = ((viewModelEnd) != (null)) ? viewModelEnd.getValue() : null;
                        // Without a formatter, the first text is set to null rather than to an
                        // unformatted value.
                        if (Formatter != null) {
                            FormatterFormatSelectedEndViewModelEndGetValue = Formatter.formatSelectedEnd(viewModelEndGetValue);
                        }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener is attached only on a full invalidation, since the callback
            // object never changes.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            TextViewBindingAdapter.setText(this.firstText, FormatterFormatSelectedEndViewModelEndGetValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, Subtitle);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Maps property ids 29, 34 and 14 to the formatter, view model and subtitle setters; any other
     * id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setFormatter((DateSelectionFormatter) variable);
        } else if (34 == variableId) {
            setViewModel((DateSelectionController) variable);
        } else if (14 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
