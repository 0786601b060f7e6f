package com.soldevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout dialog_before_you_pay: the views its callers use, and the variables they set.
 * The concrete class is DialogBeforeYouPayBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class DialogBeforeYouPayBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView detailText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView footerText;

  @NonNull
  public final com.google.android.material.button.MaterialButton primaryButton;

  @Nullable
  protected app.places.search.ConfirmLocationViewModel mViewModel;

  protected DialogBeforeYouPayBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView detailText, androidx.appcompat.widget.AppCompatTextView footerText, com.google.android.material.button.MaterialButton primaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.primaryButton = primaryButton;
  }

  public abstract void setViewModel(@Nullable app.places.search.ConfirmLocationViewModel viewModel);

  @Nullable
  public app.places.search.ConfirmLocationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogBeforeYouPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBeforeYouPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBeforeYouPayBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.dialog_before_you_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBeforeYouPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBeforeYouPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogBeforeYouPayBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.dialog_before_you_pay, null, false, component);
  }

  public static DialogBeforeYouPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBeforeYouPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBeforeYouPayBinding) bind(component, view, com.soldevex.jp.R.layout.dialog_before_you_pay);
  }
}
