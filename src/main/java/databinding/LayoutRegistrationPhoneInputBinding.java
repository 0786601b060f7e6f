package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout layout_registration_phone_input: the views its callers use, found by id.
 */
public final class LayoutRegistrationPhoneInputBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userPhoneCountryCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner userPhoneCountryCodeSpinner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText userPhoneNumber;

  private LayoutRegistrationPhoneInputBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView userPhoneCountryCode,
      @NonNull androidx.appcompat.widget.AppCompatSpinner userPhoneCountryCodeSpinner,
      @NonNull androidx.appcompat.widget.AppCompatEditText userPhoneNumber) {
    this.rootView = rootView;
    this.userPhoneCountryCode = userPhoneCountryCode;
    this.userPhoneCountryCodeSpinner = userPhoneCountryCodeSpinner;
    this.userPhoneNumber = userPhoneNumber;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegistrationPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegistrationPhoneInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_registration_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegistrationPhoneInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.soldevex.jp.R.id.user_phone_country_code;
      androidx.appcompat.widget.AppCompatTextView userPhoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneCountryCode == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.user_phone_country_code_spinner;
      androidx.appcompat.widget.AppCompatSpinner userPhoneCountryCodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneCountryCodeSpinner == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.user_phone_number;
      androidx.appcompat.widget.AppCompatEditText userPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNumber == null) {
        break missingId;
      }

      return new LayoutRegistrationPhoneInputBinding((android.widget.LinearLayout) rootView, userPhoneCountryCode, userPhoneCountryCodeSpinner, userPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
