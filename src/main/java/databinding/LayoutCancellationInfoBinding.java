/*
 * Binds the cancellation info layout, a LinearLayout root with a message container and a text
 * view; inflate builds the tree and bind resolves both children by id, failing on the first one
 * missing.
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
 * View binding of layout layout_cancellation_info (the cancellation policy row of the listing screen): the views its callers use, found by id.
 */
public final class LayoutCancellationInfoBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout cancellationMessage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtCancellationInfo;

  private LayoutCancellationInfoBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.LinearLayout cancellationMessage,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtCancellationInfo) {
    this.rootView = rootView;
    this.cancellationMessage = cancellationMessage;
    this.txtCancellationInfo = txtCancellationInfo;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCancellationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the parent only supplies layout params; with
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_cancellation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCancellationInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor call, so the code after this block runs only when a lookup
    // returned null, with id still set to that lookup's id.
    missingId: {
      id = com.soldevex.jp.R.id.cancellation_message;
      android.widget.LinearLayout cancellationMessage = ViewBindings.findChildViewById(rootView, id);
      if (cancellationMessage == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.txt_cancellation_info;
      androidx.appcompat.widget.AppCompatTextView txtCancellationInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtCancellationInfo == null) {
        break missingId;
      }
      // The layout root must be a LinearLayout, otherwise ClassCastException is thrown.
      return new LayoutCancellationInfoBinding((android.widget.LinearLayout) rootView, cancellationMessage, txtCancellationInfo);
    }
    // The message names the first missing id; if only the text view is absent, it names
    // txt_cancellation_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
