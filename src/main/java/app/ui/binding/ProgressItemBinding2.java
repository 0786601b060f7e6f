/*
 * Declares a progress item layout: start and end icons, a progress bar, and title, subtitle and
 * status texts inside a ConstraintLayout. It also has item and owner variables that abstract
 * setters fill. The static inflate and bind members create or attach the binding for
 * progress_item2 through the ViewDataBinding runtime, the non-deprecated ones with
 * DataBindingUtil's default component. One observed field slot is passed to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.progress.ProgressItemViewModel;
import app.properties.ProgressFragment;

public abstract class ProgressItemBinding2 extends androidx.databinding.ViewDataBinding {

    public ProgressItemBinding2(DataBindingComponent bindingComponent, View root
            , AppCompatImageView iconStart
            , AppCompatImageView iconEnd
            , ProgressBar progressBar
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
            , AppCompatTextView statusText
            , ConstraintLayout container) {
        // 1 is the count of observable field slots a subclass can register through
        // updateRegistration.
        super(bindingComponent, root, 1);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.progressBar = progressBar;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }
    /**
     * The parameter type is DateSelectionFormatter, kept in mOwner, while setItem takes a
     * CheckoutView for mItem.
     */
    public abstract void setOwner(@Nullable app.checkout.ui2.DateSelectionFormatter Owner);
    public abstract void setItem(@Nullable app.checkout3.CheckoutView Item);
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatImageView iconStart;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatImageView iconEnd;
    /**
     * Variable slots that stay null until assigned.
     */
    public app.checkout3.CheckoutView mItem;
    public app.checkout.ui2.DateSelectionFormatter mOwner;

   // Static members in the form generated binding classes have, keyed to layout progress_item2.
   @androidx.annotation.NonNull
   public static ProgressItemBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Delegates with the default component. attachToRoot true adds the inflated view to root,
      // and false uses root only for layout params.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ProgressItemBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<ProgressItemBinding2>inflateInternal(inflater, com.soldevex.jp.R.layout.progress_item2, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ProgressItemBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ProgressItemBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // With no parent, the inflated root gets no layout params from a container.
      return androidx.databinding.ViewDataBinding.<ProgressItemBinding2>inflateInternal(inflater, com.soldevex.jp.R.layout.progress_item2, null, false, component);
   }

   public static ProgressItemBinding2 bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ProgressItemBinding2 bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The cast succeeds only if the runtime maps this view's layout to a ProgressItemBinding2
      // type, so the view should be an inflated progress_item2 root.
      return (ProgressItemBinding2) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.progress_item2);
   }
}
