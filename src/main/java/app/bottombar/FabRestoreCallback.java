/*
 * Created by FabTranslateCallback and passed to the button's m call; it keeps that callback so b
 * can reach the same app bar.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabRestoreCallback extends FloatingActionButton.a_2
{
    public final FabTranslateCallback translateCallback;

    public FabRestoreCallback(FabTranslateCallback fabtranslatecallback)
    {
        translateCallback = fabtranslatecallback;
    }

    public final void b()
    {
        BottomAppBar bottomAppBar = translateCallback.appBar;
        int i = BottomAppBar.F0;
    }
}
