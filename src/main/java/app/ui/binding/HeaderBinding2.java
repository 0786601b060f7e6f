package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a multi-book date row's header (TripDetailsBinding.headerInclude): the start-date
 * part (secondDivider) and the end-date part (firstDivider), each opening its own date picker.
 */
public final class HeaderBinding2 implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;

    public HeaderBinding2(@NonNull View rootView, @NonNull View firstDivider, @NonNull View secondDivider) {
        this.rootView = rootView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
