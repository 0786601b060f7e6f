package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout fragment_register_user: the views its callers use, and the variables they set.
 * The concrete class is FragmentRegisterUserBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class FragmentRegisterUserBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final com.soldevex.common.ui.widget.NewInputField inputFirstName;

  @NonNull
  public final com.soldevex.common.ui.widget.NewInputField inputLastName;

  @NonNull
  public final com.soldevex.common.ui.widget.NewInputField inputEmail;

  @NonNull
  public final com.soldevex.common.ui.widget.NewInputField inputPassword;

  @NonNull
  public final databinding.LayoutRegistrationPhoneInputBinding inputPhone;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtPrivacyAndTerms;

  @NonNull
  public final com.google.android.material.button.MaterialButton submitButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtLogin;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtDescription;

  @Nullable
  protected app.usermanagement.viewmodel.RegisterUserViewModel mFormState;

  protected FragmentRegisterUserBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, androidx.core.widget.NestedScrollView scrollView, androidx.appcompat.widget.AppCompatTextView titleText, com.soldevex.common.ui.widget.NewInputField inputFirstName, com.soldevex.common.ui.widget.NewInputField inputLastName, com.soldevex.common.ui.widget.NewInputField inputEmail, com.soldevex.common.ui.widget.NewInputField inputPassword, databinding.LayoutRegistrationPhoneInputBinding inputPhone, androidx.appcompat.widget.AppCompatTextView txtPrivacyAndTerms, com.google.android.material.button.MaterialButton submitButton, androidx.appcompat.widget.AppCompatTextView txtLogin, androidx.appcompat.widget.AppCompatTextView txtDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.inputPhone = inputPhone;
    this.txtPrivacyAndTerms = txtPrivacyAndTerms;
    this.submitButton = submitButton;
    this.txtLogin = txtLogin;
    this.txtDescription = txtDescription;
  }

  public abstract void setFormState(@Nullable app.usermanagement.viewmodel.RegisterUserViewModel formState);

  @Nullable
  public app.usermanagement.viewmodel.RegisterUserViewModel getFormState() {
    return mFormState;
  }

  @NonNull
  public static FragmentRegisterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterUserBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_register_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterUserBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_register_user, null, false, component);
  }

  public static FragmentRegisterUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRegisterUserBinding) bind(component, view, com.soldevex.jp.R.layout.fragment_register_user);
  }
}
