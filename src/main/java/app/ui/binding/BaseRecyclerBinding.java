/*
 * Abstract binding for the base_recycler layout, storing as final fields a container LinearLayout,
 * a MaskImageView, title and subtitle texts and a RecyclerView. It observes nothing and passes 0
 * to ViewDataBinding. RecyclerListBinding extends it and finds the views with findViewById. The
 * static inflate and bind methods resolve base_recycler through ViewDataBinding, and those without
 * a component use DataBindingUtil's default.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.base.ui.widget.MaskImageView;

public abstract class BaseRecyclerBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final MaskImageView imageView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final RecyclerView recyclerView;

    public BaseRecyclerBinding(
            androidx.databinding.DataBindingComponent component,
            View view,
            LinearLayout layoutContainer,
            MaskImageView imageView,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView,
            RecyclerView recyclerView) {
        // No observed-field slots are reserved, so no observable change reaches onFieldChange in a
        // subclass.
        super(component, view, 0);
        this.layoutContainer = layoutContainer;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
    }

   // Static members in the form generated binding classes have, keyed to layout base_recycler.
   @androidx.annotation.NonNull
   public static BaseRecyclerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Forwards with DataBindingUtil's default component, which the deprecated overload accepts
      // as a plain Object.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static BaseRecyclerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Inflates base_recycler and returns its binding cast to this class. If attachToRoot is
      // false, root lends only layout parameters.
      return androidx.databinding.ViewDataBinding.<BaseRecyclerBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.base_recycler, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static BaseRecyclerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static BaseRecyclerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // The view has no parent after this call and no layout parameters from one.
      return androidx.databinding.ViewDataBinding.<BaseRecyclerBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.base_recycler, null, false, component);
   }

   public static BaseRecyclerBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static BaseRecyclerBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Binds an existing base_recycler view instead of inflating one. The cast throws
      // ClassCastException if the layout's binding is some other class.
      return (BaseRecyclerBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.base_recycler);
   }
}
