/*
 * Binds a ForgotPasswordViewModel to the base_form views. The username LiveData fills the
 * InputForm, text typed into the form flows back into that LiveData, the title hands a dialog
 * builder to the view model, and the fab submits a reset. setViewModel registers the view model in
 * observed slot 1, and each rebind registers its current username in slot 0, so changes to either
 * come back through onFieldChange as dirty bits. executeBindings reads and clears those bits under
 * the lock and updates only what they cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.InputForm;

import app.dialog5.AlertDialogV2;
import app.usermanagement.viewmodel.ForgotPasswordViewModel;
import app.viewstate.Event;
import app.viewstate.StateUpdates;
import callback.ClickCallback;
import inputbinding.InputFormBindings;
import com.soldevex.jp.R;

public final class FormScreenBindingImpl extends BaseFormBinding implements ClickCallback.ClickHandler {

    /**
     * Ids found by mapBindings go to slots 4 to 8. Slots 0 to 3 hold the coordinator, InputForm,
     * title and fab that are handed to the superclass.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.form_screen_view_4, 4);
        viewIdMap.put(R.id.loyal, 5);
        viewIdMap.put(R.id.form_screen_view_6, 6);
        viewIdMap.put(R.id.form_screen_view_7, 7);
        viewIdMap.put(R.id.form_screen_view_8, 8);
    }

    public final ClickCallback submitCallback;
    public final ClickCallback dialogCallback;
    public final androidx.databinding.InverseBindingListener textWatcher;

    public long dirtyFlags;

    public FormScreenBindingImpl(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 9, null, viewIdMap));
    }

    private FormScreenBindingImpl(androidx.databinding.DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(view, (AppCompatTextView) bindings[2], (CoordinatorLayout) bindings[0], component, (FloatingActionButton) bindings[3], (InputForm) bindings[1]);
        // Bit 1 is a username change, bit 2 a view model change and bit 4 a full rebind. The
        // constructor's invalidateAll() then leaves only 4.
        this.dirtyFlags = -1L;
        // Pushes text typed into the form back into the view model.
        this.textWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                // Typed text is dropped when no view model or no username LiveData is set.
                String formText = InputFormBindings.getFormText(FormScreenBindingImpl.this.inputForm);
                ForgotPasswordViewModel viewModel = FormScreenBindingImpl.this.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<String> username = viewModel.username;
                    if (username != null) {
                        username.setValue(formText);
                    }
                }
            }
        };
        this.titleView.setTag(null);
        this.fab.setTag(null);
        this.coordinator.setTag(null);
        this.inputForm.setTag(null);
        this.setRootTag(view);
        this.submitCallback = new ClickCallback(this, 2);
        this.dialogCallback = new ClickCallback(this, 1);
        // Runs last because the full rebind installs the callbacks and the watcher, so they must
        // exist first.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String unwrappedValue;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ForgotPasswordViewModel viewModel = this.viewModel;
        // Masking with 7 catches a username change, a view model change or a full rebind, and any
        // of them makes the text be read again.
        long l = 7L & dirtyFlags;
        unwrappedValue = null;
        if (l != 0) {
            androidx.lifecycle.LiveData observable = null;
            if (viewModel != null) {
                observable = viewModel.username;
            }
            // Points observed slot 0 at the current view model's username, or clears it when there
            // is none. Replacing the view model therefore moves the observation to the new
            // LiveData.
            this.updateLiveDataRegistration(0, observable);
            if (observable != null) {
                // A null value, or no view model at all, leaves unwrappedValue null, and that null
                // is still written to the form below.
                unwrappedValue = (String) observable.getValue();
            }
        }
        // The listeners and the watcher are set only on a full rebind. They read this.viewModel
        // when they fire, so a later view model change needs no rebinding of them.
        if ((dirtyFlags & 4L) != 0) {
            this.titleView.setOnClickListener(this.dialogCallback);
            this.fab.setOnClickListener(this.submitCallback);
            InputFormBindings.bindTextWatcher(this.inputForm, this.textWatcher);
        }
        if (l != 0) {
            // Example: a username change gives flags 1, so l is 1, the listeners are skipped and
            // only the text is written. invalidateAll gives flags 4, which runs both blocks.
            InputFormBindings.setFormText(this.inputForm, unwrappedValue);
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
            // Overwrites any pending bits with 4. Since 4 lies inside the 7 mask, a full rebind
            // also reads the username again.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the username LiveData and slot 1 the view model. A fieldId other than 0, or
        // any other slot, returns false and marks nothing; returning true tells ViewDataBinding
        // the change needs a rebind.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                ForgotPasswordViewModel viewModel = (ForgotPasswordViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
            }
        } else {
            androidx.lifecycle.MutableLiveData username = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(ForgotPasswordViewModel viewModel) {
        // Registers the new view model in slot 1 before storing it, so the changes it reports
        // arrive in onFieldChange with localFieldId 1.
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    // Id 1 comes from the title view, id 2 from the floating action button.
    @Override
    public final void onClickCallback(final int callbackId) {
        if (callbackId != 1) {
            if (callbackId == 2) {
                ForgotPasswordViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Submits the current username, which may be null, wrapped in an Event on the
                    // view model's actions LiveData.
                    final String value = viewModel.username.getValue();
                    viewModel.getActions().setValue(new Event<ForgotPasswordViewModel.PasswordResetAction>(new ForgotPasswordViewModel.PasswordResetAction.SubmitPasswordReset(value)));
                    return;
                }
            }
        } else {
            ForgotPasswordViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // Builds a dialog with a title, a message and a dismiss button that has no
                // listener, then hands the builder to StateUpdates together with the view model.
                AlertDialogV2.Builder builder = new AlertDialogV2.Builder();
                builder.setTitleRes(R.string.form_screen_dialog_title);
                builder.setMessageRes(R.string.form_screen_dialog_message);
                builder.setNegativeButtonRes(R.string.form_screen_dialog_dismiss);
                builder.setNegativeButtonListener(null);
                StateUpdates.DefaultImpls.setBuilderState(viewModel, builder);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
