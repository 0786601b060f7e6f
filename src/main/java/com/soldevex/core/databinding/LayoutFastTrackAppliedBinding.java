/*
 * Binds the fast-track-applied layout, whose single exposed child is the text with id
 * terms_conditions_fast_track. inflate builds the tree and bind finds that text below the root,
 * building the object only when the text is present.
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
 * View binding of layout layout_fast_track_applied: the views its callers use, found by id.
 */
public final class LayoutFastTrackAppliedBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView termsConditionsFastTrack;

  private LayoutFastTrackAppliedBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView termsConditionsFastTrack) {
    this.rootView = rootView;
    this.termsConditionsFastTrack = termsConditionsFastTrack;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFastTrackAppliedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastTrackAppliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root; attachToParent true
    // adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_fast_track_applied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastTrackAppliedBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, terms_conditions_fast_track is the only id that can be reported as missing.
    missingId: {
      id = com.soldevex.jp.R.id.terms_conditions_fast_track;
      androidx.appcompat.widget.AppCompatTextView termsConditionsFastTrack = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsFastTrack == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutFastTrackAppliedBinding((android.widget.LinearLayout) rootView, termsConditionsFastTrack);
    }
    // The missing view's resource name, not its int value, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
