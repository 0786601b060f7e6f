/*
 * Abstract data-binding base for the profile_item layout: two image views, a progress bar, a
 * status button and three text views inside a ConstraintLayout. Two abstract setters take a
 * DateSelectionFormatter and a PaymentMethodsContract, and mProfile and mItem are fields a
 * subclass can hold them in. The static inflate and bind methods pass profile_item's layout id to
 * ViewDataBinding, which finds the concrete binding through the app's binder mapper; the overloads
 * without a component argument use DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ProfileItemBinding extends androidx.databinding.ViewDataBinding {

    public ProfileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, androidx.appcompat.widget.AppCompatImageView close
            , androidx.appcompat.widget.AppCompatImageView view, android.widget.ProgressBar progressBar
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.google.android.material.button.MaterialButton status
            , androidx.appcompat.widget.AppCompatTextView textView, androidx.appcompat.widget.AppCompatTextView textView1
            , androidx.appcompat.widget.AppCompatTextView textView2) {
        // One observable local field is reserved, so ViewDataBinding can watch one observed object
        // for this layout.
        super(bindingComponent, root, 1);
        this.close = close;
        this.view = view;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.status = status;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    /**
     * Abstract: the concrete subclass decides how the value is applied to the views.
     */
    public abstract void setProfile(app.checkout.ui2.DateSelectionFormatter profile);
    public abstract void setItem(app.checkout3.PaymentMethodsContract item);


    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView close;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView view;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton status;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView2;
    /**
     * Public and non-final, and not set by the constructor, so both this and mItem are null until
     * assigned.
     */
    public app.checkout.ui2.DateSelectionFormatter mProfile;
    public app.checkout3.PaymentMethodsContract mItem;

   // Static members in the form generated binding classes have, keyed to layout profile_item.
   @androidx.annotation.NonNull
   public static ProfileItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Routes through the deprecated overload with the default component so every inflate path
      // ends in one inflateInternal call.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ProfileItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // inflateInternal inflates profile_item and returns the binding the mapper creates for it;
      // attachToRoot decides whether the view is added to root.
      return androidx.databinding.ViewDataBinding.<ProfileItemBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.profile_item, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ProfileItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ProfileItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Null parent and attachToRoot false: the item is created detached, as a list adapter needs
      // before it attaches the view itself.
      return androidx.databinding.ViewDataBinding.<ProfileItemBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.profile_item, null, false, component);
   }

   public static ProfileItemBinding bind(@androidx.annotation.NonNull android.view.View view) {
      // Uses the default component, the same one the inflate overloads use.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ProfileItemBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The cast relies on the mapper returning a ProfileItemBinding for profile_item's layout id.
      return (ProfileItemBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.profile_item);
   }
}
