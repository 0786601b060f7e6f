/*
 * Binds the concession-membership layout's views: a LinearLayout root and five required children
 * found by id. inflate always inflates without attaching, adds the root to the parent itself when
 * asked, and then hands the root to bind. bind looks each child up in a fixed order and throws on
 * the first one missing, so a built binding never holds a null view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout activity_concession_membership: the views its callers use, found by id.
 */
public final class ContactFormBinding implements ViewBinding {
  /**
   * Private, unlike the children; callers reach it only through getRoot().
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton primaryButton;

  @NonNull
  public final com.soldevex.common.ui.widget.NewInputField phoneInput;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton secondaryButton;

  public ContactFormBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView iconView,
      @NonNull androidx.appcompat.widget.AppCompatButton primaryButton,
      @NonNull com.soldevex.common.ui.widget.NewInputField phoneInput,
      @NonNull androidx.appcompat.widget.AppCompatTextView labelText,
      @NonNull androidx.appcompat.widget.AppCompatButton secondaryButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.primaryButton = primaryButton;
    this.phoneInput = phoneInput;
    this.labelText = labelText;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false still gives the root the parent's layout params. Adding
    // it by hand below is then optional.
    View root = inflater.inflate(com.soldevex.jp.R.layout.activity_concession_membership, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFormBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break it names the view that was missing.
    int id;
    // Labeled block: any break skips the return and falls through to the throw below.
    missingId: {
      id = com.soldevex.jp.R.id.icon_view_4;
      // findChildViewById searches the root's descendants. Null means this id is absent from the
      // inflated layout.
      androidx.appcompat.widget.AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.primary_button_2;
      androidx.appcompat.widget.AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.phone_input;
      com.soldevex.common.ui.widget.NewInputField phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.label_text_2;
      androidx.appcompat.widget.AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.secondary_button_3;
      androidx.appcompat.widget.AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root fails this cast.
      return new ContactFormBinding((android.widget.LinearLayout) rootView, iconView, primaryButton, phoneInput, labelText, secondaryButton);
    }
    // getResourceName gives the full package:type/name form, so the message reads like "Missing
    // required view with ID: <package>:id/phone_input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
