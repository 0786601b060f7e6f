/*
 * Binds the card_input layout, whose root must be a MaterialCardView, to an object that exposes
 * the card and its input field. inflate creates the view tree and hands it to bind. bind looks up
 * each required child by id and throws with the resource name of the first one that is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.soldevex.common.ui.widget.NewInputField;

public final class CardInputBinding
    implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final NewInputField inputField;

  public CardInputBinding(@NonNull MaterialCardView rootView,
      @NonNull NewInputField inputField, @NonNull MaterialTextView title,
      @NonNull MaterialTextView value) {
    this.rootView = rootView;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Static members in the form generated view binding classes have, keyed to layout card_input.
  @androidx.annotation.NonNull
  public static CardInputBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // With no parent the view is created detached, so no parent layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CardInputBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the new view itself
    // rather than the parent; the addView below then does the attaching.
    View root = inflater.inflate(com.soldevex.jp.R.layout.card_input, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CardInputBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out leaves it naming the first missing child;
    // the checks run in the order input_field, title, value.
    missingId: {
      id = com.soldevex.jp.R.id.input_field;
      NewInputField inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.value;
      MaterialTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a MaterialCardView.
      return new CardInputBinding((MaterialCardView) rootView, inputField, title, value);
    }
    // Example: if input_field is found but title is not, id is R.id.title here, and the message
    // ends with that resource's full name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
