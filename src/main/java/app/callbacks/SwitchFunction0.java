/*
 * Wraps a target in a no-argument callback. Every kind takes the single branch, which casts the
 * target to ResetPasswordViewModel, calls onDialogPositiveClicked and returns Unit.
 */
package app.callbacks;

import app.resetpass.coroutines.ResetPasswordViewModel;







import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class SwitchFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchFunction0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        boolean fallback = false;
        Object target = this.target;
        switch (kind) {
            default:
                ((ResetPasswordViewModel) target).onDialogPositiveClicked();
                return Unit.INSTANCE;
        }
    }
}
