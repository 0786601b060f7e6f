/*
 * Wraps an inflated layout_lounge_applied tree so callers reach its terms text view without doing
 * their own lookup. Both inflate overloads end in bind, which finds the single required child by
 * id and builds the binding from the root and that view. If the child is absent, bind throws
 * instead of returning a partial binding.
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
 * View binding of layout layout_lounge_applied: the views its callers use, found by id.
 */
public final class LayoutLoungeAppliedBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView termsConditionsLounge;

  private LayoutLoungeAppliedBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView termsConditionsLounge) {
    this.rootView = rootView;
    this.termsConditionsLounge = termsConditionsLounge;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoungeAppliedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoungeAppliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not
    // parent. parent still supplies the layout params, and the addView below does the attaching.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_lounge_applied, parent, false);
    if (attachToParent) {
      // parent is marked nullable, yet attaching dereferences it, so passing true for
      // attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoungeAppliedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.soldevex.jp.R.id.terms_conditions_lounge;
      androidx.appcompat.widget.AppCompatTextView termsConditionsLounge = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsLounge == null) {
        break missingId;
      }

      return new LayoutLoungeAppliedBinding((android.widget.LinearLayout) rootView, termsConditionsLounge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
