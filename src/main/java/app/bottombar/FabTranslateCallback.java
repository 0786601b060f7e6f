/*
 * Button callback that, in a, first moves the button horizontally to the offset appBar.C gives for
 * targetMode, then calls the button's m with a new FabRestoreCallback linked back here and true.
 */
package app.bottombar;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslateCallback extends FloatingActionButton.a_2
{
    public final BottomAppBar appBar;
    public final int targetMode;

    public FabTranslateCallback(BottomAppBar appBar, int targetMode)
    {
        this.appBar = appBar;
        this.targetMode = targetMode;
    }

    public final void a(@NonNull FloatingActionButton floatingactionbutton)
    {
        floatingactionbutton.setTranslationX(appBar.C(targetMode));
        floatingactionbutton.m(new FabRestoreCallback(this), true);
    }
}
