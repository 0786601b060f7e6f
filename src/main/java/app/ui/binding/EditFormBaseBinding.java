/*
 * Holds the views of an edit form: an edit text, title and subtitle text views, a container and a
 * divider. The static inflate and bind methods route through ViewDataBinding with the default
 * binding component. A caller gets whatever binding the data-binding mapper returns for this
 * layout, cast to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View divider;

  public EditFormBaseBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatEditText editText, AppCompatTextView titleText,
      LinearLayout container, AppCompatTextView subtitleText, View divider) {
    // With no observable local fields, changes reach the views only through explicit invalidation.
    super(_bindingComponent, _root, 0);
    this.editText = editText;
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

   // Static members in the form generated binding classes have, keyed to layout edit_form_base.
   @androidx.annotation.NonNull
   public static EditFormBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Delegates with DataBindingUtil's default component, which is the one set through
      // setDefaultComponent and may be null.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static EditFormBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // inflateInternal inflates the layout and returns its binding. When attachToRoot is false, a
      // non-null root only supplies layout params.
      return androidx.databinding.ViewDataBinding.<EditFormBaseBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.edit_form_base, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static EditFormBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static EditFormBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // With a null root and attaching off, the view tree is created detached, so the caller must
      // add getRoot to a parent.
      return androidx.databinding.ViewDataBinding.<EditFormBaseBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.edit_form_base, null, false, component);
   }

   public static EditFormBaseBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static EditFormBaseBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The cast throws ClassCastException if the view's layout maps to a binding that is not an
      // EditFormBaseBinding.
      return (EditFormBaseBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.edit_form_base);
   }
}
