/*
 * Holds a close image button, an action button, and title and subtitle text views as public final
 * fields for subclasses such as ButtonBarBinding. The static methods inflate or bind the layout
 * through ViewDataBinding, which returns the binding that the data-binding mapper pairs with that
 * layout, cast to this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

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
    // Zero local fields means that no observables are tracked here.
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

   // Static members in the form generated binding classes have, keyed to layout image_button_text.
   @androidx.annotation.NonNull
   public static ImageButtonTextBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Uses the app-wide default component, which is null unless
      // DataBindingUtil.setDefaultComponent was called.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ImageButtonTextBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // When attachToRoot is true, the inflated view is added to root, which must then be
      // non-null.
      return androidx.databinding.ViewDataBinding.<ImageButtonTextBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.image_button_text, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ImageButtonTextBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // Behaves like passing a null parent with attaching off: the result is detached and has no
      // parent layout params.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ImageButtonTextBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<ImageButtonTextBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.image_button_text, null, false, component);
   }

   public static ImageButtonTextBinding bind(@androidx.annotation.NonNull android.view.View view) {
      // Binds a view that is already inflated instead of inflating one; the view must come from
      // this layout.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ImageButtonTextBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // ViewDataBinding.bind asks the data-binding mapper for the binding of this layout id. A
      // view from another layout yields a different binding class, and the cast then throws
      // ClassCastException.
      return (ImageButtonTextBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.image_button_text);
   }
}
