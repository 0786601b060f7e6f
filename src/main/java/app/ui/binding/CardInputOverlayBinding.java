/*
 * Holds direct references to the postal code overlay's close image, input field and update button.
 * Instances come either from inflating the card layout or from binding a view that is already
 * inflated. inflate always inflates detached and attaches the view itself when asked. bind then
 * checks the three children in turn and fails with the resource name of the first one it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.soldevex.common.ui.widget.NewInputField;

/**
 * ViewBinding of layout card_input_overlay (the postal code prompt): the close image, the postal
 * code field and the update button.
 */
public final class CardInputOverlayBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final NewInputField etPostalCode;

  @NonNull
  public final MaterialButton btnUpdate;

  private CardInputOverlayBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView imgClose,
      @NonNull NewInputField etPostalCode, @NonNull MaterialButton btnUpdate) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.etPostalCode = etPostalCode;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInputOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInputOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(app.soldevex.R.layout.card_input_overlay, parent, false);
    // Attaching happens here, not in the inflater; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInputOverlayBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of the block leaves it set to the
    // missing view's id.
    missingId: {
      id = app.soldevex.R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }
      id = app.soldevex.R.id.et_postal_code;
      NewInputField etPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostalCode == null) {
        break missingId;
      }
      id = app.soldevex.R.id.btn_update;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }
      // The root itself must be a MaterialCardView, or this cast throws ClassCastException.
      return new CardInputOverlayBinding((MaterialCardView) rootView, imgClose, etPostalCode, btnUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if et_postal_code is absent, id still holds that id and the exception message ends
    // with its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
