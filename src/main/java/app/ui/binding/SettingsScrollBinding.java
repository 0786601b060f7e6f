/*
 * View binding for a scrolling settings screen: it stores references to an outer ScrollView, an
 * inner scroll, four LinearLayouts, three ConstraintLayout cards and five text views, and returns
 * the outer scroll from getRoot. It holds no observables or binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SettingsScrollBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ConstraintLayout firstCard;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ConstraintLayout secondCard;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final ConstraintLayout thirdCard;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView timeText;

    /**
     * The parameters group views by type, scrolls, then layouts, cards and texts, while the fields
     * follow another order, so a caller must follow the parameter list. rootView and contentScroll
     * are both ScrollView, so passing them swapped compiles without error.
     */
    public SettingsScrollBinding(@NonNull ScrollView rootView, @NonNull ScrollView contentScroll,
            @NonNull LinearLayout actionLayout, @NonNull LinearLayout footerLayout,
            @NonNull LinearLayout headerLayout, @NonNull LinearLayout bodyLayout,
            @NonNull ConstraintLayout firstCard, @NonNull ConstraintLayout secondCard,
            @NonNull ConstraintLayout thirdCard, @NonNull TextView dateText,
            @NonNull TextView subtitleText, @NonNull TextView noteText,
            @NonNull TextView priceText, @NonNull TextView titleText,
            @NonNull TextView timeText) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.contentScroll = contentScroll;
        this.footerLayout = footerLayout;
        this.firstCard = firstCard;
        this.dateText = dateText;
        this.headerLayout = headerLayout;
        this.secondCard = secondCard;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.thirdCard = thirdCard;
        this.priceText = priceText;
        this.bodyLayout = bodyLayout;
        this.titleText = titleText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer ScrollView given as rootView, not contentScroll.
        return rootView;
    }
}
