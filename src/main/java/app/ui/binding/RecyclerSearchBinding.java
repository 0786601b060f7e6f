/*
 * Plain view binding for the recycler_search layout: a RecyclerView, a search icon, a close icon
 * and a search field under a ConstraintLayout root. bind() looks up the four children in that
 * order and stops at the first one missing, throwing with its resource name. inflate() always goes
 * through bind().
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatEditText searchField;

    public RecyclerSearchBinding(@NonNull final ConstraintLayout root, @NonNull final RecyclerView recyclerView, @NonNull final AppCompatImageView searchIcon, @NonNull final AppCompatImageView closeIcon, @NonNull final AppCompatEditText searchField) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.searchIcon = searchIcon;
        this.closeIcon = closeIcon;
        this.searchField = searchField;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  // Static members in the form generated view binding classes have, keyed to layout recycler_search.
  @androidx.annotation.NonNull
  public static RecyclerSearchBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RecyclerSearchBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when asked. parent must be non-null in
    // that case.
    View root = inflater.inflate(com.soldevex.jp.R.layout.recycler_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RecyclerSearchBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is set before each lookup. For example, a layout without close_icon leaves id at
    // R.id.close_icon, the message names that view, and search_field is never looked up.
    missingId: {
      id = com.soldevex.jp.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.search_field;
      AppCompatEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException.
      return new RecyclerSearchBinding((ConstraintLayout) rootView, recyclerView, searchIcon, closeIcon, searchField);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
