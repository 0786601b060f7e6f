/*
 * Binds the card payment form layout. A tap on the fab reaches onClick through a click callback,
 * and the form's text is bound both ways to the view model's errorMessage LiveData. The view model
 * is observed as local field 1 and its errorMessage as field 0, and a change to either sets a
 * dirty bit. executeBindings reads and clears the bits under the lock, re-registers errorMessage
 * and pushes its value into the form.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.usermanagement.viewmodel.CardPaymentViewModel;
import app.viewstate.Event;
import app.callback.ClickHandler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.InputForm;
import inputbinding.InputFormBindings;
import ui.viewmodel.BaseViewModel;
import com.soldevex.jp.R;

/**
 * Card payment form screen. A fab tap posts the dismissal event (the screen then checks the entered email), and the form's error is kept in
 * sync both ways with viewModel.errorMessage.
 */
public final class FormFabBindingImpl extends FormFabBinding implements ClickHandler.Listener {

    /**
     * Slots 3 to 6 are views found by these ids; slots 0 to 2 are the coordinator layout, the form
     * and the fab.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.form_screen_view_4, 3);
        sViewsWithIds.put(R.id.loyal, 4);
        sViewsWithIds.put(R.id.form_screen_view_6, 5);
        sViewsWithIds.put(R.id.form_screen_view_8, 6);
    }

    public final ClickHandler mCallback1;
    /**
     * Bits are 0x1 errorMessage changed, 0x2 view model set or changed, and 0x4 full invalidation.
     * The invalidateAll call in the constructor replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;

    public FormFabBindingImpl(
            DataBindingComponent bindings,
            @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 7, null, sViewsWithIds));
    }

    private FormFabBindingImpl(DataBindingComponent bindings, View root, Object[] bindings2) {
        super(bindings, root, (FloatingActionButton) bindings2[2], (CoordinatorLayout) bindings2[0], (InputForm) bindings2[1]);
        this.fab.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.form.setTag(null);
        setRootTag(root);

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
    public final void setViewModel(CardPaymentViewModel ViewModel) {
        // Registering the model as local field 1 routes the changes it later reports to
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorMessage((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((CardPaymentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(MutableLiveData<String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CardPaymentViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int index) {
        BaseViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Acts only when a model is set, posting a new Event that wraps the dismissed-event
            // singleton to the model's delegate events.
            Event event = new Event<>(CardPaymentViewModel.CardPaymentEvent.CardPaymentEventDismissed.INSTANCE);
            viewModel.getDelegateEvents().setValue(event);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelErrorMessageGetValue = null;
        CardPaymentViewModel viewModel = mViewModel;
        LiveData<String> viewModelErrorMessage = null;

        // 0x7 matches any of the three bits, so a new model, a new error message or a full
        // invalidation all reread errorMessage. For example, setViewModel alone (0x2) moves field
        // 0 onto the new model's LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
                viewModelErrorMessage =
                        ((viewModel) != (null)) ? viewModel.errorMessage : null;
                updateLiveDataRegistration(0, viewModelErrorMessage);
                        viewModelErrorMessageGetValue = ((viewModelErrorMessage) != (null)) ? viewModelErrorMessage.getValue() : null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.fab.setOnClickListener(mCallback1);
            // Both listeners are installed only under 0x4, which invalidateAll sets; later partial
            // rebinds leave them in place.
            InputFormBindings.setTextChangedListener(this.form, formandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            InputFormBindings.setFormText(this.form, viewModelErrorMessageGetValue);
        }
    }
    /**
     * Writing errorMessage triggers onChangeViewModelErrorMessage (0x1). The next rebind then
     * passes that same value to the form as its text.
     */
    public final InverseBindingListener formandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the form's value back to viewModel.errorMessage
            String firstItemErrorMessageGetValue = InputFormBindings.getFormText(form);
            CardPaymentViewModel viewModel = mViewModel;
            // With no view model, or a model whose errorMessage is null, the form's text is not
            // written anywhere.
            if (viewModel != null) {
                MutableLiveData<String> viewModelErrorMessage = viewModel.errorMessage;
                if (viewModelErrorMessage != null) {
                    viewModelErrorMessage.setValue(firstItemErrorMessageGetValue);
                }
            }
        }
    };

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only property id 34 is accepted; any other id returns false.
        if (34 == variableId) {
            setViewModel((CardPaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
