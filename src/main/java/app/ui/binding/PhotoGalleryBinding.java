/*
 * View binding holding a photo gallery's coordinator root, its title text, its toolbar and its
 * photo pager, with getRoot returning the coordinator.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.soldevex.common.ui.widget.PhotoPagerViewPager;

import androidx.viewbinding.ViewBinding;

public final class PhotoGalleryBinding implements ViewBinding
{
    @NonNull
    public final PhotoPagerViewPager photoPager;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters come in the order root, title, toolbar, pager, and the fields are set from them
     * one to one.
     */
    public PhotoGalleryBinding(@NonNull final CoordinatorLayout rootLayout, @NonNull final AppCompatTextView titleText, @NonNull final Toolbar toolbar, @NonNull final PhotoPagerViewPager photoPager) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.photoPager = photoPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The coordinator is the layout's outer view, so it is what gets attached to a parent.
        return (View)this.rootLayout;
    }
}
