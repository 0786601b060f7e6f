package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.soldevex.common.ui.widget.navigation.NavigationMenu;

import app.booking.AccountViewModel;

/**
 * Drawer screen base. contentBinding is a UserSelectBinding; AddressLabelBinding is one such
 * subclass and shows a user's name.
 */
public abstract class BaseDrawerBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationMenu navigationMenu;

    @NonNull
    public final UserSelectBinding contentBinding;

    public AccountViewModel viewModel;

    public BaseDrawerBinding(androidx.databinding.DataBindingComponent component, View view, DrawerLayout drawerLayout, NavigationMenu navigationMenu, UserSelectBinding contentBinding) {
        // Reserves three observed-field slots, one more than the form base.
        super(component, view, 3);
        this.drawerLayout = drawerLayout;
        this.navigationMenu = navigationMenu;
        this.contentBinding = contentBinding;
    }

    public abstract void setViewModel(AccountViewModel viewModel);
}
