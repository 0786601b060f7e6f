/*
 * Gives typed access to the personal details block of the profile screen: a text and an edit
 * button each for first name, last name and e-mail, a text with verify and edit buttons for the
 * phone number, and a password button. bind looks up these ten children in order and throws on the
 * first one absent. FragmentProfileBinding calls bind on the view found under
 * personal_details_widget, and the inflate overloads let the block be created on its own. The root
 * is not looked up, but it must be a LinearLayout.
 */
package com.soldevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout layout_profile_personal_details (the profile's personal details: name, e-mail, phone and
 * password rows), with the views ProfileFragment uses.
 */
public final class LayoutProfilePersonalDetailsBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast; getRoot returns it, and it is not among the looked-up
   * children.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView profileTxtFirstName;

  @NonNull
  public final android.widget.Button profileButtonSetFirstName;

  @NonNull
  public final android.widget.TextView profileTxtLastName;

  @NonNull
  public final android.widget.Button profileButtonSetLastName;

  @NonNull
  public final android.widget.TextView profileTxtEmail;

  @NonNull
  public final android.widget.Button profileButtonSetEmail;

  /**
   * The phone number row is the only one with two buttons, verify and set, and both are required.
   */
  @NonNull
  public final android.widget.TextView profileTxtPhoneNumber;

  @NonNull
  public final android.widget.Button profileButtonVerifyPhoneNumber;

  @NonNull
  public final android.widget.Button profileButtonSetPhoneNumber;

  /**
   * This binding holds only a button for the password and no text view for it.
   */
  @NonNull
  public final android.widget.Button profileButtonSetPassword;

  /**
   * Private so that only bind creates instances, after all ten lookups succeed.
   */
  private LayoutProfilePersonalDetailsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView profileTxtFirstName, @NonNull android.widget.Button profileButtonSetFirstName, @NonNull android.widget.TextView profileTxtLastName, @NonNull android.widget.Button profileButtonSetLastName, @NonNull android.widget.TextView profileTxtEmail, @NonNull android.widget.Button profileButtonSetEmail, @NonNull android.widget.TextView profileTxtPhoneNumber, @NonNull android.widget.Button profileButtonVerifyPhoneNumber, @NonNull android.widget.Button profileButtonSetPhoneNumber, @NonNull android.widget.Button profileButtonSetPassword) {
    this.rootView = rootView;
    this.profileTxtFirstName = profileTxtFirstName;
    this.profileButtonSetFirstName = profileButtonSetFirstName;
    this.profileTxtLastName = profileTxtLastName;
    this.profileButtonSetLastName = profileButtonSetLastName;
    this.profileTxtEmail = profileTxtEmail;
    this.profileButtonSetEmail = profileButtonSetEmail;
    this.profileTxtPhoneNumber = profileTxtPhoneNumber;
    this.profileButtonVerifyPhoneNumber = profileButtonVerifyPhoneNumber;
    this.profileButtonSetPhoneNumber = profileButtonSetPhoneNumber;
    this.profileButtonSetPassword = profileButtonSetPassword;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfilePersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached, and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfilePersonalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done below by addView. Therefore parent
    // must be non-null when attachToParent is true. The root is added before bind checks the
    // children, so a failed bind leaves it attached.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_profile_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfilePersonalDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return to the error path, with id naming the failed lookup.
    missingId: {
      // Lookups run from first name through password; if several ids are absent, only the first
      // one reached is reported.
      id = com.soldevex.jp.R.id.profile_txt_first_name;
      android.widget.TextView profileTxtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (profileTxtFirstName == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.profile_button_set_first_name;
      android.widget.Button profileButtonSetFirstName = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonSetFirstName == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.profile_txt_last_name;
      android.widget.TextView profileTxtLastName = ViewBindings.findChildViewById(rootView, id);
      if (profileTxtLastName == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.profile_button_set_last_name;
      android.widget.Button profileButtonSetLastName = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonSetLastName == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.profile_txt_email;
      android.widget.TextView profileTxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileTxtEmail == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.profile_button_set_email;
      android.widget.Button profileButtonSetEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonSetEmail == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.profile_txt_phone_number;
      android.widget.TextView profileTxtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (profileTxtPhoneNumber == null) {
        break missingId;
      }

      // Verify is looked up before set, and this order only decides which id is reported when both
      // are missing.
      id = com.soldevex.jp.R.id.profile_button_verify_phone_number;
      android.widget.Button profileButtonVerifyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonVerifyPhoneNumber == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.profile_button_set_phone_number;
      android.widget.Button profileButtonSetPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonSetPhoneNumber == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.profile_button_set_password;
      android.widget.Button profileButtonSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonSetPassword == null) {
        break missingId;
      }

      // When FragmentProfileBinding calls this, rootView is the view under
      // personal_details_widget, so that view must be a LinearLayout or this cast throws a
      // ClassCastException.
      return new LayoutProfilePersonalDetailsBinding((android.widget.LinearLayout) rootView, profileTxtFirstName, profileButtonSetFirstName, profileTxtLastName, profileButtonSetLastName, profileTxtEmail, profileButtonSetEmail, profileTxtPhoneNumber, profileButtonVerifyPhoneNumber, profileButtonSetPhoneNumber, profileButtonSetPassword);
    }
    // Resolves the numeric id to its resource name for the message. The NullPointerException
    // leaves this bind and, when this bind is nested, leaves the profile screen's bind as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
