/*
 * Wraps an inflated row_auto_pay_vehicle tree with a LinearLayout root. Under it sit a vehicle
 * logo, a toggle switch, title, subtitle and value texts, a divider, and an inner ConstraintLayout
 * row. bind looks up the seven children by id one after another and builds the binding only when
 * every one is found; the first missing id stops the search and is named in the thrown exception.
 * The public constructor also lets a binding be built from views already held, without going
 * through bind.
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
 * View binding of layout row_auto_pay_vehicle: the views its callers use, found by id.
 */
public final class RowAutoPayVehicleBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgVehicleLogo;

  /**
   * An inner child found by id, separate from the root LinearLayout that getRoot returns.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rowAutoPayVehicle;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchAutoPay;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView valueText;

  /**
   * Typed as a plain View, so any widget with the divider_3 id satisfies the lookup.
   */
  @NonNull
  public final android.view.View divider;

  public RowAutoPayVehicleBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView imgVehicleLogo,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rowAutoPayVehicle,
      @NonNull androidx.appcompat.widget.SwitchCompat switchAutoPay,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
      @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText,
      @NonNull androidx.appcompat.widget.AppCompatTextView valueText,
      @NonNull android.view.View divider) {
    this.rootView = rootView;
    this.imgVehicleLogo = imgVehicleLogo;
    this.rowAutoPayVehicle = rowAutoPayVehicle;
    this.switchAutoPay = switchAutoPay;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAutoPayVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAutoPayVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row's LinearLayout; addView attaches it
    // afterwards when asked.
    View root = inflater.inflate(com.soldevex.jp.R.layout.row_auto_pay_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAutoPayVehicleBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id unchanged, which routes every miss to the single error
    // path after it.
    missingId: {
      id = com.soldevex.jp.R.id.img_vehicle_logo;
      androidx.appcompat.widget.AppCompatImageView imgVehicleLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicleLogo == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.row_auto_pay_vehicle;
      androidx.constraintlayout.widget.ConstraintLayout rowAutoPayVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rowAutoPayVehicle == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.switch_auto_pay;
      androidx.appcompat.widget.SwitchCompat switchAutoPay = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPay == null) {
        break missingId;
      }

      // Field names and ids differ from here on: titleText reads title_text_4, subtitleText reads
      // subtitle_text_4, valueText reads value_text_2 and divider reads divider_3. An id renamed
      // in the layout must be renamed in these lookups too.
      id = com.soldevex.jp.R.id.title_text_4;
      androidx.appcompat.widget.AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.subtitle_text_4;
      androidx.appcompat.widget.AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.value_text_2;
      androidx.appcompat.widget.AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.divider_3;
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views; the cast requires the layout root to
      // be a LinearLayout.
      return new RowAutoPayVehicleBinding((android.widget.LinearLayout) rootView, imgVehicleLogo, rowAutoPayVehicle, switchAutoPay, titleText, subtitleText, valueText, divider);
    }
    // id still holds whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
