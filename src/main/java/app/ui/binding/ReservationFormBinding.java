/*
 * Concrete binding for the checkout form. It maps eleven views from the layout, keeps the
 * InputForm's text in two-way sync with AccountViewModel.formText, and sends two kinds of click to
 * the view model. Observable changes and setViewModel set dirty bits and request a rebind;
 * executeBindings copies and clears the bits under the lock, registers the current formText
 * LiveData, and pushes its value into the form. The invalidateAll call in the constructor sets bit
 * 4, so the first pass also attaches the click listeners and the text watcher.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.InputForm;

import app.requests.RequestStateHolder;
import app.callback.ClickHandler;
import app.usermanagement.viewmodel.AccountViewModel;
import inputbinding.InputFormBindings;

/**
 * Dirty bits: 1 is set when r() gets field 0 for local id 0. 2 is set when the view model changes,
 * through setViewModel or field 0 for local id 1. 4 requests the full pass started by invalidateAll().
 */
public final class ReservationFormBinding extends CheckoutFormBinding implements ClickHandler.Listener {
    /**
     * Maps seven layout view ids to slots 4 to 10 of the mapped array; slots 0 to 3 are the views
     * whose tags the constructor later clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Pushes the form's text back into the view model.
    public final InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the form's current text first; if the view model or its formText is null, the
            // value is dropped.
            String newValue = InputFormBindings.getFormText(ReservationFormBinding.this.form);
            AccountViewModel viewModel = ReservationFormBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> formText = viewModel.formText;
                if (formText != null) {
                    // setValue notifies the LiveData registered in slot 0, so onFieldChange sets
                    // bit 1 and a rebind follows that writes the text back into the form.
                    formText.setValue(newValue);
                }
            }
        }
    };

    /**
     * Every bit stays set until the invalidateAll() call in the constructor replaces the value with 4.
     */
    public long dirtyFlags = -1L;

    /**
     * Carries id 1 and is set on contentLayout; handleClick uses that id to pick the request it
     * sends.
     */
    public final ClickHandler clickListener;

    /**
     * Carries id 2 and is set on submitButton; handleClick calls onSubmit for it.
     */
    public final ClickHandler clickListener2;

    static {
        viewIdMap.put(2131429242, 4);
        viewIdMap.put(2131428332, 5);
        viewIdMap.put(2131427579, 6);
        viewIdMap.put(2131429607, 7);
        viewIdMap.put(2131428269, 8);
        viewIdMap.put(2131427646, 9);
        viewIdMap.put(2131428272, 10);
    }

    public ReservationFormBinding(DataBindingComponent component, @NonNull View root) {
        // 11 slots, indices 0 to 10, which the private constructor reads by number.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, viewIdMap));
    }

    // Receives the views mapped once from the layout.
    private ReservationFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        // These indices must match viewIdMap and the layout: bindings[3] is the submit button,
        // bindings[9] the status text, bindings[2] the content layout, bindings[0] the coordinator
        // and bindings[1] the form.
        super(component, root, (FloatingActionButton) bindings[3], (AppCompatTextView) bindings[9], (LinearLayout) bindings[2], (CoordinatorLayout) bindings[0], (InputForm) bindings[1]);
        ConstraintLayout emptyLayout = (ConstraintLayout) bindings[6];
        LinearLayout footerLayout = (LinearLayout) bindings[8];
        Space spacer = (Space) bindings[10];
        AppCompatImageView closeIcon = (AppCompatImageView) bindings[5];
        NestedScrollView scrollView = (NestedScrollView) bindings[4];
        AppCompatTextView captionText = (AppCompatTextView) bindings[7];
        // Clears the tags used for mapping on the four views kept as fields, then sets the root's
        // tag to this binding.
        submitButton.setTag(null);
        contentLayout.setTag(null);
        coordinator.setTag(null);
        form.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 given here are the values handleClick compares against.
        clickListener = new ClickHandler(this, 1);
        clickListener2 = new ClickHandler(this, 2);
        // Replaces the initial -1 with 4, so the first pass attaches the listeners and reads
        // formText.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change arriving during the pass
        // sets fresh bits for the next pass instead of being lost.
        long localDirtyFlags = 0;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        AccountViewModel viewModel = this.viewModel;
        String formText = null;
        // Mask 7 covers bits 1, 2 and 4, so a text change, a new view model or a full pass all
        // re-read the text. Example: setViewModel alone leaves flags at 2, and 2 & 7 is 2, so the
        // text is refreshed while 2 & 4 is 0 and the listeners are not attached again.
        if (((localDirtyFlags & 7) != 0)) {
            LiveData formTextData;
            if ((viewModel != null)) {
                formTextData = viewModel.formText;
            } else {
                formTextData = null;
            }
            // Called with null when there is no view model, which drops the observer on the
            // previous LiveData so an old model's text no longer triggers rebinds.
            updateLiveDataRegistration(0, formTextData);
            if ((formTextData != null)) {
                // formText stays null when there is no LiveData, and setFormText then receives
                // null.
                formText = (String) formTextData.getValue();
            }
        }
        // Bit 4 is set only by invalidateAll(), so the click listeners and the text watcher are attached on a
        // full pass, not on every view model change.
        if (((localDirtyFlags & 4) != 0)) {
            submitButton.setOnClickListener(clickListener2);
            contentLayout.setOnClickListener(clickListener);
            InputFormBindings.bindTextWatcher(form, textWatcher);
        }
        if (((localDirtyFlags & 7) != 0)) {
            InputFormBindings.setFormText(form, formText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits 1 and 2 are dropped; bit 4 alone still passes the
            // mask 7 checks, so nothing is skipped on the next pass.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localId, Object obj, int fieldId) {
        // localId matches the registration slots: 0 is the formText LiveData and 1 the view model;
        // fieldId 0 means the whole object changed. Any other combination returns false and sets
        // no bit.
        switch (localId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                        return true;
                    }
                }
                break;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public final void setViewModel(AccountViewModel viewModel) {
        // Moves the slot 1 observation to the new model before storing it; a null model only
        // removes the old observation.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // 34 is the same variable id that setVariable accepts for the view model.
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void handleClick(int viewId) {
        // viewId 1 comes from contentLayout and sends ContentClicked through RequestSender; viewId
        // 2 comes from submitButton and calls onSubmit. Both do nothing while viewModel is null.
        if ((viewId == 1)) {
            AccountViewModel viewModel = this.viewModel;
            if ((viewModel != null)) {
                RequestStateHolder.RequestSender.send(viewModel, AccountViewModel.Request.ContentClicked.INSTANCE);
            }
        } else {
            if ((viewId == 2)) {
                AccountViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.onSubmit();
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 34 is accepted; any other id returns false, telling the caller this binding has
        // no such variable.
        if (34 == variableId) {
            setViewModel((AccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
