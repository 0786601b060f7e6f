/*
 * Declares a title and subtitle pair bound to a ListingDetailsHost through setPriceViewModel,
 * which a subclass implements, plus static inflate and bind helpers for layout title_subtitle. One
 * observable slot is reserved for that subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.checkout3.ListingDetailsHost;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Null until the subclass's setPriceViewModel stores a value.
     */
    public ListingDetailsHost priceViewModel;

    public TitleSubtitleBinding(DataBindingComponent component, View root, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        // Reserves one observable slot for the subclass to register.
        super(component, root, 1);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setPriceViewModel(ListingDetailsHost priceViewModel);

   // Static members in the form generated binding classes have, keyed to layout title_subtitle.
   @androidx.annotation.NonNull
   public static TitleSubtitleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Takes the default DataBindingComponent and hands off to the four-argument overload.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static TitleSubtitleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // With attachToRoot true the inflated layout is added to root; with false, root only
      // supplies layout parameters.
      return androidx.databinding.ViewDataBinding.<TitleSubtitleBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.title_subtitle, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static TitleSubtitleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // Default component, then the overload that inflates with no parent.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static TitleSubtitleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Inflates with no parent and attachToRoot false, so the caller must add the returned root
      // to a container.
      return androidx.databinding.ViewDataBinding.<TitleSubtitleBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.title_subtitle, null, false, component);
   }

   public static TitleSubtitleBinding bind(@androidx.annotation.NonNull android.view.View view) {
      // Takes the default DataBindingComponent and hands off to the two-argument bind.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static TitleSubtitleBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Returns the binding that ViewDataBinding creates or finds for view under layout
      // title_subtitle, cast to this type.
      return (TitleSubtitleBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.title_subtitle);
   }
}
