package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the search views. Nothing here rebinds, and the fields never change
 * after construction.
 */
public final class RecyclerSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatEditText searchField;

    public RecyclerSearchBinding(@NonNull final ConstraintLayout root, @NonNull final RecyclerView recyclerView, @NonNull final AppCompatImageView searchIcon, @NonNull final AppCompatImageView closeIcon, @NonNull final AppCompatEditText searchField) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.searchIcon = searchIcon;
        this.closeIcon = closeIcon;
        this.searchField = searchField;
    }

    /**
     * Returns the constraint layout passed as root, not any of the child views.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
