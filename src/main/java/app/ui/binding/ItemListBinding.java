/*
 * Holds the views of layout item_list, a check box, a card layout, an icon, a title and a
 * RecyclerView inside a LinearLayout container, and creates instances through the static inflate
 * and bind helpers. A second set of getters returns the same fields under EV opt-in names, so code
 * using either naming reaches one set of views. ListFormBinding gives the concrete class and uses
 * the layout's root itself as the container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleView;

    public ItemListBinding(DataBindingComponent component, View root, AppCompatCheckBox checkBox, LinearLayout container, ConstraintLayout cardLayout, AppCompatImageView iconView, RecyclerView recyclerView, AppCompatTextView titleView) {
        // 0 observable slots: the layout binds no expressions.
        super(component, root, 0);
        this.checkBox = checkBox;
        this.container = container;
        this.cardLayout = cardLayout;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

   // Static members in the form generated binding classes have, keyed to layout item_list.
   @androidx.annotation.NonNull
   public static ItemListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Takes the default DataBindingComponent and hands off to the four-argument overload.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ItemListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // With attachToRoot true the inflated layout is added to root; with false, root only
      // supplies layout parameters.
      return androidx.databinding.ViewDataBinding.<ItemListBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.item_list, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ItemListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // Default component, then the overload that inflates with no parent.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ItemListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Inflates with no parent and attachToRoot false, so the caller must add the returned root
      // to a container.
      return androidx.databinding.ViewDataBinding.<ItemListBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.item_list, null, false, component);
   }

   public static ItemListBinding bind(@androidx.annotation.NonNull android.view.View view) {
      // Takes the default DataBindingComponent and hands off to the two-argument bind.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemListBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Returns the binding that ViewDataBinding creates or finds for view under layout item_list,
      // cast to this type.
      return (ItemListBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.item_list);
   }

    /** The EV opt-in's description text (titleView). */
    public AppCompatTextView getEvOptInDescription() {
        return titleView;
    }

    /** The EV opt-in's list of charger information (recyclerView). */
    public RecyclerView getWeldaLorList() {
        // Like each getter below, this reads a final field, so repeated calls return the same
        // view.
        return recyclerView;
    }

    /** The EV opt-in's container (container). */
    public LinearLayout getEvOptInContainer() {
        return container;
    }

    /** The container of the charger information (cardLayout). */
    public ConstraintLayout getWeldaLorContainer() {
        return cardLayout;
    }

    /** The EV opt-in's switch (checkBox). */
    public AppCompatCheckBox getEvOptInSwitch() {
        return checkBox;
    }
}
