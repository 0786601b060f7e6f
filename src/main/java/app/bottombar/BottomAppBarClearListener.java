/*
 * Animator listener that, when its animation ends, sets the w0 field of the app bar it was given
 * to null; the start callback does nothing, and a cancelled animation also reaches onAnimationEnd.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarClearListener extends AnimatorListenerAdapter
{
    public final BottomAppBar appBar;

    public BottomAppBarClearListener(BottomAppBar bottomappbar)
    {
        super();
        appBar = bottomappbar;
    }

    public final void onAnimationEnd(Animator animator)
    {
        BottomAppBar bottomappbar = appBar;
        int i = BottomAppBar.F0;
        bottomappbar.w0 = null;
    }

    public final void onAnimationStart(Animator animator) {}
}
