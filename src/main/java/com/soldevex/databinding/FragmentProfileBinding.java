/*
 * Maps the inflated fragment_profile layout onto typed fields: the toolbar, the profile photo and
 * name, the personal details block, the payment method and vehicle lists with their add rows, the
 * auto-pay controls, the other actions, and an error container with its own logout button. The
 * inflate overloads create the view tree and pass its root to bind. bind looks up twenty-four
 * children by id in a fixed order and binds the nested personal-details layout through its own
 * binding. It calls the private constructor only after all of this succeeds, so every field of a
 * returned instance is non-null.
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
 * View binding of layout fragment_profile (the profile screen), with the views ProfileFragment uses.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * This is the cast root that bind received; unlike the other fields, it is not looked up by id.
   */
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final android.widget.ImageView imgProfilePhoto;

  @NonNull
  public final android.widget.TextView txtProfileName;

  /**
   * divider1 through divider4 are typed as plain View, so any view class carrying those ids
   * satisfies bind.
   */
  @NonNull
  public final android.view.View divider1;

  /**
   * This is not a view but the child binding for the included personal details layout. Its own
   * fields are reached through it, and its root is the view found under personal_details_widget.
   */
  @NonNull
  public final com.soldevex.databinding.LayoutProfilePersonalDetailsBinding personalDetailsWidget;

  @NonNull
  public final android.view.View divider2;

  @NonNull
  public final android.widget.LinearLayout containerProfilePaymentMethod;

  /**
   * The payment method list; this binding only finds it and sets no adapter or layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerPaymentMethods;

  @NonNull
  public final android.widget.LinearLayout containerProfileAddNewPaymentMethod;

  @NonNull
  public final android.view.View divider3;

  @NonNull
  public final android.widget.LinearLayout containerProfileVehicles;

  /**
   * The vehicle list is paired with containerProfileVehicles and the add-vehicle row below it, and
   * all three are separate required ids.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerVehicles;

  @NonNull
  public final android.widget.LinearLayout containerProfileAddNewVehicle;

  @NonNull
  public final android.widget.Button btnAutoPaySettings;

  @NonNull
  public final android.view.View divider4;

  /**
   * Groups the remaining actions. The auto-pay text and button, space owner, consent and logout
   * entries are still looked up as ids of the whole tree, not through this container.
   */
  @NonNull
  public final android.widget.LinearLayout containerProfileOther;

  @NonNull
  public final android.widget.TextView profileTxtAutoPay;

  @NonNull
  public final android.widget.Button profileButtonAutoPay;

  @NonNull
  public final android.widget.TextView profileSpaceOwnerAction;

  @NonNull
  public final android.widget.TextView profileConsentPreferencesAction;

  @NonNull
  public final android.widget.TextView profileLogout;

  /**
   * containerError and btnErrorLogout sit in the same tree as the normal profile content, and this
   * binding sets no visibility, so which part shows is up to the caller.
   */
  @NonNull
  public final android.widget.LinearLayout containerError;

  @NonNull
  public final android.widget.Button btnErrorLogout;

  /**
   * Private so that instances come only from bind, which keeps the non-null contract. The
   * arguments are stored in the same order they are looked up.
   */
  private FragmentProfileBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout, @NonNull android.widget.ImageView imgProfilePhoto, @NonNull android.widget.TextView txtProfileName, @NonNull android.view.View divider1, @NonNull com.soldevex.databinding.LayoutProfilePersonalDetailsBinding personalDetailsWidget, @NonNull android.view.View divider2, @NonNull android.widget.LinearLayout containerProfilePaymentMethod, @NonNull androidx.recyclerview.widget.RecyclerView recyclerPaymentMethods, @NonNull android.widget.LinearLayout containerProfileAddNewPaymentMethod, @NonNull android.view.View divider3, @NonNull android.widget.LinearLayout containerProfileVehicles, @NonNull androidx.recyclerview.widget.RecyclerView recyclerVehicles, @NonNull android.widget.LinearLayout containerProfileAddNewVehicle, @NonNull android.widget.Button btnAutoPaySettings, @NonNull android.view.View divider4, @NonNull android.widget.LinearLayout containerProfileOther, @NonNull android.widget.TextView profileTxtAutoPay, @NonNull android.widget.Button profileButtonAutoPay, @NonNull android.widget.TextView profileSpaceOwnerAction, @NonNull android.widget.TextView profileConsentPreferencesAction, @NonNull android.widget.TextView profileLogout, @NonNull android.widget.LinearLayout containerError, @NonNull android.widget.Button btnErrorLogout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imgProfilePhoto = imgProfilePhoto;
    this.txtProfileName = txtProfileName;
    this.divider1 = divider1;
    this.personalDetailsWidget = personalDetailsWidget;
    this.divider2 = divider2;
    this.containerProfilePaymentMethod = containerProfilePaymentMethod;
    this.recyclerPaymentMethods = recyclerPaymentMethods;
    this.containerProfileAddNewPaymentMethod = containerProfileAddNewPaymentMethod;
    this.divider3 = divider3;
    this.containerProfileVehicles = containerProfileVehicles;
    this.recyclerVehicles = recyclerVehicles;
    this.containerProfileAddNewVehicle = containerProfileAddNewVehicle;
    this.btnAutoPaySettings = btnAutoPaySettings;
    this.divider4 = divider4;
    this.containerProfileOther = containerProfileOther;
    this.profileTxtAutoPay = profileTxtAutoPay;
    this.profileButtonAutoPay = profileButtonAutoPay;
    this.profileSpaceOwnerAction = profileSpaceOwnerAction;
    this.profileConsentPreferencesAction = profileConsentPreferencesAction;
    this.profileLogout = profileLogout;
    this.containerError = containerError;
    this.btnErrorLogout = btnErrorLogout;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build layout params from
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the root is added by addView only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(com.soldevex.jp.R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every missing view. A break leaves it with id
    // set to the lookup that failed, and the code after the block turns that into an exception.
    missingId: {
      // Lookups run top to bottom, so when several ids are missing, only the first one is reported
      // (the toolbar if it is among them).
      id = com.soldevex.jp.R.id.toolbar;
      // findChildViewById is generic, so this assignment casts to the declared type. A view with
      // the right id but a different class fails with a ClassCastException rather than taking the
      // missing-id path.
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.collapsing_toolbar_layout;
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.img_profile_photo;
      android.widget.ImageView imgProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePhoto == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.txt_profile_name;
      android.widget.TextView txtProfileName = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileName == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.divider_1;
      android.view.View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      // The include is located as a plain View first, so that its absence is reported with this
      // id; binding it is a separate step.
      id = com.soldevex.jp.R.id.personal_details_widget;
      View personalDetailsWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsWidgetView == null) {
        break missingId;
      }
      // Delegates to the nested binding, which throws its own NullPointerException naming the id
      // missing inside the personal details layout, rather than breaking out of this block. That
      // exception passes straight out of this bind.
      com.soldevex.databinding.LayoutProfilePersonalDetailsBinding personalDetailsWidget = com.soldevex.databinding.LayoutProfilePersonalDetailsBinding.bind(personalDetailsWidgetView);

      id = com.soldevex.jp.R.id.divider_2;
      android.view.View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.container_profile_payment_method;
      android.widget.LinearLayout containerProfilePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (containerProfilePaymentMethod == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.recycler_payment_methods;
      androidx.recyclerview.widget.RecyclerView recyclerPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPaymentMethods == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.container_profile_add_new_payment_method;
      android.widget.LinearLayout containerProfileAddNewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (containerProfileAddNewPaymentMethod == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.divider_3;
      android.view.View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.container_profile_vehicles;
      android.widget.LinearLayout containerProfileVehicles = ViewBindings.findChildViewById(rootView, id);
      if (containerProfileVehicles == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.recycler_vehicles;
      androidx.recyclerview.widget.RecyclerView recyclerVehicles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVehicles == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.container_profile_add_new_vehicle;
      android.widget.LinearLayout containerProfileAddNewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (containerProfileAddNewVehicle == null) {
        break missingId;
      }

      // btnAutoPaySettings and profileButtonAutoPay are two separate ids, and both are required,
      // so the layout must contain both.
      id = com.soldevex.jp.R.id.btn_auto_pay_settings;
      android.widget.Button btnAutoPaySettings = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoPaySettings == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.divider_4;
      android.view.View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.container_profile_other;
      android.widget.LinearLayout containerProfileOther = ViewBindings.findChildViewById(rootView, id);
      if (containerProfileOther == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.profile_txt_auto_pay;
      android.widget.TextView profileTxtAutoPay = ViewBindings.findChildViewById(rootView, id);
      if (profileTxtAutoPay == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.profile_button_auto_pay;
      android.widget.Button profileButtonAutoPay = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonAutoPay == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.profile_space_owner_action;
      android.widget.TextView profileSpaceOwnerAction = ViewBindings.findChildViewById(rootView, id);
      if (profileSpaceOwnerAction == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.profile_consent_preferences_action;
      android.widget.TextView profileConsentPreferencesAction = ViewBindings.findChildViewById(rootView, id);
      if (profileConsentPreferencesAction == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.profile_logout;
      android.widget.TextView profileLogout = ViewBindings.findChildViewById(rootView, id);
      if (profileLogout == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.container_error;
      android.widget.LinearLayout containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.btn_error_logout;
      android.widget.Button btnErrorLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorLogout == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The root cast fails with a
      // ClassCastException if the top view of fragment_profile is not a CoordinatorLayout.
      return new FragmentProfileBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, toolbar, collapsingToolbarLayout, imgProfilePhoto, txtProfileName, divider1, personalDetailsWidget, divider2, containerProfilePaymentMethod, recyclerPaymentMethods, containerProfileAddNewPaymentMethod, divider3, containerProfileVehicles, recyclerVehicles, containerProfileAddNewVehicle, btnAutoPaySettings, divider4, containerProfileOther, profileTxtAutoPay, profileButtonAutoPay, profileSpaceOwnerAction, profileConsentPreferencesAction, profileLogout, containerError, btnErrorLogout);
    }
    // getResourceName gives the id's full name, of the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The inflate overloads call addView before bind, so with attachToParent true, a failed bind
    // still leaves the new root attached to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
