package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.LabelledInputForm;
import app.usermanagement.viewmodel.SetPasswordViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of FormScreenBinding for layout form_screen (FormScreenBindingImpl names the
 * binding of another layout). The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class FormScreenBindingImpl2 extends FormScreenBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public FormScreenBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_text),
            (FloatingActionButton) root.findViewById(com.soldevex.jp.R.id.fab),
            (CoordinatorLayout) root.findViewById(com.soldevex.jp.R.id.coordinator_layout),
            (LabelledInputForm) root.findViewById(com.soldevex.jp.R.id.input_form),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.footer_text));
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
   public void setViewModel(@Nullable SetPasswordViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      // A full rebind attaches the form's two-way text (into the view model's password) and the
      // submit button.
      if ((dirtyFlags & 0x2L) != 0) {
         inputForm.getEditText().addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
               if (viewModel != null) {
                  viewModel.getPassword().setValue(s.toString());
               }
            }
         });
         fab.setOnClickListener(v -> {
            if (viewModel != null) {
               viewModel.submitPassword();
            }
         });
      }
   }
}
