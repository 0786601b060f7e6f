/*
 * View-binding holder for the linear_row layout. inflate builds the view tree, and bind looks up
 * the left and right text views by id and stores them as title and amount.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class LinearRowBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView amount;

    public LinearRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView TextLeft, @NonNull AppCompatTextView TextRight) {
        this.rootView = rootView;
        this.title = TextLeft;
        this.amount = TextRight;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  // Static members in the form generated view binding classes have, keyed to layout linear_row.
  @androidx.annotation.NonNull
  public static LinearRowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LinearRowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so layout params still come from
    // parent when one is given; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(com.soldevex.jp.R.layout.linear_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LinearRowBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Labelled block: each missing view breaks out while id still holds the id that was not found,
    // so the exception below can name it.
    missingId: {
      id = com.soldevex.jp.R.id.text_left;
      AppCompatTextView TextLeft = ViewBindings.findChildViewById(rootView, id);
      if (TextLeft == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.text_right;
      AppCompatTextView TextRight = ViewBindings.findChildViewById(rootView, id);
      if (TextRight == null) {
        break missingId;
      }
      // The cast requires the root of linear_row to be a LinearLayout.
      return new LinearRowBinding((LinearLayout) rootView, TextLeft, TextRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if text_right is absent, id is that resource and the message ends with its full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
