/*
 * Abstract binding for the base_drawable layout that carries an icon, a title and a click
 * listener. Subclasses implement the three setters, which store into the public fields, and
 * setText is an alias for setTitle. The static inflate and bind methods load or attach
 * base_drawable through ViewDataBinding, and the overloads without a component fall back to
 * DataBindingUtil's default one.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class BaseDrawableBinding extends androidx.databinding.ViewDataBinding {

    public BaseDrawableBinding(int localFieldCount, View view, Object bindingComponent) {
        // The subclass chooses how many observed fields to reserve, and IconRowBinding passes 0.
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setIcon(Drawable drawable);

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setTitle(CharSequence title);

    /** The button's label: the title this layout binds. */
    public void setText(CharSequence text) {
        setTitle(text);
    }

    /**
     * IconRowBinding's setters write these three fields and its executeBindings reads them. Each
     * may be null and is passed on to the views as it is.
     */
    public Drawable icon;
    public CharSequence title;
    public View.OnClickListener clickListener;

   // Static members in the form generated binding classes have, keyed to layout base_drawable.
   @androidx.annotation.NonNull
   public static BaseDrawableBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static BaseDrawableBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Inflates base_drawable. The cast to this type fails with ClassCastException if that
      // layout's binding is of another class.
      return androidx.databinding.ViewDataBinding.<BaseDrawableBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.base_drawable, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static BaseDrawableBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static BaseDrawableBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<BaseDrawableBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.base_drawable, null, false, component);
   }

   public static BaseDrawableBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static BaseDrawableBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Attaches to a view already inflated from base_drawable instead of creating one.
      return (BaseDrawableBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.base_drawable);
   }
}
