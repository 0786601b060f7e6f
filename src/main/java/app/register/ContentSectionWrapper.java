/*
 * Holds the full argument set of RegistrationFormKt.RegistrationFormContent: a modifier, a
 * RegisterScreenState, seven Function1 and three Function0 callbacks, and a changed value. It
 * draws that content again on every invoke with a composer and a boxed int. The callbacks reach
 * the callee in the order the constructor takes them, so reordering either side still compiles but
 * swaps handlers of the same function type.
 */
package app.register;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentSectionWrapper implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final app.register.RegisterScreenState state;
    public final Function1 onInput;
    public final Function1 onSubmit;
    public final Function1 onCancel;
    public final Function1 onBack;
    public final Function1 onNext;
    public final Function1 onChange;
    public final Function0 onDone;
    public final Function0 onReset;
    public final Function1 onSelect;
    public final Function0 onClose;
    /**
     * Passed on with bit 0 set and through updateChangedFlags; the int given to invoke is unboxed
     * but not used.
     */
    public final int changedFlags;

    public ContentSectionWrapper(androidx.compose.ui.Modifier modifier, app.register.RegisterScreenState registerScreenState, Function1 onInput, Function1 onSubmit, Function1 onCancel, Function1 onBack, Function1 onNext, Function1 onChange, Function0 onDone, Function0 onReset, Function1 onSelect, Function0 onClose, int changedFlags) {
        this.modifier = modifier;
        this.state = registerScreenState;
        this.onInput = onInput;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onChange = onChange;
        this.onDone = onDone;
        this.onReset = onReset;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // ScreenContentWrapper makes this same call with its fields in the same order, so a change
        // to the callee's signature must be made in both classes.
        RegistrationFormKt.RegistrationFormContent(this.modifier, this.state, this.onInput, this.onSubmit, this.onCancel, this.onBack, this.onNext, this.onChange, this.onDone, this.onReset, this.onSelect, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
