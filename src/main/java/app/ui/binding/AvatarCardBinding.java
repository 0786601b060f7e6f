/*
 * Holds the views of an avatar card: an image, a badge image, a caption and two dividers inside a
 * constraint layout. It also holds a DropPinStateModel, which concrete subclasses bind through
 * setViewModel. The static inflate and bind methods create or attach an instance for the
 * avatar_card layout. The shorter overloads fill in the default DataBindingComponent and then
 * delegate to the longer ones.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.providers2.DropPinStateModel;

public abstract class AvatarCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View topDivider;

    /**
     * The constructor leaves this null, and it stays null until setViewModel or a direct
     * assignment sets it.
     */
    public DropPinStateModel viewModel;

    public AvatarCardBinding(DataBindingComponent bindingComponent, View root, View topDivider,
                                ConstraintLayout rootLayout, AppCompatImageView avatarImage,
                                AppCompatImageView badgeImage, View bottomDivider, AppCompatTextView captionText) {
        // The zero local field count means this base registers no observable fields of its own, so
        // any observing is done by the subclass.
        super(bindingComponent, root, 0);
        this.topDivider = topDivider;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.bottomDivider = bottomDivider;
        this.captionText = captionText;
    }

    /**
     * Implemented by the concrete binding; declaring it here lets callers set the model through
     * this base type.
     */
    public abstract void setViewModel(DropPinStateModel viewModel);

   // Static members in the form generated binding classes have, keyed to layout avatar_card.
   @androidx.annotation.NonNull
   public static AvatarCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // When root is non-null and attachToRoot is false, the new view takes layout params from
      // root but is not added to it.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static AvatarCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // inflateInternal inflates avatar_card and returns its binding cast to this type, so that
      // layout must map to a subclass of AvatarCardBinding.
      return androidx.databinding.ViewDataBinding.<AvatarCardBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.avatar_card, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static AvatarCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static AvatarCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // A null parent and a false attach flag mean the returned root has no parent and no
      // parent-derived layout params, so the caller must add it to a hierarchy.
      return androidx.databinding.ViewDataBinding.<AvatarCardBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.avatar_card, null, false, component);
   }

   public static AvatarCardBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static AvatarCardBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The cast assumes the view was inflated from avatar_card; a binding for any other layout
      // cannot be returned as this type.
      return (AvatarCardBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.avatar_card);
   }
}
