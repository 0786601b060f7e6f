/*
 * Binds the insurance-applied layout, whose single exposed child is the text with id
 * terms_conditions. inflate builds the tree and bind finds that text below the root, building the
 * object only when the text is present.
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
 * View binding of layout layout_insurance_applied: the views its callers use, found by id.
 */
public final class LayoutInsuranceAppliedBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView termsConditions;

  private LayoutInsuranceAppliedBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView termsConditions) {
    this.rootView = rootView;
    this.termsConditions = termsConditions;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInsuranceAppliedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInsuranceAppliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; with attachToParent true the
    // root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_insurance_applied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInsuranceAppliedBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, terms_conditions is the only id this method can report as missing.
    missingId: {
      id = com.soldevex.jp.R.id.terms_conditions;
      androidx.appcompat.widget.AppCompatTextView termsConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new LayoutInsuranceAppliedBinding((android.widget.LinearLayout) rootView, termsConditions);
    }
    // getResourceName turns the id into its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
