/*
 * Connects two text views to a ListingDetailsViewModel. Tapping the subtitle text calls
 * showDateTimePicker(true), and tapping the title text calls showDateTimePicker(false). The view
 * model is observed as local field 0, but a model change only sets bit 0x1 and touches no view.
 * The click listeners are attached on a full rebind and read the current viewModel when a click
 * arrives, so a later setViewModel takes effect without reattaching them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.R;
import app.callback.ClickHandler;
import app.feature.review.ListingDetailsViewModel;

public final class ClickableActionsBinding extends ViewModelBinding implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clickable_actions_image, 3);
    }

    /**
     * Both handlers are created once in the constructor with source ids 1 and 2, and onClick
     * switches on those same ids.
     */
    public final ClickHandler firstClickListener;
    public final ClickHandler secondClickListener;

    // bit 0x1: view model changed, bit 0x2: full rebind
    public long mDirtyFlags = -1L;

    public ClickableActionsBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ClickableActionsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[3], (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        // The handlers are created before invalidateAll(), so the full rebind it schedules finds
        // both of them in place.
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the slot that setViewModel registers through
                // updateRegistration(0, ...).
                return onChangeViewModel((ListingDetailsViewModel) object, fieldId);
            default:
        }
        return false;
    }

    private boolean onChangeViewModel(final ListingDetailsViewModel ViewModel, final int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the model as changed as a whole. Other field ids are ignored, since
            // no view reads a model property.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            default:
        }
        return false;
    }

    @Override
    public final void setViewModel(final ListingDetailsViewModel ViewModel) {
        // Registers the new model in slot 0 first, so its later change events reach onFieldChange.
        // Passing null drops the observer.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 34 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void onClick(final int sourceId) {
        switch (sourceId) {
            case 1: {
                final ListingDetailsViewModel viewModel = this.viewModel;
                // A null model turns the click into a no-op instead of throwing.
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.showDateTimePicker(true);
                }
                break;
            }
            case 2: {
                final ListingDetailsViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.showDateTimePicker(false);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind (bit 0x2) attaches the listeners. A view-model change (bit 0x1) alone
        // skips this step, which is enough because the handlers read viewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            // titleText gets handler 2 (picker with false), and subtitleText gets handler 1
            // (picker with true).
            this.titleText.setOnClickListener(this.secondClickListener);
            this.subtitleText.setOnClickListener(this.firstClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the model unchanged.
        if (34 == variableId) {
            setViewModel((ListingDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
