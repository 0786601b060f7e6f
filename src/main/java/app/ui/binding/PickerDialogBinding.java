/*
 * View binding for the picker_dialog layout: a NumberPicker between confirm and cancel buttons in
 * a ConstraintLayout. inflate creates the layout and hands it to bind, which looks up each child
 * by id. bind either returns the filled binding or throws, naming the first missing view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;


public final class PickerDialogBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final AppCompatButton cancelButton;
   @NonNull
   public final AppCompatButton confirmButton;
   @NonNull
   public final NumberPicker numberPicker;
   @NonNull
   public final ConstraintLayout rootLayout;

   public PickerDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton confirmButton, @NonNull NumberPicker numberPicker, @NonNull AppCompatButton cancelButton) {
      this.rootLayout = rootLayout;
      this.confirmButton = confirmButton;
      this.numberPicker = numberPicker;
      this.cancelButton = cancelButton;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return (View)this.rootLayout;
   }

  // Static members in the form generated view binding classes have, keyed to layout picker_dialog.
  @androidx.annotation.NonNull
  public static PickerDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PickerDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterward makes inflate return the
    // layout's own root, which bind needs. parent must be non-null when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(com.soldevex.jp.R.layout.picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PickerDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each break leaves the labeled block with id holding the lookup that failed, so the code
    // after the block runs only for a missing view. The lookups go in the order confirm button,
    // number picker, cancel button.
    missingId: {
      id = com.soldevex.jp.R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // Reached only when all three views exist; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new PickerDialogBinding((ConstraintLayout) rootView, confirmButton, numberPicker, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
