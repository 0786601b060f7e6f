/*
 * Describes the image_banner layout: two images, a text label and the ConstraintLayout that holds
 * them. Static factories inflate the layout or bind an existing view. The non-deprecated factories
 * pass DataBindingUtil's default component to the deprecated ones, which call the ViewDataBinding
 * runtime with R.layout.image_banner. The concrete subclass returned depends on the runtime's
 * layout mapping, not on this class.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public abstract class ImageBannerBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Passed as the observed-field count in the constructor, so bindings of this layout register
     * no observable fields.
     */
    public static final int idBase = 0;

    @NonNull
    public final AppCompatImageView imageLeft;

    @NonNull
    public final AppCompatImageView imageRight;

    @NonNull
    public final AppCompatTextView textLabel;

    @NonNull
    public final ConstraintLayout layoutContainer;

    /**
     * The argument order puts layoutContainer before textLabel, the reverse of the field order.
     */
    public ImageBannerBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView imageLeft,
                                 AppCompatImageView imageRight,
                                 ConstraintLayout layoutContainer, AppCompatTextView textLabel) {
        super(bindingComponent, root, idBase);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.textLabel = textLabel;
        this.layoutContainer = layoutContainer;
    }

   // Static members in the form generated binding classes have, keyed to layout image_banner.
   @androidx.annotation.NonNull
   public static ImageBannerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // With attachToRoot false the parent only supplies layout params; with true the inflated
      // view is added to it.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ImageBannerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<ImageBannerBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.image_banner, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ImageBannerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ImageBannerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Inflates with no parent and no attachment, so the root gets no parent layout params.
      return androidx.databinding.ViewDataBinding.<ImageBannerBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.image_banner, null, false, component);
   }

   public static ImageBannerBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ImageBannerBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Casts whatever binding the runtime produces for this view and layout, so the view must be
      // the root of an inflated image_banner.
      return (ImageBannerBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.image_banner);
   }
}
