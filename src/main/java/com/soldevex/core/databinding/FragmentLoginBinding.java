package com.soldevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout fragment_login: the views its callers use, and the variables they set.
 * The concrete class is FragmentLoginBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final com.soldevex.common.ui.widget.LabelledInputForm nameForm;

  @NonNull
  public final com.soldevex.common.ui.widget.LabelledInputForm addressForm;

  @Nullable
  protected app.usermanagement.viewmodel.LoginViewModel mViewModel;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, com.soldevex.common.ui.widget.LabelledInputForm nameForm, com.soldevex.common.ui.widget.LabelledInputForm addressForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameForm = nameForm;
    this.addressForm = addressForm;
  }

  public abstract void setViewModel(@Nullable app.usermanagement.viewmodel.LoginViewModel viewModel);

  @Nullable
  public app.usermanagement.viewmodel.LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding) bind(component, view, com.soldevex.jp.R.layout.fragment_login);
  }
}
