/*
 * Inflates or wraps the linear_button layout and exposes its button, inner layout and label as
 * typed fields. inflate builds the view tree, optionally adds it to a parent, then hands it to
 * bind. bind looks up each child by ID and constructs the binding, and a missing child aborts with
 * an exception naming that ID.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public final class LinearButtonBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final LinearLayout root;

    public LinearButtonBinding(@NonNull LinearLayout root, @NonNull AppCompatButton button, @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView labelText) {
        this.root = root;
        this.button = button;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

  // Static members in the form generated view binding classes have, keyed to layout linear_button.
  @androidx.annotation.NonNull
  public static LinearButtonBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Passes no parent, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LinearButtonBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand afterwards, so bind receives the
    // layout's own root rather than the parent; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(com.soldevex.jp.R.layout.linear_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LinearButtonBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, when a lookup fails, the labeled break leaves id
      // pointing at the missing view for the error message.
      id = com.soldevex.jp.R.id.app_compat_button;
      AppCompatButton appCompatButton = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.linear_layout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.app_compat_text_view;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so binding a view tree with a different root type throws
      // ClassCastException.
      return new LinearButtonBinding((LinearLayout) rootView, appCompatButton, linearLayout2, appCompatTextView);
    }
    // Reached only through a break, with id holding the first lookup that returned null; for
    // example, if the button exists but the inner layout does not, the message names the
    // linear_layout2 resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
