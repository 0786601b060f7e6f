package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding. It has no observers and no rebind pass, only references to three views.
 */
public final class ButtonRowBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  public ButtonRowBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton actionButton, @NonNull ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the outer ConstraintLayout, which is the first constructor argument.
    return rootLayout;
  }
}
