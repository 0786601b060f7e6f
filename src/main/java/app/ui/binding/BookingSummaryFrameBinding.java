/*
 * Binds a FrameLayout root that wraps one included booking-details summary, keeps that inner
 * binding in the inherited content field and drives it from this binding. Lifecycle owner,
 * invalidation, pending-binding checks and executeBindings are all forwarded to content.
 * mDirtyFlags tracks only this binding's own marks: value 2 from invalidateAll and value 1 from a
 * field change.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class BookingSummaryFrameBinding extends FrameContainerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public long mDirtyFlags;

    static {
        // Two binding slots: slot 0 is the root, and its include layout_booking_details_summary is
        // recorded at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"layout_booking_details_summary"},
                new int[]{1}, new int[] {R.layout.layout_booking_details_summary});
    }

    public BookingSummaryFrameBinding(DataBindingComponent bindingComponent, View root,
                                      FrameLayout container, BookingDetailsBinding3 summary) {
        super(bindingComponent, root, container, summary);
    }

    public BookingSummaryFrameBinding(DataBindingComponent bindingComponent, View root) {
        // The root doubles as the FrameLayout container, and the summary binding is built directly
        // from the summary_card view instead of through a binding map.
        this(bindingComponent, root, (FrameLayout) root,
                new BookingDetailsBinding3Impl(bindingComponent, root.findViewById(R.id.summary_card)));
        // Registering content as a contained binding, then tagging the root and invalidating,
        // makes the first rebind also bind the summary.
        setContainedBinding(content);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before content is rebound, so a change reported while content
            // binds sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(content);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any change in the included summary layout marks it dirty
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 1L;
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
