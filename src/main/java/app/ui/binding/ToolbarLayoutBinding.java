/*
 * View binding that keeps a LinearLayout root and its Toolbar, exposing the root through
 * getRoot().
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarLayoutBinding(@NonNull LinearLayout rootView,
                                @NonNull AppBarLayout appBar, @NonNull LinearLayout appRoot,
                                @NonNull LinearLayout footer, @NonNull RecyclerView list,
                                @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root LinearLayout given to the constructor, as the ViewBinding interface
        // requires.
        return this.rootView;
    }
}
