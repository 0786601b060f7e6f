/*
 * Binds a two-line row, rooted at a ConstraintLayout, to its title and subtitle text views.
 * inflate creates the tree from row_navigation_item and hands it to bind, which finds both views
 * by id and throws with the name of the first one missing.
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
 * View binding of layout row_navigation_item: the views its callers use, found by id.
 */
public final class TitleSubtitleBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitle;

  private TitleSubtitleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView title,
      @NonNull androidx.appcompat.widget.AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; the root is added to parent below, and only when
    // attachToParent is true.
    View root = inflater.inflate(com.soldevex.jp.R.layout.row_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleSubtitleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set, so if title is absent, subtitle is
    // never looked up.
    missingId: {
      id = com.soldevex.jp.R.id.title;
      androidx.appcompat.widget.AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.subtitle;
      androidx.appcompat.widget.AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Both children were found, so the root is cast and all three views are stored. A root that
      // is not a ConstraintLayout throws a ClassCastException here.
      return new TitleSubtitleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
