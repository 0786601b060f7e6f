package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base for a close button, an action button and two text views. A subclass such as
 * ButtonBarBinding adds the root layout and the styling.
 */
public abstract class ImageButtonTextBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  public ImageButtonTextBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageButton closeButton, MaterialButton actionButton,
      MaterialTextView titleText, MaterialTextView subtitleText) {
    // Zero local fields: nothing observable is watched, so rebinding relies on invalidateAll.
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
