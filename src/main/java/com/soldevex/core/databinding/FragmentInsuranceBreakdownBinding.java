package com.soldevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout fragment_insurance_breakdown: the views its callers use, and the variables they set.
 * The concrete class is FragmentInsuranceBreakdownBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class FragmentInsuranceBreakdownBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelTermsAndConditions;

  @NonNull
  public final android.widget.LinearLayout layoutContent;

  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @Nullable
  protected app.checkout.ui2.DateSelectionFormatter mSettings;

  @Nullable
  protected payment.PaymentMethod2 mProfile;

  protected FragmentInsuranceBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView labelTermsAndConditions, android.widget.LinearLayout layoutContent, com.google.android.material.button.MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTermsAndConditions = labelTermsAndConditions;
    this.layoutContent = layoutContent;
    this.actionButton = actionButton;
  }

  public abstract void setSettings(@Nullable app.checkout.ui2.DateSelectionFormatter settings);

  @Nullable
  public app.checkout.ui2.DateSelectionFormatter getSettings() {
    return mSettings;
  }

  public abstract void setProfile(@Nullable payment.PaymentMethod2 profile);

  @Nullable
  public payment.PaymentMethod2 getProfile() {
    return mProfile;
  }

  @NonNull
  public static FragmentInsuranceBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsuranceBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInsuranceBreakdownBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_insurance_breakdown, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInsuranceBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsuranceBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInsuranceBreakdownBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_insurance_breakdown, null, false, component);
  }

  public static FragmentInsuranceBreakdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInsuranceBreakdownBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInsuranceBreakdownBinding) bind(component, view, com.soldevex.jp.R.layout.fragment_insurance_breakdown);
  }
}
