/*
 * View binding for the title layout, whose root is itself a single MaterialTextView. bind() only
 * casts the root and wraps it, and inflate() always goes through bind().
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
    @NonNull
    public final MaterialTextView root;

    public TitleBinding(@NonNull final MaterialTextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  // Static members in the form generated view binding classes have, keyed to layout title.
  @androidx.annotation.NonNull
  public static TitleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TitleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(com.soldevex.jp.R.layout.title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TitleBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The root is the only view, so no id is looked up. A root that is not a MaterialTextView
      // throws ClassCastException.
      if (true) return new TitleBinding((MaterialTextView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
