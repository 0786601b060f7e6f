/*
 * Wraps an inflated row_app_info tree that holds an icon image and a title text, both required.
 * inflate creates the tree, optionally attaches it, and hands the root to bind, which finds icon
 * first and title second. Whichever view is missing first stops the lookup and is named in a
 * NullPointerException instead of a binding.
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
 * View binding of layout row_app_info: the views its callers use, found by id.
 */
public final class RowAppInfoBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  private RowAppInfoBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView icon,
      @NonNull androidx.appcompat.widget.AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards keeps the returned view the
    // row root, which bind needs. parent still shapes its layout params.
    View root = inflater.inflate(com.soldevex.jp.R.layout.row_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAppInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.soldevex.jp.R.id.icon;
      androidx.appcompat.widget.AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.title;
      androidx.appcompat.widget.AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout for this
      // cast to pass.
      return new RowAppInfoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
