/*
 * Binds the location-id badge layout, a LinearLayout holding one text view with id value_text.
 * inflate and bind build the binding, and setDisplayId writes a value into that text. bind has to
 * succeed before setDisplayId can be used, since the instance only exists once value_text has been
 * found.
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
 * View binding of layout layout_location_id_badge: the views its callers use, found by id.
 */
public final class LayoutLocationIdBadgeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView valueText;

  private LayoutLocationIdBadgeBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shows the location's display id in the badge.
   */
  public void setDisplayId(@Nullable String displayId) {
    // Null is passed straight to setText, which shows empty text; valueText is set for every built
    // instance, so no check is needed.
    valueText.setText(displayId);
  }

  @NonNull
  public static LayoutLocationIdBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationIdBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the result is the layout root; attachToParent true adds it by
    // hand and needs a non-null parent.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_location_id_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationIdBadgeBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, value_text is the only id this can report as missing.
    missingId: {
      id = com.soldevex.jp.R.id.value_text;
      androidx.appcompat.widget.AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutLocationIdBadgeBinding((android.widget.LinearLayout) rootView, valueText);
    }
    // Reached only when value_text is absent; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
