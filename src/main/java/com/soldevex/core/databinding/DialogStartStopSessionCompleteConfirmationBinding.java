/*
 * Collects the four text views and the retry button of
 * dialog_start_stop_session_complete_confirmation into one holder. inflate inflates the layout,
 * adds it to the given parent only if asked, and hands the root to bind. bind resolves the five
 * ids in the order title, subtitle, message, action, retry. It returns a binding only when every
 * one is found; the first absent id stops the search and becomes the exception message. The public
 * fields are final, so they keep pointing at the same views for the life of the binding.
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
 * View binding of layout dialog_start_stop_session_complete_confirmation: the views its callers use, found by id.
 */
public final class DialogStartStopSessionCompleteConfirmationBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the passed root; a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView messageText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView actionText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton retryButton;

  private DialogStartStopSessionCompleteConfirmationBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
      @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText,
      @NonNull androidx.appcompat.widget.AppCompatTextView messageText,
      @NonNull androidx.appcompat.widget.AppCompatTextView actionText,
      @NonNull androidx.appcompat.widget.AppCompatButton retryButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.actionText = actionText;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartStopSessionCompleteConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes that need one are dropped at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartStopSessionCompleteConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the view is not added twice: when attachToParent is true it is
    // added below. The parent must then be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(com.soldevex.jp.R.layout.dialog_start_stop_session_complete_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartStopSessionCompleteConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it is the id of the missing view. For
    // example, if message_text is absent, title and subtitle pass, action_text and retry_button
    // are never tried, and the error names message_text.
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

      id = com.soldevex.jp.R.id.message_text;
      androidx.appcompat.widget.AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.action_text;
      androidx.appcompat.widget.AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.retry_button;
      androidx.appcompat.widget.AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new DialogStartStopSessionCompleteConfirmationBinding((android.widget.LinearLayout) rootView, titleText, subtitleText, messageText, actionText, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
