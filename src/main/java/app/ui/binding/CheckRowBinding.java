/*
 * Abstract data-binding base for the check_row layout, which holds a check box and two text views.
 * It declares setters for checked state, title, subtitle and click listener, and their bodies come
 * from a concrete subclass. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which finds the concrete binding through the app's binder mapper. The overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CheckRowBinding extends androidx.databinding.ViewDataBinding {

    public CheckRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, com.google.android.material.checkbox.MaterialCheckBox button
            , com.google.android.material.textview.MaterialTextView description
            , com.google.android.material.textview.MaterialTextView parent) {
        // Zero observable local fields: this layout registers no observed objects, so new values
        // reach it only through the setters.
        super(bindingComponent, root, 0);
        this.button = button;
        this.description = description;
        this.parent = parent;
    }

    public abstract void setChecked(java.lang.Boolean checked);
    public abstract void setTitle(java.lang.String title);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public abstract void setSubtitle(java.lang.CharSequence subtitle);


    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox button;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView description;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView parent;
    /**
     * Boxed, so null is a third state besides true and false; like the fields below it is public,
     * non-final and not set by the constructor.
     */
    public java.lang.Boolean mChecked;
    public java.lang.String mTitle;
    public android.view.View.OnClickListener mClickListener;
    public java.lang.String mSubtitle;

   // Static members in the form generated binding classes have, keyed to layout check_row.
   @androidx.annotation.NonNull
   public static CheckRowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Delegates to the deprecated four-argument form with the default component, so both routes
      // end in the same inflateInternal call.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static CheckRowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<CheckRowBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.check_row, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static CheckRowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static CheckRowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // A null parent and attachToRoot false create the row detached.
      return androidx.databinding.ViewDataBinding.<CheckRowBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.check_row, null, false, component);
   }

   public static CheckRowBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static CheckRowBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The cast relies on the mapper returning a CheckRowBinding for check_row; a null result
      // passes through the cast unchanged.
      return (CheckRowBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.check_row);
   }
}
