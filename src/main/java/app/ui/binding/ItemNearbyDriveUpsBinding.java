/*
 * Holds the views of item_nearby_drive_ups: a title, a subtitle, a list, the root layout and two
 * included bindings (header and footer). It also holds a destination-search view looked up by id,
 * and the item and viewModel variables set through the two abstract setters. inflate() builds the
 * concrete binding through the data binding library's default component.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.providers2.BookingState;
import app.searchparking.ui.BookingTextFormatter;

public abstract class ItemNearbyDriveUpsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * A constant 0, assigned once in the static block.
     */
    public static final int CLASS_INIT;
    @NonNull
    public final ContentBinding header;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final IconLabelBinding footer;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView titleText;

    public BookingTextFormatter viewModel;

    public BookingState.NearbyDriveUps item;

    /** The button that opens the destination search, found by id in the root view (null without a root). */
    public final View btnSearchDestination;

    static {
        CLASS_INIT = 0;
    }

    public ItemNearbyDriveUpsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                            ConstraintLayout root,
                            ContentBinding headerBinding,
                            IconLabelBinding footerBinding,
                            RecyclerView list,
                            AppCompatTextView titleText,
                            AppCompatTextView subtitleText) {
        // The 2 reserves two local-field slots for observed objects.
        super(bindingComponent, view, 2);
        this.root = root;
        this.header = headerBinding;
        this.footer = footerBinding;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // findViewById searches the whole tree under view, so a layout without that id also leaves
        // the field null.
        this.btnSearchDestination = view == null ? null : view.findViewById(com.soldevex.jp.R.id.btn_search_destination);
    }

    // Static member in the form generated binding classes have, keyed to layout item_nearby_drive_ups.
    @NonNull
    public static ItemNearbyDriveUpsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the returned binding's
        // root is not added to it.
        return androidx.databinding.ViewDataBinding.<ItemNearbyDriveUpsBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.item_nearby_drive_ups, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(BookingState.NearbyDriveUps nearbyDriveUps);

    public abstract void setViewModel(BookingTextFormatter bookingTextFormatter);
}
