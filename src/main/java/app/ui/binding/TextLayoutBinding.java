/*
 * Abstract data-binding holder for the text_layout layout, a constraint layout around one message
 * text, with no observed fields. The static factories inflate or bind text_layout through the
 * data-binding library, using the default component unless one is passed.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialTextView messageText;

    /**
     * The message text comes before the content layout here, the reverse of the field order.
     */
    public TextLayoutBinding(DataBindingComponent _bindingComponent, View _root, MaterialTextView MessageText, ConstraintLayout ContentLayout) {
        super(_bindingComponent, _root, 0);
        this.messageText = MessageText;
        this.contentLayout = ContentLayout;
    }

   // Static members in the form generated binding classes have, keyed to layout text_layout.
   @androidx.annotation.NonNull
   public static TextLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Uses the default DataBindingComponent, which is null if none was set.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static TextLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // With attachToRoot true the inflated view is added to root.
      return androidx.databinding.ViewDataBinding.<TextLayoutBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.text_layout, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static TextLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // Inflates without a parent, so the returned root view is not attached anywhere.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static TextLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<TextLayoutBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.text_layout, null, false, component);
   }

   public static TextLayoutBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static TextLayoutBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The cast holds only if view is the root of text_layout; a view from another layout yields
      // a different binding type.
      return (TextLayoutBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.text_layout);
   }
}
