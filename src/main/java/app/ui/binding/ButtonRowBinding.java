/*
 * Binds a row of two buttons under an included header layout to a BookingActionViewModel. The
 * constructor maps the inflated views, registers the header as a contained binding and sets the
 * full-rebind bit. executeBindings then fills the header text and attaches the two ClickHandler
 * listeners. A click comes back through onClick with source id 1 or 2 and sends a Confirm or
 * Dismiss action for the current state through RequestStateHolder.RequestSender. mDirtyFlags is
 * shared by the setters, the change callbacks and executeBindings, and is read or cleared under
 * the object's lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.places.search.BookingActionViewModel;
import app.requests.RequestStateHolder;
import app.callback.ClickHandler;
import com.soldevex.jp.R;

public final class ButtonRowBinding extends LinearContentBinding implements ClickHandler.Listener {

    /**
     * Four binding slots in all. The call below puts the include of layout_row_info at slot 3 of
     * the root (index 0), which is why the constructor casts bindings[3] to LayoutRowInfoBinding.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    static {
        sIncludes.setIncludes(0, 
            new String[]{"layout_row_info"},
            new int[]{3},
            new int[]{R.layout.layout_row_info});
    }
    // views
    @NonNull
    public final AppCompatButton mboundView1;
    @NonNull
    public final AppCompatButton mboundView2;
    // listeners
    public final ClickHandler primaryClick;
    public final ClickHandler secondaryClick;

    public ButtonRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the four-slot array: 0 is the root
        // LinearLayout, 1 and 2 are the buttons, and 3 is the included header binding.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            , (LayoutRowInfoBinding) bindings[3]
            );
        // Clears the tag this mapped view carried from inflation; both buttons get the same
        // treatment below.
        this.listContainer.setTag(null);
        // the included layout reports its changes to this binding
        if (this.header != null) {
            setContainedBinding(this.header);
        }
        this.mboundView1 = (AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        primaryClick = new ClickHandler(this, 1);
        secondaryClick = new ClickHandler(this, 2);
        // Marks bit 0x4 so the first executeBindings pass sets the header text and the click
        // listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags happens in one locked step, so a setter that runs
            // during this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit 0x4 leads to view work here. A pass with just the header bit
        // 0x1 or the state bit 0x2 set changes no view of this binding.
        if ((dirtyFlags & 0x4L) != 0) {
            this.header.setText1(getRoot().getResources().getString(R.string.button_row_header));
            this.mboundView1.setOnClickListener(primaryClick);
            this.mboundView2.setOnClickListener(secondaryClick);
        }
        // Runs on every pass, so the included header flushes its own pending work even when none
        // of this binding's bits were set.
        this.header.executePendingBindings();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so a pass is not skipped while only the
        // header is dirty.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any earlier 0x1 or 0x2 bit is replaced by the
                // full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the header and 1 is the state registered by
        // updateRegistration(1, ...) in setState. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((LayoutRowInfoBinding) object, fieldId);
            case 1 :
                return onChangeState((BookingActionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(LayoutRowInfoBinding Header, int fieldId) {
        // Only field id 0 marks the header bit. Any other field id returns false and schedules
        // nothing.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeState(BookingActionViewModel State, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setState(@Nullable BookingActionViewModel State) {
        // Moves the change observer of slot 1 to the new state, so later changes from it reach
        // onChangeState.
        updateRegistration(1, State);
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 34 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(34);
        requestRebind();
    }
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included header so both bindings follow one lifecycle.
        this.header.setLifecycleOwner(lifecycleOwner);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        BookingActionViewModel state = null;
        // state != null
        boolean stateJavaLangObjectNull = false;

        // The current state is read at click time, and if it is null the click sends nothing.
        // Source id 1 sends Confirm, 2 sends Dismiss, and any other id does nothing.
        if (sourceId == 1) {
            state = this.state;

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {
                RequestStateHolder.RequestSender.INSTANCE.send(state, BookingActionViewModel.BookingAction.Confirm.INSTANCE);
            }
        }
        else if (sourceId == 2) {
            state = this.state;

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {
                RequestStateHolder.RequestSender.INSTANCE.send(state, BookingActionViewModel.BookingAction.Dismiss.INSTANCE);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value that is not a BookingActionViewModel fails the cast with ClassCastException. Any
        // id other than 34 is left alone and reported as not set.
        if (34 == variableId) {
            setState((BookingActionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
