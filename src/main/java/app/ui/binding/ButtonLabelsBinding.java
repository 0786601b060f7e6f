/*
 * Holds typed references to the button_labels layout: a constraint root, one button, four
 * MaterialTextViews and one AppCompatTextView. inflate creates the layout without attaching it,
 * adds it to the parent when asked, and passes it to bind. bind looks up each child by id in a
 * fixed order and stops at the first absent one, throwing a NullPointerException that names its
 * id. The constructor only stores the references it is given.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ButtonLabelsBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final MaterialTextView firstText;
    @NonNull
    public final MaterialTextView secondText;
    @NonNull
    public final MaterialTextView thirdText;
    @NonNull
    public final MaterialTextView fourthText;
    /**
     * Filled from the view with id temp_title_text.
     */
    @NonNull
    public final AppCompatTextView labelText;

    public ButtonLabelsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatButton actionButton, @NonNull MaterialTextView firstText,
            @NonNull MaterialTextView secondText, @NonNull MaterialTextView thirdText,
            @NonNull MaterialTextView fourthText, @NonNull AppCompatTextView tempTitleText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.labelText = tempTitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  // Static members in the form generated view binding classes have, keyed to layout button_labels.
  @androidx.annotation.NonNull
  public static ButtonLabelsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ButtonLabelsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout params and the attach
    // step below stays under this method's control.
    View root = inflater.inflate(com.soldevex.jp.R.layout.button_labels, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ButtonLabelsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out to the shared error path below, and only a run where all six
    // lookups succeed reaches the return.
    missingId: {
      id = com.soldevex.jp.R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.first_text;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.second_text;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.third_text;
      MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.fourth_text;
      MaterialTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.temp_title_text;
      AppCompatTextView tempTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tempTitleText == null) {
        break missingId;
      }
      // The root is cast without a check, so a root of another type throws ClassCastException.
      return new ButtonLabelsBinding((ConstraintLayout) rootView, actionButton, firstText, secondText, thirdText, fourthText, tempTitleText);
    }
    // Example: if first_text is absent, id still equals R.id.first_text here, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
