/*
 * Two-way binding between an InputForm and the view model's inputText LiveData, plus a FAB that
 * calls onActionClick. setViewModel observes the model as local field 1. executeBindings observes
 * inputText as field 0 and writes its value into the form. Edits in the form go through
 * inputFormTextAttrChanged back into inputText, which sets bit 0 and schedules another pass. The
 * FAB listener and the text watcher are attached only on the initial binding (bit 2).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.callback.ClickHandler;
import inputbinding.InputFormBindings;
import app.usermanagement.viewmodel.PriceViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.InputForm;
import com.soldevex.jp.R;

public final class PriceBindingImpl extends FabFormBaseBinding implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds;
    public final ClickHandler mCallback1;
    // Writes the form's text back into the view model when the user edits it.
    public final androidx.databinding.InverseBindingListener inputFormTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // If the view model or its inputText is null, the edited text is dropped.
            final String formText = InputFormBindings.getFormText(PriceBindingImpl.this.inputForm);
            final PriceViewModel viewModel = PriceBindingImpl.this.viewModel;
            if (viewModel != null) {
                final androidx.lifecycle.MutableLiveData<String> inputText = viewModel.inputText;
                if (inputText != null) {
                    // setValue must run on the main thread; the new value notifies field 0, which
                    // sets bit 0 and schedules a pass that writes the text back into the form.
                    inputText.setValue(formText);
                }
            }
        }
    };
    // Bit 0: input text changed, bit 1: view model changed, bit 2: initial binding.
    public long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.form_screen_view_4, 3);
        PriceBindingImpl.sViewsWithIds.put(R.id.loyal, 4);
        PriceBindingImpl.sViewsWithIds.put(R.id.form_screen_view_6, 5);
        PriceBindingImpl.sViewsWithIds.put(R.id.subtitle_text_3, 6);
        PriceBindingImpl.sViewsWithIds.put(R.id.form_screen_view_8, 7);
    }

    public PriceBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 8, null, PriceBindingImpl.sViewsWithIds));
    }

    private PriceBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The base takes the root first, then slot 6, the coordinator in slot 0, the component,
        // the FAB in slot 2 and the form in slot 1.
        super(view, (AppCompatTextView) bindings[6], (CoordinatorLayout) bindings[0], bindingComponent, (FloatingActionButton) bindings[2], (InputForm) bindings[1]);
        this.fab.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.inputForm.setTag(null);
        this.setRootTag(view);
        // onClick ignores the id, so this is the only handler.
        this.mCallback1 = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void setViewModel(final PriceViewModel viewModel) {
        // Registers the model as local field 1 before storing it, so its changes reach
        // onChangeViewModel.
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public final void onClick(final int n) {
        final PriceViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onActionClick();
        }
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PriceViewModel viewModel = this.viewModel;
        // n is nonzero for any of bits 0 to 2. With flags 0x2 (new model), n is 2, so inputText is
        // read again and written to the form, but no listener is attached again because bit 2 is
        // clear; with 0x4, both happen.
        final long n = 7L & dirtyFlags;
        String value = null;
        if (n != 0L) {
            androidx.lifecycle.LiveData<?> inputText;
            if (viewModel != null) {
                inputText = viewModel.inputText;
            } else {
                inputText = null;
            }
            // Re-registered on each pass so that a new model's LiveData replaces the old one as
            // field 0.
            this.updateLiveDataRegistration(0, inputText);
            if (inputText != null) {
                value = (String) inputText.getValue();
            }
        }
        // Bit 2 comes only from invalidateAll, so the watcher is added once per full rebind.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.fab.setOnClickListener(this.mCallback1);
            InputFormBindings.bindTextWatcher(this.inputForm, this.inputFormTextAttrChanged);
        }
        if (n != 0L) {
            // Runs after the watcher is bound on the initial pass, and passes null when there is
            // no model or LiveData.
            InputFormBindings.setFormText(this.inputForm, value);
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
            // Bit 2 alone is enough, because 7 & 4 also selects the text update.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b;
        // Field 0 is inputText and field 1 is the model; any other id returns false.
        if (n != 0) {
            b = false;
            if (n == 1) {
                b = this.onChangeViewModel((PriceViewModel)o, n2);
            }
        }
        else {
            b = this.onChangeViewModelInputText((androidx.lifecycle.MutableLiveData<String>)o, n2);
        }
        return b;
    }

    private boolean onChangeViewModel(final PriceViewModel priceViewModel, final int n) {
        // A change with id 0 on the model sets bit 1, so inputText is read again on the next pass.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelInputText(final androidx.lifecycle.MutableLiveData<String> inputText, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 34 is the only variable id this binding accepts.
        if (34 == variableId) {
            setViewModel((PriceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
