package app.auth.mfa;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.dialog2.BaseActivity;
import app.ui7.WebViewActivityBase;

/**
 * Injects its owner once its context is available. Kind 2 (the only kind the app registers)
 * calls inject() on a WebViewActivityBase owner, so subclasses' own injectors run.
 */
public final class InjectionListener implements OnContextAvailableListener {
    public final int kind;
    public final BaseActivity owner;

    public InjectionListener(final BaseActivity owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        ((WebViewActivityBase) owner).inject();
    }
}
