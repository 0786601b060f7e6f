/*
 * Wraps an inflated view_checkout_banner layout so callers reach its icon and label as typed
 * fields instead of repeated id lookups. Callers either inflate the layout with one of the inflate
 * overloads, which pass the new root to bind, or pass an already inflated root to bind directly.
 * bind looks up each required child and throws on the first one absent, so a constructed instance
 * holds only non-null views.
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
 * View binding of layout view_checkout_banner: the views its callers use, found by id.
 */
public final class WidgetCheckoutBannerAlertBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout; it is kept separately so that getRoot returns it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgTypeIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelView;

  private WidgetCheckoutBannerAlertBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @NonNull androidx.appcompat.widget.AppCompatImageView imgTypeIcon,
      @NonNull androidx.appcompat.widget.AppCompatTextView labelView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imgTypeIcon = imgTypeIcon;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCheckoutBannerAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCheckoutBannerAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, and never attaches
    // here. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(com.soldevex.jp.R.layout.view_checkout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCheckoutBannerAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was missing,
    // so the exception below names the first absent view in lookup order.
    missingId: {
      // The root itself serves as this field, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException.
      androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = com.soldevex.jp.R.id.img_type_icon;
      androidx.appcompat.widget.AppCompatImageView imgTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeIcon == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.label_view;
      androidx.appcompat.widget.AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new WidgetCheckoutBannerAlertBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rootLayout, imgTypeIcon, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
