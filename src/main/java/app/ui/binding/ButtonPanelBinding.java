/*
 * Abstract data-binding holder for a panel layout. It keeps a header include binding, two buttons,
 * a container and two text views as public final fields, and a concrete subclass fills them from
 * the inflated view tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {

  public static final int includeIndex = 0;

  @NonNull
  public final BaseDrawableBinding headerInclude;
  @NonNull
  public final AppCompatButton primaryButton;
  @NonNull
  public final AppCompatButton secondaryButton;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final AppCompatTextView subtitleText;

  public ButtonPanelBinding(DataBindingComponent bindingComponent, View root, BaseDrawableBinding headerInclude,
      AppCompatButton primaryButton, AppCompatButton secondaryButton,
      ConstraintLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    // One observable local field is reserved. The implementation uses its id 0 to hear change
    // notices from the header include binding.
    super(bindingComponent, root, 1);
    this.headerInclude = headerInclude;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
