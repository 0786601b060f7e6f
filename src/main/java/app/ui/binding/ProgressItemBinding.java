/*
 * An abstract data binding for a progress row with an icon, a progress bar, a label and a caption.
 * Two variables are set through abstract setters: a DurationPicker state and a
 * DateSelectionFormatter item. Static inflate and bind overloads tie instances to layout
 * progress_item. The overloads without a component argument supply the default binding component
 * before they delegate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.checkout.ui2.DateSelectionFormatter;
import listing.picker.DurationPicker;

public abstract class ProgressItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final AppCompatTextView caption;

    /**
     * state and item both start null, and nothing in this class assigns them.
     */
    public DurationPicker state;

    public DateSelectionFormatter item;

    public ProgressItemBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatImageView icon, ProgressBar progressBar,
            AppCompatTextView label, AppCompatTextView caption) {
        // One observable local field is reserved for a subclass to watch.
        super(_bindingComponent, _root, 1);
        this.icon = icon;
        this.progressBar = progressBar;
        this.label = label;
        this.caption = caption;
    }

    /**
     * Both setters accept null, so implementations must handle a cleared value.
     */
    public abstract void setState(@Nullable DurationPicker state);

    public abstract void setItem(@Nullable DateSelectionFormatter item);

   // Static members in the form generated binding classes have, keyed to layout progress_item.
   @androidx.annotation.NonNull
   public static ProgressItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // When attachToRoot is false, root only provides layout params for the inflated views and
      // they are not added to it.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ProgressItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Inflates layout progress_item, passing the given component to the new binding.
      return androidx.databinding.ViewDataBinding.<ProgressItemBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.progress_item, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ProgressItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ProgressItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // The null parent and false mean the new views stay detached until the caller adds them.
      return androidx.databinding.ViewDataBinding.<ProgressItemBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.progress_item, null, false, component);
   }

   public static ProgressItemBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ProgressItemBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The view must come from layout progress_item, and the result is cast to this class.
      return (ProgressItemBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.progress_item);
   }
}
