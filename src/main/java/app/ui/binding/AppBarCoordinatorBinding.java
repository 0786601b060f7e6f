package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of one coordinator layout. getRoot returns the CoordinatorLayout passed in as
 * rootView, not the app bar.
 */
public final class AppBarCoordinatorBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CardItemBinding2 contentLayout;

    @NonNull
    public final CardItemBinding2 detailsLayout;

    @NonNull
    public final CardItemBinding2 footerLayout;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final CardItemBinding2 subtitleLayout;

    @NonNull
    public final CardItemBinding2 summaryLayout;

    public AppBarCoordinatorBinding(@NonNull CoordinatorLayout rootView, @NonNull CardItemBinding2 cardItem1,
                                    @NonNull AppBarLayout appBarLayout, @NonNull CardItemBinding2 cardItem2, @NonNull CardItemBinding2 cardItem3,
                                    @NonNull MaterialTextView statusText, @NonNull CardItemBinding2 cardItem4, @NonNull MaterialTextView titleText,
                                    @NonNull CardItemBinding2 cardItem5) {
        // Parameters are not in field order. cardItem1 becomes contentLayout, cardItem2
        // detailsLayout, cardItem3 footerLayout, cardItem4 subtitleLayout and cardItem5
        // summaryLayout, so callers must follow the parameter list.
        this.coordinatorRoot = rootView;
        this.appBar = appBarLayout;
        this.contentLayout = cardItem1;
        this.detailsLayout = cardItem2;
        this.footerLayout = cardItem3;
        this.statusText = statusText;
        this.titleText = titleText;
        this.subtitleLayout = cardItem4;
        this.summaryLayout = cardItem5;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return coordinatorRoot;
    }
}
