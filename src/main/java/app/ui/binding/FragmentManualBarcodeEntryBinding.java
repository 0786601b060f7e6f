/*
 * Binds the manual barcode entry screen: a LinearLayout root, a toolbar, a Material text input
 * layout and a Material button. inflate creates the view tree and calls bind. bind fetches the
 * three children by id in the order toolbar, text input, button, and builds the binding only when
 * all three are present. Otherwise it throws an exception naming the first id it could not find.
 * getRoot gives the LinearLayout, and the children are reached through the public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout fragment_manual_barcode_entry: the views its callers use, found by id.
 */
public final class FragmentManualBarcodeEntryBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tiOuter;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnAction;

  private FragmentManualBarcodeEntryBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull com.google.android.material.textfield.TextInputLayout tiOuter,
      @NonNull com.google.android.material.button.MaterialButton btnAction) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tiOuter = tiOuter;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualBarcodeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload creates a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualBarcodeEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. Attaching here would make inflate return the parent,
    // and bind needs the screen's own root.
    View root = inflater.inflate(com.soldevex.jp.R.layout.fragment_manual_barcode_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualBarcodeEntryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view. For example, with no toolbar, ti_outer and
    // btn_action are never searched and the error names toolbar.
    missingId: {
      id = com.soldevex.jp.R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.ti_outer;
      com.google.android.material.textfield.TextInputLayout tiOuter = ViewBindings.findChildViewById(rootView, id);
      if (tiOuter == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.btn_action;
      com.google.android.material.button.MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentManualBarcodeEntryBinding((android.widget.LinearLayout) rootView, toolbar, tiOuter, btnAction);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
