/*
 * Looks up the views of layout fragment_daily_date_time_picker by id and holds them as final
 * fields, with no variables and no rebinding. inflate creates the layout and then calls bind. bind
 * checks every required id in turn and either builds the binding or throws, naming the first id it
 * could not find. The layout_chips view is wrapped in its own ChipFilterBinding, which callers
 * reach through layoutChips.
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
 * View binding of layout fragment_daily_date_time_picker: the views its callers use, found by id.
 */
public final class FragmentDailyDateTimePickerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as the layout's LinearLayout
   * root.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;

  @NonNull
  public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView startLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView endLabel;

  @NonNull
  public final android.widget.NumberPicker datePicker;

  @NonNull
  public final android.widget.TimePicker timePicker;

  /**
   * Made by ChipFilterBinding.bind on the layout_chips view found in this layout, so it wraps
   * those views rather than a fresh inflation.
   */
  @NonNull
  public final app.ui.binding.ChipFilterBinding layoutChips;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  @NonNull
  public final com.google.android.material.button.MaterialButton confirmButton;

  private FragmentDailyDateTimePickerBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleView,
      @NonNull androidx.constraintlayout.motion.widget.MotionLayout motionLayout,
      @NonNull androidx.appcompat.widget.AppCompatTextView startLabel,
      @NonNull androidx.appcompat.widget.AppCompatTextView endLabel,
      @NonNull android.widget.NumberPicker datePicker,
      @NonNull android.widget.TimePicker timePicker,
      @NonNull app.ui.binding.ChipFilterBinding layoutChips,
      @NonNull androidx.compose.ui.platform.ComposeView composeView,
      @NonNull com.google.android.material.button.MaterialButton confirmButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.motionLayout = motionLayout;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
    this.layoutChips = layoutChips;
    this.composeView = composeView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are ignored, because LayoutInflater builds
    // layout params only from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyDateTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach false so the root gets layout params from it, and addView
    // follows only when asked. This way bind receives the layout's own root, which inflate returns
    // here; had the inflater attached it, the return value would be the parent. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(com.soldevex.jp.R.layout.fragment_daily_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyDateTimePickerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it is the id of the first missing
    // view.
    int id;
    missingId: {
      id = com.soldevex.jp.R.id.title_view;
      // findChildViewById returns whatever type the assignment asks for. A view with this id but
      // of another class therefore fails here with ClassCastException instead of a null.
      androidx.appcompat.widget.AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.motion_layout;
      androidx.constraintlayout.motion.widget.MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.start_label;
      androidx.appcompat.widget.AppCompatTextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.end_label;
      androidx.appcompat.widget.AppCompatTextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.date_picker;
      android.widget.NumberPicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.time_picker;
      android.widget.TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.layout_chips;
      View layoutChipsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutChipsView == null) {
        break missingId;
      }
      // The nested binding is made before the remaining lookups, so if it throws, the ids after
      // layout_chips are never checked.
      app.ui.binding.ChipFilterBinding layoutChips = app.ui.binding.ChipFilterBinding.bind(layoutChipsView);

      id = com.soldevex.jp.R.id.compose_view;
      androidx.compose.ui.platform.ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.confirm_button;
      com.google.android.material.button.MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other root type throws
      // ClassCastException after all ids are found.
      return new FragmentDailyDateTimePickerBinding((android.widget.LinearLayout) rootView, titleView, motionLayout, startLabel, endLabel, datePicker, timePicker, layoutChips, composeView, confirmButton);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if date_picker
    // is absent, the first four lookups succeed, id holds date_picker's id, and the message ends
    // with id/date_picker after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
