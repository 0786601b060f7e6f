/*
 * Binds layout dialog_booking_qr_code. inflate builds the tree, and bind finds action_icon, icon,
 * label and button beneath the LinearLayout root and stores them in public final fields for
 * callers to fill and wire up. The lookup stops at the first missing child and throws a
 * NullPointerException naming that child's resource, so a binding is built only when all four
 * views exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout dialog_booking_qr_code: the views its callers use, found by id.
 */
public final class DialogBookingQrCodeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView actionIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView label;

  @NonNull
  public final com.google.android.material.button.MaterialButton button;

  private DialogBookingQrCodeBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView actionIcon,
      @NonNull androidx.appcompat.widget.AppCompatImageView icon,
      @NonNull androidx.appcompat.widget.AppCompatTextView label,
      @NonNull com.google.android.material.button.MaterialButton button) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.icon = icon;
    this.label = label;
    this.button = button;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookingQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookingQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.soldevex.jp.R.layout.dialog_booking_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookingQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // The two image views share the type AppCompatImageView and are told apart only by id. This
    // order fixes which id is reported when several are absent: action_icon is checked first, then
    // icon, label and button.
    missingId: {
      id = com.soldevex.jp.R.id.action_icon;
      androidx.appcompat.widget.AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.icon;
      androidx.appcompat.widget.AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.label;
      androidx.appcompat.widget.AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.button;
      com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed. A root of another
      // type therefore throws ClassCastException here, not the missing-view error.
      return new DialogBookingQrCodeBinding((android.widget.LinearLayout) rootView, actionIcon, icon, label, button);
    }
    // id still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
