package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the pager and its tab container under a constraint-layout root. The references are fixed
 * at construction and never rebound.
 */
public final class PagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayoutCompat tabContainer;

    public PagerBinding(@NonNull final ConstraintLayout root, @NonNull final ViewPager2 viewPager, @NonNull final LinearLayoutCompat tabContainer) {
        this.root = root;
        this.viewPager = viewPager;
        this.tabContainer = tabContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
