package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete FragmentRegisterUserBinding for layout fragment_register_user. The layouts here carry no binding tags, so the views are found
 * by id in the inflated layout; the variables are stored (the tree shows no expressions that they bind).
 */
public class FragmentRegisterUserBindingImpl extends FragmentRegisterUserBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentRegisterUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.Toolbar) root.findViewById(com.soldevex.jp.R.id.toolbar),
        (androidx.core.widget.NestedScrollView) root.findViewById(com.soldevex.jp.R.id.scroll_view),
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_text),
        (com.soldevex.common.ui.widget.NewInputField) root.findViewById(com.soldevex.jp.R.id.input_first_name),
        (com.soldevex.common.ui.widget.NewInputField) root.findViewById(com.soldevex.jp.R.id.input_last_name),
        (com.soldevex.common.ui.widget.NewInputField) root.findViewById(com.soldevex.jp.R.id.input_email),
        (com.soldevex.common.ui.widget.NewInputField) root.findViewById(com.soldevex.jp.R.id.input_password),
        ((databinding.LayoutRegistrationPhoneInputBinding) (databinding.LayoutRegistrationPhoneInputBinding.bind(root.findViewById(com.soldevex.jp.R.id.input_phone)))),
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.txt_privacy_and_terms),
        (com.google.android.material.button.MaterialButton) root.findViewById(com.soldevex.jp.R.id.submit_button),
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.txt_login),
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.txt_description));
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
  public void setFormState(@Nullable app.usermanagement.viewmodel.RegisterUserViewModel formState) {
    this.mFormState = formState;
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
