package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.usermanagement.viewmodel.AddPhoneNumberViewModel;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.InputForm;
import android.widget.Spinner;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of SpinnerFormBinding for layout fragment_add_phone_number. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class SpinnerFormBindingImpl extends SpinnerFormBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public SpinnerFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (FloatingActionButton) root.findViewById(com.soldevex.jp.R.id.fab),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_text),
            (CoordinatorLayout) root.findViewById(com.soldevex.jp.R.id.coordinator_layout),
            (InputForm) root.findViewById(com.soldevex.jp.R.id.form),
            (Spinner) root.findViewById(com.soldevex.jp.R.id.spinner),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.caption_text));
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x2L;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No BR ids exist in this tree; variables are set through their setters.
      return false;
   }

   @Override
   public void setViewModel(@Nullable AddPhoneNumberViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /** The form's text as the view model's phone number (the layout's two-way text binding). */
   private final androidx.databinding.InverseBindingListener formTextListener = () -> {
      AddPhoneNumberViewModel viewModel = mViewModel;
      String text = inputbinding.InputFormBindings.getFormText(form);
      if (viewModel != null && !java.util.Objects.equals(text, viewModel.getPhoneNumber().getValue())) {
         viewModel.getPhoneNumber().setValue(text);
      }
   };

   @Override
   protected void executeBindings() {
      long flags;
      synchronized (this) {
         flags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      // On the first pass: the fab submits the number, typing updates it.
      if ((flags & 0x2L) != 0) {
         fab.setOnClickListener(v -> {
            AddPhoneNumberViewModel viewModel = mViewModel;
            if (viewModel != null) viewModel.submitPhoneNumber();
         });
         inputbinding.InputFormBindings.bindTextWatcher(form, formTextListener);
      }
   }
}
