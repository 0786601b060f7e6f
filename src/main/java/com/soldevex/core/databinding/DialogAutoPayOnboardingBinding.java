/*
 * Wraps an inflated dialog_auto_pay_onboarding layout so callers reach its image view and text
 * view as typed fields. Both inflate overloads end in bind. bind looks up each required id under
 * the root, icon first and desc second, and either builds the binding or throws on the first id it
 * cannot find. The instance holds nothing beyond the references set once in the private
 * constructor.
 */
package com.soldevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout dialog_auto_pay_onboarding: the views its callers use, found by id.
 */
public final class DialogAutoPayOnboardingBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView desc;

  private DialogAutoPayOnboardingBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView icon,
      @NonNull androidx.appcompat.widget.AppCompatTextView desc) {
    this.rootView = rootView;
    this.icon = icon;
    this.desc = desc;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoPayOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoPayOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent still supplies layout params for the root even though attachToRoot is
    // false, and attaching happens below. With attachToParent true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(com.soldevex.jp.R.layout.dialog_auto_pay_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoPayOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the missing view. For
    // example, if icon is found but desc is absent, id is left as desc and the message carries
    // desc's resource name.
    missingId: {
      id = com.soldevex.jp.R.id.icon;
      androidx.appcompat.widget.AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.desc;
      androidx.appcompat.widget.AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      return new DialogAutoPayOnboardingBinding((android.widget.LinearLayout) rootView, icon, desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
