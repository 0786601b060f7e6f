/*
 * An abstract data binding for a detail item. It holds a nested StringValueBinding header and a
 * text view, plus two variables, item and data, set through abstract setters that a subclass
 * supplies. Static inflate and bind overloads create or attach the binding for layout item_detail.
 * The overloads without a component argument pass the default binding component and delegate to
 * the ones that take it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.checkout3.ListingDetailsHost;
import app.format.MessageFormatter;

public abstract class ItemDetailBinding extends ViewDataBinding {
    @NonNull
    public final StringValueBinding header;
    @NonNull
    public final AppCompatTextView text;

    /**
     * item and data start null, and nothing in this class assigns them.
     */
    public MessageFormatter item;

    public ListingDetailsHost data;

    public ItemDetailBinding(DataBindingComponent _bindingComponent, View _root,
            StringValueBinding header, AppCompatTextView text) {
        // Two observable local fields are reserved for a subclass to watch.
        super(_bindingComponent, _root, 2);
        this.header = header;
        this.text = text;
    }

    public abstract void setItem(@Nullable MessageFormatter item);

    public abstract void setData(@Nullable ListingDetailsHost data);

   // Static members in the form generated binding classes have, keyed to layout item_detail.
   @androidx.annotation.NonNull
   public static ItemDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Forwards with the default component. When attachToRoot is true, the views are added to
      // root and the binding for the inflated layout is still returned.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ItemDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<ItemDetailBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.item_detail, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ItemDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ItemDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // With no parent, root layout attributes that depend on a container are not applied until a
      // caller adds the view to one.
      return androidx.databinding.ViewDataBinding.<ItemDetailBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.item_detail, null, false, component);
   }

   public static ItemDetailBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemDetailBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The cast expects the binding made for item_detail to be of this class, so the view must
      // come from that layout.
      return (ItemDetailBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.item_detail);
   }
}
