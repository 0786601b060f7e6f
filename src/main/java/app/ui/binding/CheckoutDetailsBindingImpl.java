/*
 * Connects the checkout_details layout to CheckoutDetailsBinding. The constructor finds each view
 * by id, binds the three included layouts (card header, spinner field and content), registers them
 * as contained bindings and marks everything dirty. The two setters store their object, set a
 * dirty bit and request a rebind; executeBindings clears the bits and then runs the included
 * bindings. hasPendingBindings, invalidateAll and setLifecycleOwner all reach into those three
 * included bindings, so they stay in step with the outer binding.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import app.checkout.ui2.DateSelectionFormatter;
import android.widget.LinearLayout;
import app.checkout3.LoginFlowView;
import com.soldevex.common.ui.widget.NewInputField;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of CheckoutDetailsBinding for layout checkout_details. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class CheckoutDetailsBindingImpl extends CheckoutDetailsBinding {

   /**
    * Bit 0x1 marks the view model, 0x2 the details and 0x4 a full invalidation; the all-ones start
    * value is replaced by 0x4 when the constructor calls invalidateAll.
    */
   private long mDirtyFlags = 0xffffffffffffffffL;

   public CheckoutDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            BaseDrawableBinding.bind(root.findViewById(com.soldevex.jp.R.id.include_card_header2)),
            (AppCompatCheckBox) root.findViewById(com.soldevex.jp.R.id.opt_in_check_box2),
            (LinearLayout) root.findViewById(com.soldevex.jp.R.id.first_row2),
            (LinearLayout) root.findViewById(com.soldevex.jp.R.id.second_row2),
            (AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.info_icon2),
            (NewInputField) root.findViewById(com.soldevex.jp.R.id.first_input2),
            (NewInputField) root.findViewById(com.soldevex.jp.R.id.second_input2),
            (NewInputField) root.findViewById(com.soldevex.jp.R.id.third_input2),
            (NewInputField) root.findViewById(com.soldevex.jp.R.id.fourth_input2),
            SpinnerFieldBinding.bind(root.findViewById(com.soldevex.jp.R.id.spinner_field2)),
            (ProgressBar) root.findViewById(com.soldevex.jp.R.id.progress_bar2),
            ContentBinding.bind(root.findViewById(com.soldevex.jp.R.id.content2)),
            (LinearLayout) root.findViewById(com.soldevex.jp.R.id.footer_row2),
            (AppCompatButton) root.findViewById(com.soldevex.jp.R.id.submit_button2),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_text2),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.subtitle_text2),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.label_text2),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.hint_text2),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.error_text2));
      // Each included binding is registered as contained in this one, so this binding is its
      // container.
      setContainedBinding(this.includeCardHeader);
      setContainedBinding(this.spinnerField);
      setContainedBinding(this.content);
      setRootTag(root);
      // Called last, after the base has stored the included bindings, because invalidateAll
      // dereferences all three of them.
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // This is an assignment, not an OR: bits set earlier are dropped and only the
         // full-invalidation bit remains.
         mDirtyFlags = 0x4L;
      }
      // Each included binding is invalidated too, so a full rebind refreshes the header, spinner
      // and content as well.
      this.includeCardHeader.invalidateAll();
      this.spinnerField.invalidateAll();
      this.content.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      // Own bits are checked first, then each included binding in order; the first one with
      // pending work ends the search with true.
      if (this.includeCardHeader.hasPendingBindings()) {
         return true;
      }
      if (this.spinnerField.hasPendingBindings()) {
         return true;
      }
      if (this.content.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No BR ids exist in this tree; variables are set through their setters.
      return false;
   }

   @Override
   public void setViewModel(@Nullable DateSelectionFormatter dateSelectionFormatter) {
      this.viewModel = dateSelectionFormatter;
      // Each setter ORs in its own bit, so setting both before a rebind leaves 0x3 and one pass
      // covers both.
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
   }

   @Override
   public void setDetails(@Nullable LoginFlowView loginFlowView) {
      // The LoginFlowView passed to setDetails is stored in the priceModel field.
      this.priceModel = loginFlowView;
      synchronized (this) {
         mDirtyFlags |= 0x2L;
      }
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      // The same owner is handed to every included binding, so any LiveData they observe follows
      // one lifecycle.
      super.setLifecycleOwner(lifecycleOwner);
      this.includeCardHeader.setLifecycleOwner(lifecycleOwner);
      this.spinnerField.setLifecycleOwner(lifecycleOwner);
      this.content.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, so a field change never marks this binding dirty.
      return false;
   }

   @Override
   protected void executeBindings() {
      // Bits are cleared under the lock before the work, so a setter called meanwhile sets its bit
      // again and requests another pass.
      synchronized (this) {
         mDirtyFlags = 0;
      }
      // The included bindings run in header, spinner, content order, after this binding's own
      // flags are cleared.
      executeBindingsOn(this.includeCardHeader);
      executeBindingsOn(this.spinnerField);
      executeBindingsOn(this.content);
   }
}
