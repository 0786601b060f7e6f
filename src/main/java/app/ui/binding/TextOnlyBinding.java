/*
 * View binding for the text_only layout, whose root is itself the single TextView. bind() only
 * casts the root and wraps it, and inflate() always goes through bind().
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    public TextOnlyBinding(@NonNull final TextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  // Static members in the form generated view binding classes have, keyed to layout text_only.
  @androidx.annotation.NonNull
  public static TextOnlyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TextOnlyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(com.soldevex.jp.R.layout.text_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TextOnlyBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The root is the only view, so there is nothing to look up. A root that is not a TextView
      // throws ClassCastException.
      if (true) return new TextOnlyBinding((TextView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
