/*
 * Abstract binding for the base_drawer layout. It holds a DrawerLayout, a NavigationMenu and a
 * nested UserSelectBinding for the content, plus a public AccountViewModel field and an abstract
 * setViewModel for subclasses to implement. The static inflate and bind methods reach base_drawer
 * through ViewDataBinding, and they forward to the deprecated overloads with DataBindingUtil's
 * default component when none is given.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.soldevex.common.ui.widget.navigation.NavigationMenu;

import app.booking.AccountViewModel;

public abstract class BaseDrawerBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationMenu navigationMenu;

    /**
     * The included content has a binding of its own. AddressLabelBinding is one UserSelectBinding
     * type, and it shows a user's name.
     */
    @NonNull
    public final UserSelectBinding contentBinding;

    public AccountViewModel viewModel;

    public BaseDrawerBinding(androidx.databinding.DataBindingComponent component, View view, DrawerLayout drawerLayout, NavigationMenu navigationMenu, UserSelectBinding contentBinding) {
        // Reserves three observed-field slots in ViewDataBinding, so a subclass may register up to
        // three observables, indexed 0 to 2.
        super(component, view, 3);
        this.drawerLayout = drawerLayout;
        this.navigationMenu = navigationMenu;
        this.contentBinding = contentBinding;
    }

    public abstract void setViewModel(AccountViewModel viewModel);

   // Static members in the form generated binding classes have, keyed to layout base_drawer.
   @androidx.annotation.NonNull
   public static BaseDrawerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static BaseDrawerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Inflates base_drawer and adds it to root only when attachToRoot is true.
      return androidx.databinding.ViewDataBinding.<BaseDrawerBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.base_drawer, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static BaseDrawerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static BaseDrawerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // With no parent, the view is inflated detached, and the caller places it later.
      return androidx.databinding.ViewDataBinding.<BaseDrawerBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.base_drawer, null, false, component);
   }

   public static BaseDrawerBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static BaseDrawerBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Looks up or creates the binding for an existing base_drawer view. A binding of another
      // class makes the cast throw.
      return (BaseDrawerBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.base_drawer);
   }
}
