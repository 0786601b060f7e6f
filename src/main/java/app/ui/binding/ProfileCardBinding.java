/*
 * Holds the views of a profile card as public final fields: two text labels, an icon, an avatar
 * image, an info row, and name, rating and price text. The static inflate and bind methods hand
 * the layout to ViewDataBinding with the default component. ProfileDetailBinding fills the fields
 * from a mapped view array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText2;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatTextView priceText;

  public ProfileCardBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView titleText2, AppCompatImageView iconView,
      ImageView avatar, LinearLayout infoRow, AppCompatTextView nameText,
      AppCompatTextView ratingText, AppCompatTextView priceText) {
    // There are no local observable fields. ProfileDetailBinding drives updates only through its
    // dirty flag.
    super(_bindingComponent, _root, 0);
    this.titleText2 = titleText2;
    this.iconView = iconView;
    this.avatar = avatar;
    this.infoRow = infoRow;
    this.nameText = nameText;
    this.ratingText = ratingText;
    this.priceText = priceText;
  }

   // Static members in the form generated binding classes have, keyed to layout profile_card.
   @androidx.annotation.NonNull
   public static ProfileCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Resolves the default component through DataBindingUtil before delegating, so callers never
      // touch the deprecated four-argument overload.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ProfileCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // When attachToRoot is true, root must be non-null and the inflated view is added to it.
      return androidx.databinding.ViewDataBinding.<ProfileCardBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.profile_card, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ProfileCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // Equivalent to inflating with no parent: the view tree stays detached until it is added to
      // a parent.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ProfileCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<ProfileCardBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.profile_card, null, false, component);
   }

   public static ProfileCardBinding bind(@androidx.annotation.NonNull android.view.View view) {
      // Binds a view that was already inflated from this layout, using the default component.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ProfileCardBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Returns the binding the data-binding mapper registers for this layout id. A view from
      // another layout makes this cast throw ClassCastException.
      return (ProfileCardBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.profile_card);
   }
}
