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
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A full rebind attaches the fields' two-way text: each field's text goes into the form state's
    // value of the same name (the password field's into postcode, which the form sends as the password).
    if ((dirtyFlags & 0x2L) != 0) {
      inputFirstName.addTextWatcher(watcher(0));
      inputLastName.addTextWatcher(watcher(1));
      inputEmail.addTextWatcher(watcher(2));
      inputPassword.addTextWatcher(watcher(3));
      inputPhone.userPhoneNumber.addTextChangedListener(watcher(4));
    }
  }

  /** Writes a field's text into the form state's value for [field]: 0 first name, 1 last name, 2 email, 3 password, 4 phone. */
  private android.text.TextWatcher watcher(final int field) {
    return new android.text.TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(android.text.Editable s) {
        app.usermanagement.viewmodel.RegisterUserViewModel state = mFormState;
        if (state == null) {
          return;
        }
        app.registration.RegistrationFormComponentImpl form = state.getRegistrationFormComponentViewModelImp$soldevex_app();
        androidx.lifecycle.MutableLiveData<String> value = field == 0 ? form.getFirstName()
            : field == 1 ? form.getLastName()
            : field == 2 ? form.getEmail()
            : field == 3 ? form.getPostcode()
            : form.getPhoneNumber();
        value.setValue(s.toString());
      }
    };
  }
}
