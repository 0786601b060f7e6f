/*
 * Binds a preview row, rooted at a ConstraintLayout, to its title text and an included header.
 * bind finds the header's view by id and wraps it with PreviewHeaderBinding.bind. The row's header
 * is therefore a data binding held inside this view binding, and its number variable is set
 * through headerLayout.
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
 * View binding of layout row_preview_item: the views its callers use, found by id.
 */
public final class PreviewItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final databinding.PreviewHeaderBinding headerLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  private PreviewItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull databinding.PreviewHeaderBinding headerLayout,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root is neither given parent layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.soldevex.jp.R.layout.row_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.soldevex.jp.R.id.header_layout;
      View headerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutView == null) {
        break missingId;
      }
      // Unlike the plain lookups here, the header goes through the data-binding path, and it runs
      // before title_text is checked.
      databinding.PreviewHeaderBinding headerLayout = databinding.PreviewHeaderBinding.bind(headerLayoutView);

      id = com.soldevex.jp.R.id.title_text;
      androidx.appcompat.widget.AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PreviewItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, headerLayout, titleText);
    }
    // If header_layout is missing, bind stops at the first check and the message names
    // header_layout before any data binding is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
