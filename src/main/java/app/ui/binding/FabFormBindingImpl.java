/*
 * Binds the add-vehicle form to an AddVehicleViewModel. The form text and the view model's
 * licencePlateInput are kept in step both ways. The fab's listener carries id 2, which submits,
 * and the title text's listener carries id 1, which opens an error dialog. Each change sets bits
 * in dirtyFlags under a lock on this binding and requests a rebind; executeBindings later takes
 * and clears the bits and redoes only the work they call for. The view model is observed as local
 * field 1 and its plate LiveData as field 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.InputForm;

import app.dialog5.AlertDialogV2;
import inputbinding.InputFormBindings;
import app.usermanagement.viewmodel.AddVehicleViewModel;
import app.callback.ClickHandler;
import app.viewstate.DialogHost;
import com.soldevex.jp.R;

public final class FabFormBindingImpl extends FabFormBinding implements ClickHandler.Listener {
    /**
     * Only slots 4 to 10 are listed. Slots 0 to 3 hold the root and the three views that
     * executeBindings touches, and they are not found through this map.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    // Writes the form text back into the view model's licence plate input
    public final InverseBindingListener textChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = InputFormBindings.getFormText(inputForm);
            AddVehicleViewModel currentViewModel = viewModel;
            if (currentViewModel != null) {
                MutableLiveData<String> plateInput = currentViewModel.licencePlateInput;
                if (plateInput != null)
                    plateInput.setValue(text);
            }
        }
    };
    /**
     * Bit 1 means the plate LiveData changed, bit 2 that the view model was replaced, and bit 4 a
     * full rebind. The initial -1 reads as all pending until invalidateAll() sets it to 4.
     */
    public long dirtyFlags = -1L;

    public final ClickHandler firstClickListener;

    public final ClickHandler secondClickListener;

    // Maps view ids to their index in the bindings array
    static {
        idToIndex.put(R.id.form_screen_view_4, 4);
        idToIndex.put(R.id.loyal, 5);
        idToIndex.put(R.id.form_screen_view_6, 6);
        idToIndex.put(R.id.fab_form_text_7, 7);
        idToIndex.put(R.id.fab_form_view_8, 8);
        idToIndex.put(R.id.form_screen_view_7, 9);
        idToIndex.put(R.id.form_screen_view_8, 10);
    }

    public FabFormBindingImpl(DataBindingComponent component, @NonNull View root) {
        // mapBindings fills an 11-slot array from the view tree. The array is built here because a
        // chained constructor can receive it only as an argument.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, idToIndex));
    }

    private FabFormBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (FloatingActionButton) bindings[3], (AppCompatTextView) bindings[2],
                (CoordinatorLayout) bindings[0], (InputForm) bindings[1], (Spinner) bindings[8],
                (AppCompatTextView) bindings[7]);
        this.fab.setTag(null);
        this.titleText.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.inputForm.setTag(null);
        setRootTag(root);
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        // The full-rebind bit makes the first pass attach the listeners and write the current
        // plate text.
        invalidateAll();
    }

    @Override
    public final void setViewModel(AddVehicleViewModel viewModel) {
        // Moves field 1's observation to the new view model, dropping any registration on the old
        // one, before the field itself is replaced.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // 34 is the variable id that setVariable routes here.
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void onClick(int id) {
        if (id == 1) {
            AddVehicleViewModel currentViewModel = this.viewModel;
            if (currentViewModel != null) {
                AlertDialogV2.Builder builder = new AlertDialogV2.Builder();
                builder.setMessageRes(R.string.fab_form_error_message);
                builder.setFootnoteRes(R.string.fab_form_error_footnote);
                builder.setNegativeButtonRes(R.string.close);
                builder.setNegativeHandler(null);
                // The dialog has a message, a footnote and a close button with no handler; the
                // view model shows it through DialogHost.
                DialogHost.DefaultImpls.showDialog(currentViewModel, builder);
            }
        } else if (id == 2) {
            AddVehicleViewModel currentViewModel = this.viewModel;
            if (currentViewModel != null)
                currentViewModel.onSubmit();
        }
    }

    @Override
    public final void executeBindings() {
        String formText;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Taking and clearing the bits under the lock means a change that lands during this
            // pass sets fresh bits and gets its own pass.
            this.dirtyFlags = 0L;
        }
        AddVehicleViewModel currentViewModel = this.viewModel;
        // Example: after a view model swap, flags is 2, so 2 & 7 is 2. The new model's LiveData
        // becomes field 0 and its value is written. Meanwhile 2 & 4 is 0, so the listeners stay as
        // they are.
        if ((flags & 7L) != 0L) {
            LiveData<String> plateInput = null;
            if (currentViewModel != null)
                plateInput = currentViewModel.licencePlateInput;
            // Registering null clears field 0, so an old LiveData stops setting bit 1. LiveData
            // reports changes only once the binding has a lifecycle owner.
            updateLiveDataRegistration(0, plateInput);
            if (plateInput != null)
                formText = plateInput.getValue();
            else
                formText = null;
        } else {
            formText = null;
        }
        // Listeners are attached only on a full rebind
        if ((flags & 4L) != 0L) {
            this.fab.setOnClickListener(this.secondClickListener);
            this.titleText.setOnClickListener(this.firstClickListener);
            InputFormBindings.bindTextWatcher(this.inputForm, this.textChangedListener);
        }
        if ((flags & 7L) != 0L)
            InputFormBindings.setFormText(this.inputForm, formText);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since the full rebind already covers any pending bit 1 or
            // 2.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    // Field 0 is the licence plate input, field 1 the view model
    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int status) {
        // Only a notice with 0 as the third argument sets a bit and returns true, which makes the
        // base class request a rebind; anything else returns false.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
            }
        } else {
            if (status == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setViewModel((AddVehicleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
