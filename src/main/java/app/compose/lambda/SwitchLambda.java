/*
 * A Compose restart lambda with three untyped slots whose meaning is set by variant. Variant 0
 * re-renders a labeled row, 1 a breakpoint layout, 2 delegates to ManageActivity.P, 3 a
 * result-callback content, and any other value calls BackgroundStyle.Observe with a lifecycle
 * owner, a view model and a callback. Every variant except 2 ORs the captured changed mask with 1
 * for its flags and returns Unit.INSTANCE. Variant 2 passes changed untouched along with the
 * incoming Integer and returns P's result. The slots must match the casts of the chosen branch or
 * ClassCastException is thrown.
 */
package app.compose.lambda;

import kotlin.jvm.functions.Function3;

import layout.ActivityHolder;
import layout.Breakpoint2;

import androidx.compose.runtime.Composer;

import androidx.lifecycle.LifecycleOwner;

import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator;

import androidx.compose.runtime.internal.ComposableLambda;

import alignment.AlignmentValues;

import result.ResultCallbackContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import extendcheckout.BackgroundStyle;
import extendcheckout.ExtendCheckoutViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * The constructor takes changed before variant. Both are ints, so swapping them at a call site
     * compiles but picks the wrong branch.
     */
    public SwitchLambda(int changed, int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String value = (String) this.second;
                androidx.compose.ui.Modifier.Companion modifierCompanion = (androidx.compose.ui.Modifier.Companion) this.third;
                // The label text is in first and the value in second. The trailing 0 is the same
                // on every call.
                EventParkingInfoKt.LabeledRow((String) this.first, value, modifierCompanion, composer, flags, 0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The third slot must be a ComposableLambda, which is the content handed to the
                // layout.
                ActivityHolder.Layout((Breakpoint2) this.first, (AlignmentValues) this.second, (ComposableLambda) this.third, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ManageActivity manageActivity = (ManageActivity) this.first;
                ManageNavigator.Screen screen = (ManageNavigator.Screen) this.third;
                int changed = this.changed;
                // There is no flag update here. The caller's raw Integer and the captured changed
                // both go straight to P.
                return ManageActivity.P(manageActivity, (ManageNavigator) this.second, screen, changed, composer3, intValue);
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function1 = (Function1) this.third;
                // The first slot is the Function3 content and the third slot is the Function1
                // callback.
                ResultCallbackContent.ResultCallbackContent((Function3) this.first, (androidx.compose.ui.Modifier) this.second, function1, composer4, flags3);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BackgroundStyle.Observe((LifecycleOwner) this.first, (ExtendCheckoutViewModel) this.second, (Function1) this.third, composer5, flags4);
                return Unit.INSTANCE;
        }
    }
}
