/*
 * Holds the views of the voucher action buttons layout, each looked up by id under one root
 * LinearLayout. Callers get an instance either from inflate, which inflates the layout and then
 * binds it, or from bind on a view that is already inflated. Both paths end in bind, which looks
 * up seven child views in a fixed order and throws on the first one it cannot find. The private
 * constructor only stores what bind found, so every public field is non-null once an instance
 * exists.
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
 * View binding of layout layout_voucher_action_buttons: the views its callers use, found by id.
 */
public final class VoucherActionButtonsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts whatever view it gets to LinearLayout,
   * so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout voucherButtonsGroup;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton leftButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton primaryButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton rightButton;

  @NonNull
  public final android.widget.LinearLayout containerScanOrEnterVoucher;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText voucherCodeInput;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView voucherApplied;

  private VoucherActionButtonsBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.LinearLayout voucherButtonsGroup,
      @NonNull androidx.appcompat.widget.AppCompatButton leftButton,
      @NonNull androidx.appcompat.widget.AppCompatButton primaryButton,
      @NonNull androidx.appcompat.widget.AppCompatButton rightButton,
      @NonNull android.widget.LinearLayout containerScanOrEnterVoucher,
      @NonNull androidx.appcompat.widget.AppCompatEditText voucherCodeInput,
      @NonNull androidx.appcompat.widget.AppCompatTextView voucherApplied) {
    this.rootView = rootView;
    this.voucherButtonsGroup = voucherButtonsGroup;
    this.leftButton = leftButton;
    this.primaryButton = primaryButton;
    this.rightButton = rightButton;
    this.containerScanOrEnterVoucher = containerScanOrEnterVoucher;
    this.voucherCodeInput = voucherCodeInput;
    this.voucherApplied = voucherApplied;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for, then adds the view by
    // hand below. Passing true would make inflate return the parent instead of the layout's root.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_voucher_action_buttons, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherActionButtonsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup that returns null breaks out to the error path below, with id still set to its
    // own id. The block returns a binding only when all seven lookups succeed.
    missingId: {
      id = com.soldevex.jp.R.id.voucher_buttons_group;
      // A view with this id but of another type fails with a ClassCastException at this
      // assignment.
      android.widget.LinearLayout voucherButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (voucherButtonsGroup == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.left_button;
      androidx.appcompat.widget.AppCompatButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.primary_button;
      androidx.appcompat.widget.AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.right_button;
      androidx.appcompat.widget.AppCompatButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.container_scan_or_enter_voucher;
      android.widget.LinearLayout containerScanOrEnterVoucher = ViewBindings.findChildViewById(rootView, id);
      if (containerScanOrEnterVoucher == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.voucher_code_input;
      androidx.appcompat.widget.AppCompatEditText voucherCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeInput == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.voucher_applied;
      androidx.appcompat.widget.AppCompatTextView voucherApplied = ViewBindings.findChildViewById(rootView, id);
      if (voucherApplied == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, which is what keeps the non-null fields
      // non-null.
      return new VoucherActionButtonsBinding((android.widget.LinearLayout) rootView, voucherButtonsGroup, leftButton, primaryButton, rightButton, containerScanOrEnterVoucher, voucherCodeInput, voucherApplied);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
