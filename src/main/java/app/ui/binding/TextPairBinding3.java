/*
 * Data-binding base for the text_pair3 layout: two text views plus a ListingDetailsHost variable
 * that the subclass reads on rebind. The static inflate and bind methods all end in
 * ViewDataBinding calls with this layout id, which look up and build the generated binding for it.
 * The overloads without a component use DataBindingUtil's default one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.checkout3.ListingDetailsHost;

public abstract class TextPairBinding3 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    /**
     * Set through setListing, and null until a host is bound.
     */
    public ListingDetailsHost listing;

    public TextPairBinding3(DataBindingComponent component, View root, AppCompatTextView firstText, AppCompatTextView secondText) {
        // The 1 reserves one observed field, which the subclass uses for the host's listing
        // LiveData.
        super(component, root, 1);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setListing(ListingDetailsHost listing);

   // Static members in the form generated binding classes have, keyed to layout text_pair3.
   @androidx.annotation.NonNull
   public static TextPairBinding3 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static TextPairBinding3 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<TextPairBinding3>inflateInternal(inflater, com.soldevex.jp.R.layout.text_pair3, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static TextPairBinding3 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // Inflates with no parent and no attachment, so the root gets no parent layout params.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static TextPairBinding3 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<TextPairBinding3>inflateInternal(inflater, com.soldevex.jp.R.layout.text_pair3, null, false, component);
   }

   public static TextPairBinding3 bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static TextPairBinding3 bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Builds a binding over an already inflated tree instead of inflating one; the cast relies
      // on the lookup being keyed to this layout.
      return (TextPairBinding3) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.text_pair3);
   }
}
