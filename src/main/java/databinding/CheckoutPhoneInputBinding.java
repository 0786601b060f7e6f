/*
 * Binds layout layout_checkout_phone_input, holding the hint text, the border LinearLayout, the
 * auto-complete dropdown and the edit text under a LinearLayout root. inflate builds the tree and
 * passes it to bind, which looks up the four children in a fixed order and stops at the first one
 * that is absent. setSelectedItem then works on the bound dropdown, reading whatever adapter
 * callers have set on it.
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
 * View binding of layout layout_checkout_phone_input: the views its callers use, found by id.
 * The dialling code dropdown, the number field and its hint, inside a border.
 */
public final class CheckoutPhoneInputBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView hintText;

  @NonNull
  public final android.widget.LinearLayout border;

  @NonNull
  public final androidx.appcompat.widget.AppCompatAutoCompleteTextView dropdown;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editText;

  private CheckoutPhoneInputBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView hintText,
      @NonNull android.widget.LinearLayout border,
      @NonNull androidx.appcompat.widget.AppCompatAutoCompleteTextView dropdown,
      @NonNull androidx.appcompat.widget.AppCompatEditText editText) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.border = border;
    this.dropdown = dropdown;
    this.editText = editText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /** Shows the dropdown adapter's item at [index] as the chosen one; an index outside the adapter is ignored. */
  public void setSelectedItem(int index) {
    android.widget.ListAdapter adapter = dropdown.getAdapter();
    // The null check and the 0 to getCount()-1 range guard the getItem call. For an adapter of 3
    // items, index 2 is shown, while 3 or -1 change nothing.
    if (adapter != null && index >= 0 && index < adapter.getCount()) {
      // The false argument sets the text without running the auto-complete filter. The item goes
      // through String.valueOf, so a null item is shown as the text "null".
      dropdown.setText(String.valueOf(adapter.getItem(index)), false);
    }
  }

  @NonNull
  public static CheckoutPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPhoneInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_checkout_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPhoneInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run hint_text, border, dropdown, then edit_text, and id is reassigned before each
    // one. If dropdown is missing, the break leaves id at the dropdown id, the error names it, and
    // edit_text is never looked up.
    missingId: {
      id = com.soldevex.jp.R.id.hint_text;
      androidx.appcompat.widget.AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.border;
      android.widget.LinearLayout border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.dropdown;
      androidx.appcompat.widget.AppCompatAutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.edit_text;
      androidx.appcompat.widget.AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new CheckoutPhoneInputBinding((android.widget.LinearLayout) rootView, hintText, border, dropdown, editText);
    }
    // This is reached only through a break. The message is the fixed prefix followed by the
    // failing child's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
