/*
 * Holds the constraint root, confirm button and radio group of layout radio_button. inflate
 * creates the layout without attaching it, adds it to the parent when asked, and binds it. bind
 * looks up the button and then the group by id, and throws a NullPointerException naming the first
 * one it does not find.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioButtonBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final RadioGroup radioGroup;

    public RadioButtonBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatButton confirmButton, @NonNull RadioGroup radioGroup) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  // Static members in the form generated view binding classes have, keyed to layout radio_button.
  @androidx.annotation.NonNull
  public static RadioButtonBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RadioButtonBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the attach step below decides; if attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(com.soldevex.jp.R.layout.radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RadioButtonBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = com.soldevex.jp.R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      // The root is cast without a check, so a root of another type throws ClassCastException.
      return new RadioButtonBinding((ConstraintLayout) rootView, confirmButton, radioGroup);
    }
    // Example: if radio_group is absent, id still equals R.id.radio_group, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
