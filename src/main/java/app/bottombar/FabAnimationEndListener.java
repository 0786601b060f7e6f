/*
 * Animator listener that sets the v0 field of its app bar to null once the animation ends; the
 * start callback is empty, and an ending after cancellation clears it too.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class FabAnimationEndListener extends AnimatorListenerAdapter
{
    public final BottomAppBar appBar;

    public FabAnimationEndListener(BottomAppBar appBar)
    {
        super();
        this.appBar = appBar;
    }

    public final void onAnimationEnd(Animator animator)
    {
        BottomAppBar bottomAppBar = appBar;
        int i = BottomAppBar.F0;
        bottomAppBar.v0 = null;
    }

    public final void onAnimationStart(Animator animator) {}
}
