/*
 * Concrete binding for the button panel. The public constructor maps the inflated tree into seven
 * slots, adopts the header include as a child binding and schedules a first pass. Header notices
 * set a dirty bit under the object lock. executeBindings runs two view adapters only when bit 2 is
 * set, and it always forwards to the header's own pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach into the header, so the two behave as one unit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import util.ImageLoader;
import util.ViewUtils;

public final class ButtonPanelBindingImpl extends ButtonPanelBinding {

   public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
   public static final SparseIntArray viewsWithIds;
   /**
    * Starts with all bits set, but the constructor's invalidateAll replaces that with 2 before any
    * pass runs.
    */
   public long dirtyFlags = -1L;
   @NonNull
   public final LinearLayout footerLayout;

   static {
      // The view in slot 1, the footer layout, holds the include layout_social_media_button, and
      // its binding goes into slot 3. The last array gives the included layout's id.
      includedLayouts.setIncludes(1, new String[]{"layout_social_media_button"}, new int[]{3}, new int[]{2131624244});
      viewsWithIds = new SparseIntArray();
      // Views without binding tags are found by id: these three land in slots 4, 5 and 6, which
      // become the subtitle text and the two buttons.
      viewsWithIds.put(2131429740, 4);
      viewsWithIds.put(2131427679, 5);
      viewsWithIds.put(2131427708, 6);
   }

   public ButtonPanelBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
   }

   private ButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The slot order must match the mapping above: 3 header, 5 and 6 buttons, 0 container, 2
      // title, 4 subtitle. Slot 1 is read below for footerLayout.
      super(bindingComponent, root, (BaseDrawableBinding) bindings[3], (AppCompatButton) bindings[5], (AppCompatButton) bindings[6], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
      if (this.headerInclude != null) {
         // Registering the header as a contained binding ties its rebinds and change notices to
         // this binding.
         setContainedBinding(this.headerInclude);
      }

      this.container.setTag(null);
      this.footerLayout = (LinearLayout) bindings[1];
      this.footerLayout.setTag(null);
      this.titleText.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlagsLocal;
      synchronized (this) {
         // Copying and resetting in one locked step keeps any bit set by another thread during the
         // pass for the next pass.
         dirtyFlagsLocal = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Only bit 2 runs the two adapters. A header change sets bit 1, which leads only to the
      // header's own pass below.
      if ((dirtyFlagsLocal & 2L) != 0L) {
         ViewUtils.bindLinearLayout(this.footerLayout);
         ImageLoader.bindTextView(this.titleText);
      }

      executeBindingsOn(this.headerInclude);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // A pass pending in the header counts as pending here too.
      if (this.headerInclude.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // This replaces any pending bits with 2, the bit that drives the adapter calls.
         this.dirtyFlags = 2L;
      }

      this.headerInclude.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object xId, int fieldId) {
      // Only local field 0 (the header include) with property id 0 counts as a change. Anything
      // else returns false, and no rebind follows.
      return localFieldId == 0 && this.onChangeHeaderInclude((BaseDrawableBinding) xId, fieldId) ? true : false;
   }

   private boolean onChangeHeaderInclude(BaseDrawableBinding headerInclude, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.headerInclude.setLifecycleOwner(lifecycleOwner);
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
