/*
 * Binds fragment_app_help by id into a holder of ten typed views: an app bar with a toolbar, a
 * content container, three text views and four material buttons. inflate creates the layout, adds
 * it to the parent only when asked, and passes the root to bind. bind checks each id in
 * declaration order and stops at the first one it cannot find, reporting that id's resource name
 * in a NullPointerException. When all ten are present, it builds the binding through the private
 * constructor. The binding keeps no state beyond these final references, so each bind on the same
 * root yields an equivalent new instance.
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
 * View binding of layout fragment_app_help: the views its callers use, found by id.
 */
public final class FragmentAppHelpBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the passed root; any other root type fails there
   * before the field is set.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout helpAppBar;

  /**
   * Looked up under the root rather than under helpAppBar, so the toolbar is found wherever it
   * sits below the root.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.LinearLayout contentContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView captionText;

  @NonNull
  public final com.google.android.material.button.MaterialButton saveButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton backButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton nextButton;

  private FragmentAppHelpBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull com.google.android.material.appbar.AppBarLayout helpAppBar,
      @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull android.widget.LinearLayout contentContainer,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
      @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText,
      @NonNull androidx.appcompat.widget.AppCompatTextView captionText,
      @NonNull com.google.android.material.button.MaterialButton saveButton,
      @NonNull com.google.android.material.button.MaterialButton cancelButton,
      @NonNull com.google.android.material.button.MaterialButton backButton,
      @NonNull com.google.android.material.button.MaterialButton nextButton) {
    this.rootView = rootView;
    this.helpAppBar = helpAppBar;
    this.toolbar = toolbar;
    this.contentContainer = contentContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.backButton = backButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root that need one are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false still lets a non-null parent supply layout params. The view is added
    // below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(com.soldevex.jp.R.layout.fragment_app_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppHelpBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so after a break id names the missing view. For example,
    // with only cancel_button absent, the seven views before it are found, back_button and
    // next_button are never tried, and the message names cancel_button.
    missingId: {
      id = com.soldevex.jp.R.id.help_app_bar;
      com.google.android.material.appbar.AppBarLayout helpAppBar = ViewBindings.findChildViewById(rootView, id);
      if (helpAppBar == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.content_container;
      android.widget.LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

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

      id = com.soldevex.jp.R.id.caption_text;
      androidx.appcompat.widget.AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.save_button;
      com.google.android.material.button.MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.cancel_button;
      com.google.android.material.button.MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.back_button;
      com.google.android.material.button.MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.next_button;
      com.google.android.material.button.MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which is what the @NonNull fields
      // rely on.
      return new FragmentAppHelpBinding((android.widget.LinearLayout) rootView, helpAppBar, toolbar, contentContainer, titleText, subtitleText, captionText, saveButton, cancelButton, backButton, nextButton);
    }
    // getResourceName throws Resources.NotFoundException if the id has no entry in these
    // resources, and that exception replaces this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
