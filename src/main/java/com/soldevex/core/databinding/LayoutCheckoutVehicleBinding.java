/*
 * Binds the checkout-vehicle layout, a ConstraintLayout holding a title text and a subtitle text.
 * inflate builds the tree and passes its root to bind, which finds both texts by id and builds the
 * object only when both are present.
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
 * View binding of layout layout_checkout_vehicle: the views its callers use, found by id.
 */
public final class LayoutCheckoutVehicleBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  private LayoutCheckoutVehicleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
      @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the result is the layout root; attachToParent true then adds
    // it to parent by hand and needs a non-null parent.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_checkout_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutVehicleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the missing view; title_text is
    // checked before subtitle_text.
    missingId: {
      // title_text and subtitle_text also appear in other layouts, but each lookup searches only
      // below this root, so views with the same id in another tree are not picked up.
      id = com.soldevex.jp.R.id.title_text;
      androidx.appcompat.widget.AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.subtitle_text;
      androidx.appcompat.widget.AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new LayoutCheckoutVehicleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleText, subtitleText);
    }
    // The resource name of the id that failed goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
