package app.callbacks;

import menus.MenuState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback gated by isEnabled. Kind 0 closes the menu only while enabled, and any
 * other kind runs the target only while disabled.
 */
public final class KindedRunnable implements Function0 {
    public final int kind;

    public final boolean isEnabled;

    public final Object target;

    public KindedRunnable(int kind, Object target, boolean isEnabled) {
        this.kind = kind;
        this.isEnabled = isEnabled;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return closeIfEnabled();
            default: return invokeIfDisabled();
        }
    }

    private Object closeIfEnabled() {
        if (isEnabled) {
            ((MenuState) target).close();
        }
        return Unit.INSTANCE;
    }

    /**
     * The check is inverted compared with closeIfEnabled: the target runs only when isEnabled is
     * false.
     */
    private Object invokeIfDisabled() {
        if (!isEnabled) {
            ((Function0) target).invoke();
        }
        return Unit.INSTANCE;
    }
}
