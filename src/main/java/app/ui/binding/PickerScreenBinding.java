/*
 * Binds the date_time_picker layout, whose views are found by id rather than through binding tags,
 * together with the included chip filter binding. The two-argument constructor looks up every
 * view, links the include as a contained binding, tags the root and calls invalidateAll() for a
 * first full pass. dirtyFlags holds bit 1 when the include reports a change and bit 2 for a full
 * rebind. executeBindings consumes these bits, binds the confirm button on full passes and then
 * runs the include's own pass. The class declares no variable setters of its own.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import viewutil.ViewUtils;

public final class PickerScreenBinding extends DateTimePickerBinding {

   // Finds the views by id in the inflated layout date_time_picker (the layouts here carry no binding tags).
   public PickerScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // findViewById returns null for an id missing from the layout, and the cast passes that null
      // on to the superclass unchanged.
      this(bindingComponent, root,
            (LottieAnimationView) root.findViewById(com.soldevex.jp.R.id.animation_view2),
            (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.title_view2),
            (MotionLayout) root.findViewById(com.soldevex.jp.R.id.motion_layout2),
            (NumberPicker) root.findViewById(com.soldevex.jp.R.id.number_picker2),
            (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.subtitle_view2),
            (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.caption_view2),
            ChipFilterBinding.bind(root.findViewById(com.soldevex.jp.R.id.chip_filter_binding)),
            (LinearLayoutCompat) root.findViewById(com.soldevex.jp.R.id.linear_container2),
            (ComposeView) root.findViewById(com.soldevex.jp.R.id.compose_view2),
            (ScrollView) root.findViewById(com.soldevex.jp.R.id.scroll_container2),
            (MaterialButton) root.findViewById(com.soldevex.jp.R.id.confirm_button2),
            root.findViewById(com.soldevex.jp.R.id.view),
            (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.start_label2),
            (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.end_label2),
            (TimePicker) root.findViewById(com.soldevex.jp.R.id.time_picker2));
      // Links the chip include to this binding, so its rebind requests are scheduled through this
      // one.
      setContainedBinding(this.includeBinding);
      // Stores this binding as the root's tag, where DataBindingUtil.getBinding looks for it.
      setRootTag(root);
      // Leaves bit 2 set and schedules the first pass, so the confirm button is bound once the
      // views exist.
      invalidateAll();
   }

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        // Eighteen slots, with layout_picker_chips included at slot 2 under the root at slot 0.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_picker_chips"}, new int[]{2}, new int[]{com.soldevex.jp.R.layout.layout_picker_chips});

        // Maps fifteen view ids to slots 3 through 17, one id per slot.
        SparseIntArray viewsWithIds = new SparseIntArray();
        VIEWS_WITH_IDS = viewsWithIds;
        viewsWithIds.put(com.soldevex.jp.R.id.picker_screen_view_3, 3);
        viewsWithIds.put(com.soldevex.jp.R.id.picker_screen_view_4, 4);
        viewsWithIds.put(com.soldevex.jp.R.id.picker_screen_view_5, 5);
        viewsWithIds.put(com.soldevex.jp.R.id.picker_screen_view_6, 6);
        viewsWithIds.put(com.soldevex.jp.R.id.price_grid_view_4, 7);
        viewsWithIds.put(com.soldevex.jp.R.id.picker_screen_view_8, 8);
        viewsWithIds.put(com.soldevex.jp.R.id.picker_screen_view_9, 9);
        viewsWithIds.put(com.soldevex.jp.R.id.picker_screen_view_10, 10);
        viewsWithIds.put(com.soldevex.jp.R.id.picker_screen_view_11, 11);
        viewsWithIds.put(com.soldevex.jp.R.id.picker_screen_view_12, 12);
        viewsWithIds.put(com.soldevex.jp.R.id.price_grid_view_11, 13);
        viewsWithIds.put(com.soldevex.jp.R.id.picker_screen_view_14, 14);
        viewsWithIds.put(com.soldevex.jp.R.id.picker_screen_view_15, 15);
        viewsWithIds.put(com.soldevex.jp.R.id.picker_screen_view_16, 16);
        viewsWithIds.put(com.soldevex.jp.R.id.picker_screen_view_17, 17);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Read and clear under the lock, so a change reported during the pass sets bits for
            // the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll() sets bit 2, so the confirm button is bound on a full rebind only. Bit 1 from
        // r() does not rebind it.
        if ((flags & 2) != 0) {
            ViewUtils.bindButton(this.confirmButton);
        }
        // The include gets its pass every time, including passes raised only by bit 1.
        this.includeBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first; the include is asked only when they are
            // zero.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs, so any pending bit 1 is replaced by the full-rebind bit 2 before
     * the include and requestRebind() run.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The include is invalidated too, so its next pass rebinds everything it holds.
        this.includeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of local field 0 counts. It raises bit 1 and returns true so that a rebind
        // is scheduled; any other pair returns false.
        if (localFieldId == 0) {
            ChipFilterBinding chipFilterBinding = (ChipFilterBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The include gets the same owner so its own observers follow the same lifecycle.
        super.setLifecycleOwner(owner);
        this.includeBinding.setLifecycleOwner(owner);
    }

    public PickerScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, LottieAnimationView lottieAnimationView, MaterialTextView textView, MotionLayout motionLayout, NumberPicker numberPicker, MaterialTextView textView2, MaterialTextView textView3, ChipFilterBinding chipFilterBinding, LinearLayoutCompat linearLayoutCompat, ComposeView composeView, ScrollView scrollView, MaterialButton button, View dividerView, MaterialTextView textView4, MaterialTextView textView5, TimePicker timePicker) {
        // Hands every view to the superclass in the layout's order; this constructor itself
        // neither links the include nor schedules a pass.
        super(bindingComponent, view, lottieAnimationView, textView, motionLayout, numberPicker, textView2, textView3, chipFilterBinding, linearLayoutCompat, composeView, scrollView, button, dividerView, textView4, textView5, timePicker);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
