/*
 * Animator listener that, unless the animation was cancelled, calls G on the app bar with the
 * stored menu view, mode and attached flag plus false once the animation ends. Android still calls
 * onAnimationEnd after onAnimationCancel, so the cancelled flag is what stops G from running for a
 * cancelled animation.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuAnimationListener extends AnimatorListenerAdapter
{
    public final BottomAppBar appBar;
    public final int mode;
    public final ActionMenuView menuView;
    public final boolean attached;
    public boolean cancelled;

    /**
     * i becomes mode and z becomes attached; both are fixed for the listener's life.
     */
    public MenuAnimationListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z)
    {
        super();
        appBar = bottomAppBar;
        menuView = actionMenuView;
        mode = i;
        attached = z;
    }

    public final void onAnimationCancel(Animator animator)
    {
        cancelled = true;
    }

    public final void onAnimationEnd(Animator animator)
    {
        // A cancelled animation leaves the menu where it is
        if (!cancelled)
        {
            appBar.G(menuView, mode, attached, false);
        }
    }
}
