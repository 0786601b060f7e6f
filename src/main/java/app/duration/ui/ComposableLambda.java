/*
 * Packs the arguments of one of four composable calls into a single Function2 that takes a
 * Composer and a changed-flags int. siblingCount picks the call: 0 renders VehicleInfoRow, 1
 * renders FormRow, 2 calls SignUpScreenKt.q, and any other value calls FormActivityUIKt.f. The
 * Object slots are shared across variants and hold different types in each, so every branch casts
 * them to what its callee expects. Two constructors fix siblingCount, at 1 and 2, while the
 * general one takes it from its last argument.
 */
package app.duration.ui;

import app.callbacks.ResultCallback;
import app.compose.lambdas.FormRowContent;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper;
import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.TextFieldController;

import duration.viewmodel.DurationSelectViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.FunctionType;

import forms.FormTextState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ComposableLambda implements Function2 {
    /**
     * Each slot's runtime type depends on the variant, e.g. form is a LayoutWeightElement in case
     * 0 but a TextFieldController in case 2, so a constructor and its invoke branch must agree on
     * what goes where.
     */
    public final Object callback;
    public final Object form;
    /**
     * Used as changed flags in case 0, as FormRow's first argument in case 1, and as an extra int
     * before the Composer in case 2 and the default.
     */
    public final int number;
    public final int siblingCount;
    public final Object state;
    public final Object stateHolder;
    public final Object viewModel;
    public final Object item;

    /**
     * Form-row variant: siblingCount is fixed at 1, the FormTextState goes into state, and the
     * five lambdas fill form, item, callback, viewModel and stateHolder.
     */
    public ComposableLambda(int i, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda2, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda3, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda4, FormTextState formTextState, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda5, int i2) {
        this.siblingCount = 1;
        this.number = i;
        this.form = composableLambda;
        this.item = composableLambda2;
        this.callback = composableLambda3;
        this.viewModel = composableLambda4;
        this.stateHolder = composableLambda5;
        this.state = formTextState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.siblingCount) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Flags come from number with bit 0 set, e.g. number 6 gives 6 | 1 = 7, not from
                // the caller's int.
                VehicleSelectionKt.VehicleInfoRow((LayoutWeightElement) this.form, (DurationSelectViewModel.DurationOption) this.item, (Function0) this.callback, (Function1) this.viewModel, (Function1) this.state, (ResultCallback) this.stateHolder, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Changed flags here are the constant updateChangedFlags(1).
                FormRowContent.FormRow(this.number, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.form, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.item, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.callback, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.viewModel, (FormTextState) this.state, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.stateHolder, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Unlike cases 0 and 1, this branch and the default pass the caller's int straight
                // through and return the callee's result rather than Unit.INSTANCE.
                return SignUpScreenKt.q((TextFieldController) this.form, (PhoneNumberController) this.item, (TextFieldController) this.state, (SignUpScreenState) this.stateHolder, (Function0) this.callback, (Function1) this.viewModel, this.number, composer3, intValue);
            default:
                Composer composer4 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return FormActivityUIKt.f((DefaultVerticalModeFormInteractor) this.form, (EventReporter) this.item, (Function0) this.callback, (Function0) this.viewModel, (FormActivityStateHelper.State) this.state, (Function0) this.stateHolder, this.number, composer4, intValue2);
        }
    }

    /**
     * General constructor: i2 becomes siblingCount, so 0 selects the vehicle info row and values
     * other than 0, 1 and 2 reach the default branch.
     */
    public ComposableLambda(Object obj, Object obj2, Function0 function0, FunctionType function1, Object obj3, FunctionType function12, int i, int i2) {
        this.siblingCount = i2;
        this.form = obj;
        this.item = obj2;
        this.callback = function0;
        this.viewModel = function1;
        this.state = obj3;
        this.stateHolder = function12;
        this.number = i;
    }

    /**
     * Sign-up variant with siblingCount 2; the second text controller is stored in state and the
     * screen state in stateHolder, matching the casts in case 2.
     */
    public ComposableLambda(TextFieldController textFieldController, PhoneNumberController phoneNumberController, TextFieldController textFieldController2, SignUpScreenState signUpScreenState, Function0 function0, Function1 function1, int i) {
        this.siblingCount = 2;
        this.form = textFieldController;
        this.item = phoneNumberController;
        this.state = textFieldController2;
        this.stateHolder = signUpScreenState;
        this.callback = function0;
        this.viewModel = function1;
        this.number = i;
    }
}
