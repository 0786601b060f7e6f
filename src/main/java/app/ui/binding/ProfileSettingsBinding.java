/*
 * Holds the views of a settings screen: a container, an action button, an avatar, and name, email
 * and role text. It also holds two variables, settings and profile, that subclasses receive
 * through the abstract setters. The single inflate method loads the layout with the default
 * component and returns the binding cast to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.checkout.ui2.DateSelectionFormatter;
import payment.PaymentMethod2;

import com.google.android.material.textview.MaterialTextView;

public abstract class ProfileSettingsBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView roleText;

  /**
   * Starts null and, unlike the view fields, is not final.
   */
  public DateSelectionFormatter settings;

  public PaymentMethod2 profile;

  public ProfileSettingsBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout container, AppCompatButton actionButton,
      AppCompatImageView avatar, MaterialTextView nameText, AppCompatTextView emailText,
      AppCompatTextView roleText) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.actionButton = actionButton;
    this.avatar = avatar;
    this.nameText = nameText;
    this.emailText = emailText;
    this.roleText = roleText;
  }

  /**
   * Accepts null. What a set value triggers is left to the subclass.
   */
  public abstract void setSettings(@Nullable DateSelectionFormatter settings);

  public abstract void setProfile(@Nullable PaymentMethod2 profile);

  // Static member in the form generated binding classes have, keyed to layout fragment_insurance_breakdown.
  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Resolves the default component inline, so there is no deprecated overload. When attachToRoot
    // is true, root must be non-null.
    return ViewDataBinding.<ProfileSettingsBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_insurance_breakdown, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
