package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a labelled spinner inside a LinearLayout. It has zero local fields because
 * nothing observable is watched.
 */
public abstract class SpinnerFormBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatSpinner spinner;

  public SpinnerFormBinding2(DataBindingComponent _bindingComponent, View _root,
      LinearLayout container, AppCompatTextView labelText,
      AppCompatSpinner spinner) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.labelText = labelText;
    this.spinner = spinner;
  }
}
