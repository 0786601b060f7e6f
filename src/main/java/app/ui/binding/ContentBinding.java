/*
 * Abstract binding base for the layout content, with static factories. The inflate overloads that
 * take no component pass in DataBindingUtil's default component and delegate to their deprecated
 * counterparts, which inflate through inflateInternal. bind wraps a view that is already inflated
 * in the same way.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that forwards its three arguments to ViewDataBinding unchanged.
 */
public abstract class ContentBinding extends ViewDataBinding {
   /**
    * The parameter order (count, root, component) differs from ViewDataBinding's (component, root,
    * count), so callers pass the count first.
    */
   public ContentBinding(int localFieldCount, View root, Object bindingComponent) {
      super(bindingComponent, root, localFieldCount);
   }

   // Static members in the form generated binding classes have, keyed to layout content.
   @androidx.annotation.NonNull
   public static ContentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ContentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // With attachToRoot false, root only supplies layout parameters; with true, the inflated
      // view is added to it.
      return androidx.databinding.ViewDataBinding.<ContentBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.content, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ContentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ContentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // No parent is given, so the view is inflated detached and without parent layout parameters.
      return androidx.databinding.ViewDataBinding.<ContentBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.content, null, false, component);
   }

   public static ContentBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ContentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // This looks up the binding for a view already inflated from the content layout, going by
      // that layout id.
      return (ContentBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.content);
   }
}
