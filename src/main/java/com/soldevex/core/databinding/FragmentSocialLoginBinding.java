/*
 * Binds the social-login layout: the title and subtitle texts, a Google login entry, and the
 * primary and secondary buttons, each kept in a final field. inflate builds the tree and passes
 * its root to bind, which looks up the children by id in a fixed order. The Google login entry is
 * held as a nested binding, made by passing the found view to BaseDrawableBinding.bind, so callers
 * reach its inner views through that object. The first missing id ends construction with an
 * exception.
 */
package com.soldevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout fragment_social_login: the views its callers use, found by id.
 */
public final class FragmentSocialLoginBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  /**
   * Nested binding over the view with id btn_google_login, built in bind from that view rather
   * than stored as the view itself.
   */
  @NonNull
  public final app.ui.binding.BaseDrawableBinding btnGoogleLogin;

  @NonNull
  public final com.google.android.material.button.MaterialButton primaryButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton secondaryButton;

  private FragmentSocialLoginBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
      @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText,
      @NonNull app.ui.binding.BaseDrawableBinding btnGoogleLogin,
      @NonNull com.google.android.material.button.MaterialButton primaryButton,
      @NonNull com.google.android.material.button.MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.btnGoogleLogin = btnGoogleLogin;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root; with attachToParent
    // true it is added by hand, and parent must then be non-null.
    View root = inflater.inflate(com.soldevex.jp.R.layout.fragment_social_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search so that, after any break, it still holds the id that was being
    // looked for.
    missingId: {
      id = com.soldevex.jp.R.id.title_text;
      androidx.appcompat.widget.AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.subtitle_text;
      androidx.appcompat.widget.AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.btn_google_login;
      // Fetched as a plain View because it serves as the root of the nested binding, not as a
      // field of its own.
      View btnGoogleLoginView = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLoginView == null) {
        break missingId;
      }
      // Runs only after the null check above, so BaseDrawableBinding.bind always receives a view
      // that was found.
      app.ui.binding.BaseDrawableBinding btnGoogleLogin = app.ui.binding.BaseDrawableBinding.bind(btnGoogleLoginView);

      id = com.soldevex.jp.R.id.primary_button;
      com.google.android.material.button.MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.secondary_button;
      com.google.android.material.button.MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSocialLoginBinding((android.widget.LinearLayout) rootView, titleText, subtitleText, btnGoogleLogin, primaryButton, secondaryButton);
    }
    // Reached only by a break; the resource name of the last id tried goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
